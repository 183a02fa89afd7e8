/* Stand-in for AndEngine: a master volume; nothing plays. */
package org.andengine.audio;

public class BaseAudioManager {
    private float masterVolume = 1.0f;

    public float getMasterVolume() {
        return masterVolume;
    }

    public void setMasterVolume(float masterVolume) {
        this.masterVolume = masterVolume;
    }
}
