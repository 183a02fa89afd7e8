/* Stand-in for the ads library com.game.unity.ads: no network, only a log line. */
package com.game.unity.ads;

import android.app.Activity;

public class FacebookHelper {
    public static void appInstall(Activity activity, String packageName, String appId) {
        Trace.d("App install report: " + packageName + " for app " + appId);
    }
}
