/* Stand-in for the ads library com.game.unity.ads: no ad network; the loads that the settings ask for are reported on the main looper. */
package com.game.unity.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

public class AdsExecute {
    private final BaseAndroidActivity activity;
    private final AdsListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdView banner;
    private InterstitialAd interstitial;

    public AdsExecute(BaseAndroidActivity activity, AdsListener listener) {
        this.activity = activity;
        this.listener = listener;
        handler.post(() -> {
            if (!"disable".equals(activity.getBanerAds())) {
                int height = Math.round(50 * activity.getResources().getDisplayMetrics().density); // 50 dp
                banner = new AdView(activity);
                activity.addContentView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
                banner.layout(0, 0, activity.getResources().getDisplayMetrics().widthPixels, height);
                listener.onAdLoaded(banner);
            }
            loadInterstitial();
            listener.loadDone();
        });
    }

    private void loadInterstitial() {
        if (!"disable".equals(activity.getInterAds())) {
            interstitial = new InterstitialAd(activity);
            listener.onAdLoaded(interstitial);
        }
    }

    /** Shows the interstitial at the ad locations, then loads the next. */
    public void actionUtils(String action) {
        if (interstitial != null && Arrays.asList(activity.getAdsLocation().split(" ")).contains(action)) {
            Trace.d("Interstitial shown at: " + action);
            interstitial = null;
            handler.post(this::loadInterstitial);
        }
    }

    public void hideBanner() {
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    public void showBanner() {
        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    public void quit(AdsListener quitListener) {
        activity.finish();
    }
}
