/* Stand-in for the ads library com.game.unity.ads: the game's base activity and its settings. */
package com.game.unity.ads;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import org.andengine.ui.activity.BaseGameActivity;

public abstract class BaseAndroidActivity extends BaseGameActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intitActivityController();
    }

    public SharedPreferences getShared() {
        return getSharedPreferences("ads", MODE_PRIVATE);
    }

    public abstract void buildParams(Uri.Builder uri);

    public abstract String getAdsLocation();

    public abstract String getBanerAds();

    public abstract String getInterAds();

    public abstract String getAppAdsId();

    public abstract String getGoogleAnalytics();

    public abstract int getAdsPosition();

    public abstract String getRewardVideoAdsLocation();

    public abstract String getRewardAds();

    protected abstract void intitActivityController();
}
