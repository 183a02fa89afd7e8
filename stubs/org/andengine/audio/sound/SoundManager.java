/* Stand-in for AndEngine. */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

/**
 * Tracks no sounds, unlike AndEngine's SoundManager.
 */
public class SoundManager extends BaseAudioManager {
}
