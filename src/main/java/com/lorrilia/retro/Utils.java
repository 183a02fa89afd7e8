/*
 * Static helpers around the package manager: reading this app's version code, version name and
 * label, checking whether a package is installed, and opening a package's store page or launching
 * it. openMarket is the shared fallback, used by launch when a package has no launch intent.
 */
package com.lorrilia.retro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

public class Utils {
    public static void showMessage(final Activity pActivity, final String pMsg) {
        // Toasts must be shown on the UI thread, so this can be called from any thread.
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(pActivity, pMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static int getVersionCode(Activity pActivity) {
        // Stays -1 when the package lookup fails.
        int v = -1;
        try {
            PackageInfo pInfo = pActivity.getPackageManager().getPackageInfo(pActivity.getPackageName(), 0);
            v = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return v;
    }

    public static String getVersionName(Activity pActivity) {
        // Falls back to the literal "versionName" when the lookup fails.
        String versionName = "versionName";
        try {
            PackageInfo pInfo = pActivity.getPackageManager().getPackageInfo(pActivity.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static boolean isAppInstalled(final Context appContext, final String packageName) {
        final PackageManager pm = appContext.getPackageManager();
        boolean installed = false;
        try {
            // A package that is not installed throws NameNotFoundException, which gives false; the
            // flag only changes the returned data.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (final PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static String getPackageName(Activity pActivity) {
        return pActivity.getPackageName();
    }

    public static String getGameName(Activity pActivity) {
        int stringId = pActivity.getApplicationInfo().labelRes;
        return pActivity.getString(stringId);
    }


    public static void openMarket(final Activity pActivity, String appPackageName) {
        try {
            // Tries the store app's market scheme first; if no app handles it, opens the web store
            // page over https instead.
            pActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            pActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    public static void launch(final Activity pActivity, String appPackageName) {
        // Null when the package is missing or has no launcher entry, in which case the store page
        // opens instead.
        Intent launchIntent = pActivity.getPackageManager().getLaunchIntentForPackage(appPackageName);
        if (null != launchIntent) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pActivity.startActivity(launchIntent);
        } else {
            openMarket(pActivity, appPackageName);
        }
    }
}
