/* Stand-in for AndEngine: nothing plays, is touched or drawn, so only the window options act. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
    private final boolean fullscreen;
    private final ScreenOrientation screenOrientation;
    private WakeLockOptions wakeLockOptions;

    public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
            FillResolutionPolicy resolutionPolicy, Camera camera) {
        // The policy and camera are dropped in this stub; AndEngine's EngineOptions keeps them.
        this.fullscreen = fullscreen;
        this.screenOrientation = screenOrientation;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * A new object on each call, unlike AndEngine's single stored one, so its empty setters change
     * nothing.
     */
    public AudioOptions getAudioOptions() {
        return new AudioOptions();
    }

    public TouchOptions getTouchOptions() {
        return new TouchOptions();
    }

    public RenderOptions getRenderOptions() {
        return new RenderOptions();
    }

    public WakeLockOptions getWakeLockOptions() {
        return wakeLockOptions;
    }

    public void setWakeLockOptions(WakeLockOptions wakeLockOptions) {
        this.wakeLockOptions = wakeLockOptions;
    }

    public static class AudioOptions {
        public void setNeedsMusic(boolean needsMusic) {
        }

        public void setNeedsSound(boolean needsSound) {
        }
    }

    public static class TouchOptions {
        public void setNeedsMultiTouch(boolean needsMultiTouch) {
        }
    }

    public static class RenderOptions {
        public void setDithering(boolean dithering) {
        }
    }
}
