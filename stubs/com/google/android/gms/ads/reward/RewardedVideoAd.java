/* Stand-in for Google's ad classes. */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
