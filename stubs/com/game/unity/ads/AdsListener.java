/* Stand-in for the ads library com.game.unity.ads. */
package com.game.unity.ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public interface AdsListener {
    void onAdLoaded(AdView adView);

    void onAdLoaded(InterstitialAd adView);

    void onAdLoaded(RewardedVideoAd adView);

    void onAdFailedToLoad(int errorCode);

    void loadDone();
}
