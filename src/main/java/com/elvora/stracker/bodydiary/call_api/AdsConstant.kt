/*
 * Keeps process-wide ad flags and cached native ads, and puts native ads into screen containers.
 * The load methods each start an AdManager request and, where a cache field exists, store the
 * result in that field. The push methods read the cache, inflate a large or small ad layout and
 * fill it, or show a shimmer placeholder and request an ad of their own. Calling the matching load
 * method before a push lets the push render at once instead of waiting for a second request. All
 * state lives in plain vars on one object, so any caller can change it.
 */
package com.elvora.stracker.bodydiary.call_api

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.NetworkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdConfig
import com.nlbn.ads.util.AdManager
import com.elvora.stracker.bodydiary.R
import interstitial.InterstitialAdWrapper
import adcallback.NativeAdCallback

object AdsConstant {

    /**
     * Every flag starts true and can be changed by any caller. Of these, only isLoadNativeHome,
     * isLoadNativeLanguage, isLoadNativeLanguageSelect and isLoadRewardTarget are read in this
     * object.
     */
    var isLoadNativeIntro1 = true
    var isLoadNativeIntro2 = true
    var isLoadNativeIntro3 = true
    var isLoadNativeLanguage = true
    var isLoadNativeLanguage2 = true
    var isLoadInterIntro = true
    var isLoadBannerAll = true
    var isLoadInterCalculate = true
    var isLoadInterAddWeight = true
    var isLoadNativeHome = true
    var isLoadInterHistory = true
    var isLoadNativeCalculator = true
    var isLoadNativeWeight = true
    var isLoadNativeResultBmi = true
    var isLoadNativeResultWeight = true
    var isLoadNativeAbout = true
    var isLoadBannerCollapse = true
    var isLoadInterStatic = true
    var isLoadNativeLanguageSelect = true
    var isLoadInterIntro1 = true
    var isLoadNativePermission = true
    var isLoadInterNoti = true
    var isLoadNativeConfirm = true
    var isLoadNativeTarget = true
    var isLoadRewardTarget = true
    var isLoadNativeNoMedia = true
    var isLoadNativeIntro4 = true
    var isLoadNativeNotification = true
    var isLoadNativeExit = true
    var isLoadInterBack = true
    var isLoadInterHome = true

    /**
     * A null value means the cache is empty, which is the only case in which the matching load
     * method starts a request.
     */
    var nativeAll: NativeAd? = null
    var nativeAdsHome: NativeAd? = null
    var mInterstitialAd: InterstitialAdWrapper? = null

    var switchBannerCollapseBannerDefault = false
    var listIDNativeLang = mutableListOf<String>()

    /**
     * Filled by loadNativeLanguage and read by pushNativeLanguage. The push never clears it, so
     * every later push shows the same ad object again.
     */
    var nativeLanguage: NativeAd? = null
    var nativeLanguageSelect: NativeAd? = null

    // Load native ad
    fun loadNativeAll(context: Context) {
        // The guard only checks the stored ad, not a request still in flight. Two quick calls
        // before the first load returns will both start a request.
        if (nativeAll == null) {
            AdManager.getInstance().loadNativeAd(
                context, context.getString(R.string.AD_ID_NATIVE_ALL),
                object : NativeAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        nativeAll = nativeAd
                    }

                    // The ad is dropped once it is shown, so the next call to loadNativeAll
                    // fetches a fresh one. Unlike loadNativeHome, it does not start that request
                    // by itself.
                    override fun onAdImpression() {
                        super.onAdImpression()
                        nativeAll = null
                    }

                    // A failure leaves nativeAll null, so a later call tries again.
                    override fun onAdFailedToLoad() {
                    }
                })
        }

    }

    fun loadNativeHome(context: Context) {
        // When the flag is false, no request starts and any ad already stored in nativeAdsHome is
        // kept. Unlike loadNativeLanguage, there is no network or ads-enabled check.
        if (isLoadNativeHome && nativeAdsHome == null) {
            AdManager.getInstance().loadNativeAd(
                context, context.getString(R.string.AD_ID_NATIVE_HOME),
                object : NativeAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                        nativeAdsHome = nativeAd
                    }

                    // Once shown, the cached ad is dropped and a fresh one is requested
                    override fun onAdImpression() {
                        super.onAdImpression()
                        nativeAdsHome = null
                        // This re-entry runs from the callback, not as nested recursion. Each
                        // impression starts exactly one new request, and the chain stops once
                        // isLoadNativeHome turns false.
                        loadNativeHome(context)
                    }
                })
        }
    }


    fun loadNativeLanguage(context: Context) {
        // The checks run in this order: network, then remote ads switch, then the empty cache and
        // flag. Any check that fails means no request at all.
        if (NetworkUtils.isNetworkConnected(context)) {
            if (AdConfig.getInstance(context).isAdsEnabled()) {
                if (nativeLanguage == null && isLoadNativeLanguage) {
                    AdManager.getInstance().loadNativeAd(
                        context, context.getString(R.string.AD_ID_NATIVE_LANGUAGE),
                        object : NativeAdCallback() {
                            // There is no failure override, so on failure nativeLanguage stays
                            // null and the next push falls back to the shimmer path.
                            override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                                nativeLanguage = nativeAd
                            }
                        })
                }
            }
        }
    }


    fun loadNativeLanguageSelect(context: Context) {
        if (NetworkUtils.isNetworkConnected(context)) {
            if (AdConfig.getInstance(context).isAdsEnabled()) {
                if (nativeLanguageSelect == null && isLoadNativeLanguageSelect) {
                    AdManager.getInstance().loadNativeAd(
                        context, context.getString(R.string.AD_ID_NATIVE_LANGUAGE_SELECT),
                        object : NativeAdCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                                nativeLanguageSelect = nativeAd
                            }
                        })
                }
            }
        }
    }


    fun loadRewardTarget(context: Context) {
        if (AdConfig.getInstance(context).isAdsEnabled()) {
            if (NetworkUtils.isNetworkConnected(context)) {
                if (isLoadRewardTarget) {
                    // Nothing is stored in this object. What happens to the loaded rewarded ad is
                    // handled by AdManager.
                    AdManager.getInstance().loadRewardedAd(context, context.getString(R.string.AD_ID_REWARD_TARGET))
                }
            }
        }
    }


    // Shows the cached ad, or a shimmer placeholder while a new one loads
    fun pushNativeLanguage(context: Context, adContainer: ViewGroup?) {

        // A false flag clears the container even when an ad is already cached.
        if (!isLoadNativeLanguage) {
            adContainer?.removeAllViews()
            return
        }

        if (NetworkUtils.isNetworkConnected(context) && AdConfig.getInstance(context).isAdsEnabled()) {
            if (nativeLanguage != null) {
                // The view is inflated with a null parent and then added to the container. Because
                // of this, layout params from the XML root are not applied by the inflate call.
                val nativeAdView: NativeAdView = if (AdManager.getInstance().isLargeNativeLayout()) {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_large, null) as NativeAdView
                } else {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_small, null) as NativeAdView
                }

                // Old content, such as an earlier shimmer or ad view, is removed first, so the
                // container only ever holds one child from this method.
                adContainer?.removeAllViews()
                adContainer?.addView(nativeAdView)
                // The view is populated after it is attached to the container.
                AdManager.getInstance().populateNativeAdView(nativeLanguage, nativeAdView)
            } else {
                // The try covers inflating and casting the shimmer root, and starting the request.
                // If the cast fails with a ClassCastException, the container is emptied. Code
                // inside the callbacks runs later and is outside this try.
                try {
                    val shimmerLayout =
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_shimmer_native, null) as ShimmerFrameLayout
                    adContainer?.removeAllViews()
                    adContainer?.addView(shimmerLayout)
                    val adID = context.getString(R.string.AD_ID_NATIVE_LANGUAGE)
                    AdManager.getInstance().loadNativeAd(
                        context, adID,
                        object : NativeAdCallback() {
                            // The ad from this request is rendered directly but never saved into
                            // nativeLanguage. Each push made while the cache is empty therefore
                            // starts another request.
                            override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                                val nativeAdView: NativeAdView =
                                    if (AdManager.getInstance().isLargeNativeLayout()) {
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.ad_native_large, null) as NativeAdView
                                    } else {
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.ad_native_small, null) as NativeAdView
                                    }
                                adContainer?.removeAllViews()
                                adContainer?.addView(nativeAdView)
                                AdManager.getInstance().populateNativeAdView(nativeAd, nativeAdView)
                            }

                            // This removes the shimmer, so a failed load leaves the container
                            // empty instead of loading forever.
                            override fun onAdFailedToLoad() {
                                adContainer?.removeAllViews()
                            }
                        })
                } catch (e: Exception) {
                    adContainer?.removeAllViews()
                }
            }
        } else {
            // When there is no network or ads are switched off, the slot is emptied rather than
            // left with stale content.
            adContainer?.removeAllViews()
        }
    }


    /**
     * Works like pushNativeLanguage, but uses isLoadNativeLanguageSelect, nativeLanguageSelect and
     * the language-select ad ID. The one field is filled by loadNativeLanguageSelect and is never
     * cleared here.
     */
    fun pushNativeLanguageSelect(context: Context, adContainer: ViewGroup?) {
        if (!isLoadNativeLanguageSelect) {
            adContainer?.removeAllViews()
            return
        }

        if (NetworkUtils.isNetworkConnected(context) && AdConfig.getInstance(context).isAdsEnabled()) {
            if (nativeLanguageSelect != null) {
                val nativeAdView: NativeAdView = if (AdManager.getInstance().isLargeNativeLayout()) {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_large, null) as NativeAdView
                } else {
                    LayoutInflater.from(context)
                        .inflate(R.layout.ad_native_small, null) as NativeAdView
                }

                adContainer?.removeAllViews()
                adContainer?.addView(nativeAdView)
                AdManager.getInstance().populateNativeAdView(nativeLanguageSelect, nativeAdView)
            } else {
                try {
                    val shimmerLayout =
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_shimmer_native, null) as ShimmerFrameLayout
                    adContainer?.removeAllViews()
                    adContainer?.addView(shimmerLayout)
                    val adID = context.getString(R.string.AD_ID_NATIVE_LANGUAGE_SELECT)
                    AdManager.getInstance().loadNativeAd(
                        context, adID,
                        object : NativeAdCallback() {
                            // The new ad replaces the shimmer but is not cached in
                            // nativeLanguageSelect, so the next push with an empty cache loads
                            // again.
                            override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                                val nativeAdView: NativeAdView =
                                    if (AdManager.getInstance().isLargeNativeLayout()) {
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.ad_native_large, null) as NativeAdView
                                    } else {
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.ad_native_small, null) as NativeAdView
                                    }
                                adContainer?.removeAllViews()
                                adContainer?.addView(nativeAdView)
                                AdManager.getInstance().populateNativeAdView(nativeAd, nativeAdView)
                            }

                            // If the load fails, the shimmer is removed and the container is left
                            // blank.
                            override fun onAdFailedToLoad() {
                                adContainer?.removeAllViews()
                            }
                        })
                } catch (e: Exception) {
                    adContainer?.removeAllViews()
                }
            }
        } else {
            adContainer?.removeAllViews()
        }
    }
}
