// Stand-in for the com.nlbn.ads ad SDK, which is not served here: its ad manager. It answers as
// an unpaid install with ads allowed, but no ad can be loaded: every native load reports
// failure at once through the callback's onAdFailedToLoad, a banner request hides its views, and
// an interstitial goes straight on to the callback's onNextAction. So each screen runs its no-ad
// path.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerConfig;

import adcallback.AdCallbackBase;
import adcallback.NativeAdCallback;

public final class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();

    private AdsManager() {
    }

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    /** Ads are shown to this install (it has not paid to remove them). */
    public boolean isAdsEnabled() {
        return true;
    }

    public boolean isReady() {
        return isAdsEnabled();
    }

    public void loadNativeAd(Context context, String adUnitId, NativeAdCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void loadNative(Context context, String adUnitId, NativeAdCallback callback) {
        loadNativeAd(context, adUnitId, callback);
    }

    /** Fills the ad's views with a loaded native ad. */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        populateNativeAdView(nativeAd, adView);
    }

    /**
     * Loads a banner into adContainer while shimmer shows a placeholder. No banner can be had, so
     * both are hidden, as after a failed load.
     */
    public void loadBanner(Activity activity, ViewGroup adContainer, View shimmer, BannerConfig.Builder config) {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
    }

    /** Loads and shows an interstitial, then continues. */
    public void showInterstitial(Activity activity, String adUnitId, boolean flag, AdCallbackBase callback) {
        callback.onNextAction();
    }
}
