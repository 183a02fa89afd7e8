/* Stand-in for AndEngine. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

/**
 * Tracks no music, unlike AndEngine's MusicManager.
 */
public class MusicManager extends BaseAudioManager {
}
