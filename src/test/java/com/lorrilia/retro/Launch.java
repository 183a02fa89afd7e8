/*
 * Prints the scene shown at start and 3 s later. It then sends each key named in the
 * comma-separated system property keys, written without the KEYCODE_ prefix (for example
 * DPAD_CENTER,BACK), and prints the scene 17 ms after each key.
 */
package com.lorrilia.retro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.lorrilia.retro.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts the game, presses the keys of the property "keys" and prints the scenes. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void play() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        show("start", 0);
        show("3 s later", 3000);
        // With the property unset, "".split(",") yields one empty string, which the check skips.
        for (String key : System.getProperty("keys", "").split(",")) {
            if (!key.isEmpty()) {
                // An unknown name gives KEYCODE_UNKNOWN, which is still sent.
                int keyCode = KeyEvent.keyCodeFromString("KEYCODE_" + key);
                activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                show(key, 17);
            }
        }
    }

    private static void show(String step, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        System.out.println(step + ": " + SceneManager.getInstance().getCurrentScene().getClass().getSimpleName());
    }
}
