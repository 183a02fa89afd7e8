/* Stand-in for the ads library com.game.unity.ads. */
package com.game.unity.ads;

import android.util.Log;

public class Trace {
    public static void d(String message) {
        Log.d("Trace", message);
    }

    public static void e(String message) {
        Log.e("Trace", message);
    }
}
