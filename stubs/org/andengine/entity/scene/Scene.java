/* Stand-in for AndEngine: no children, nothing drawn. */
package org.andengine.entity.scene;

public class Scene {
    private float y;
    private boolean ignoreUpdate;

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * Only a flag here; AndEngine skips an entity's updates while it is set.
     */
    public boolean isIgnoreUpdate() {
        return ignoreUpdate;
    }

    public void setIgnoreUpdate(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }
}
