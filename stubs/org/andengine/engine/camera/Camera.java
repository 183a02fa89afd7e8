/* Stand-in for AndEngine: it only carries the HUD. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
    private HUD hud;

    public Camera(float x, float y, float width, float height) {
    }

    public HUD getHUD() {
        return hud;
    }

    public void setHUD(HUD hud) {
        this.hud = hud;
    }
}
