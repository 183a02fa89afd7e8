/* Stand-in for the web-view activity: an empty activity. */
package com.facebook.browser.activity;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
