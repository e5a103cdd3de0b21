// Stand-in for the com.nlbn.ads ad SDK, which is not served here: the ad manager under the name
// AboutActivity and AdsConstant use. It answers as AdsManager does: ads allowed, no ad loaded
// (native loads report failure at once, a rewarded ad is never ready).
package com.nlbn.ads.util;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import adcallback.NativeAdCallback;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadNativeAd(Context context, String adUnitId, NativeAdCallback callback) {
        AdsManager.getInstance().loadNativeAd(context, adUnitId, callback);
    }

    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        AdsManager.getInstance().populateNativeAdView(nativeAd, adView);
    }

    /** Whether the large native layout is used. */
    public boolean isLargeNativeLayout() {
        return AdsManager.getInstance().isAdsEnabled();
    }

    /** Whether the native layout's own background is cleared. */
    public boolean shouldClearAdBackground() {
        return AdsManager.getInstance().isAdsEnabled();
    }

    /** Preloads a rewarded ad; none can be had, so nothing is kept. */
    public void loadRewardedAd(Context context, String adUnitId) {
    }
}
