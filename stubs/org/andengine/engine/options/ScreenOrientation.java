/* Stand-in for AndEngine. */
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
    /**
     * Only one constant here; AndEngine also has sensor and portrait orientations.
     */
    LANDSCAPE_FIXED(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    public final int activityOrientation;

    ScreenOrientation(int activityOrientation) {
        this.activityOrientation = activityOrientation;
    }
}
