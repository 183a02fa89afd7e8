/* Stand-in for AndEngine: no bounds, since nothing moves it. */
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    public BoundCamera(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void setBoundsEnabled(boolean boundsEnabled) {
    }
}
