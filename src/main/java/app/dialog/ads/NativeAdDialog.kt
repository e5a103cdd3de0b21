/*
 * Shows a dialog 92% of the screen wide in which taps on two text views call the optional
 * callback, and a native ad slot sits below them. initData sets up both click handlers and then
 * starts the ad load. The slot is made visible before the request. The request's callback then
 * either fills the slot with an inflated ad view or hides it. The slot is also hidden when
 * consent, network, the AdsConstant flag or the ads switch blocks the request.
 */
package app.dialog.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.ui.base.BaseDialog
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.AdsManager
import app.binding.ProfileSaveDlgBinding
import app.bmi.ViewUtils.getScreenWidth
import app.bmi.ViewUtils
import adcallback.NativeAdCallback
import app.util.NetworkUtils
import com.elvora.stracker.bodydiary.R

/**
 * callback may be null, in which case taps on either text view do nothing.
 */
class NativeAdDialog(
    ctx: Activity,
    val callback: (() -> Unit)?
) : BaseDialog(ctx, true) {

    private val hostActivity: Activity = ctx
    /**
     * Reads mDataBinding on each access; every use casts it to ProfileSaveDlgBinding, so
     * getLayoutId must keep returning the matching layout.
     */
    private val binding get() = mDataBinding
    override fun getLayoutId(): Int = R.layout.profile_save_dlg

    override fun initViews() {
        // For example, a 1080-pixel-wide screen gives (1080 * 0.92).toInt() = 993 pixels.
        window?.attributes?.width =
            (getScreenWidth(hostActivity) * 0.92).toInt()
    }

    override fun initData() {
        (binding as ProfileSaveDlgBinding).tvProfileAddTargetWeight
            .let { ViewUtils.setOnClickAction(it) { callback?.invoke() } }

        (binding as ProfileSaveDlgBinding).tvAdvice
            .let { ViewUtils.setOnClickAction(it) { callback?.invoke() } }

        loadNativeAd()
    }

    private fun loadNativeAd() {
        // An ad is requested only when all four checks pass: consent allows ads, the network is
        // connected, isLoadNativeTarget is set and ads are enabled.
        if (AdsConsentManager.getInstance(hostActivity).canRequestAds() && NetworkUtils.isNetworkConnected(hostActivity) && AdsConstant.isLoadNativeTarget && AdsManager.getInstance().isAdsEnabled()) {
            (binding as ProfileSaveDlgBinding).layoutNative.visibility = View.VISIBLE
            AdsManager.getInstance().loadNativeAd(
                hostActivity,
                hostActivity.getString(R.string.native_ad_id),
                object : NativeAdCallback() {
                    // Clearing frameLayout drops any earlier ad view before the slot collapses.
                    override fun onAdFailedToLoad() {
                        (binding as ProfileSaveDlgBinding).frameLayout.removeAllViews()
                        (binding as ProfileSaveDlgBinding).layoutNative.visibility = View.GONE
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        var adView: NativeAdView = LayoutInflater
                            .from(hostActivity)
                            .inflate(R.layout.layout_native_ad, null) as NativeAdView
                        // Nulling the container background leaves no backdrop of its own behind
                        // the ad content.
                        adView.findViewById<RelativeLayout>(R.id.ad_container).background =
                            null
                        (binding as ProfileSaveDlgBinding).frameLayout.removeAllViews()
                        (binding as ProfileSaveDlgBinding).frameLayout.addView(adView)
                        // removeAllViews first keeps at most one ad view in the frame when this
                        // callback fires.
                        AdsManager.getInstance().populateNativeAdView(nativeAd, adView)
                    }
                })
        } else {
            (binding as ProfileSaveDlgBinding).layoutNative.visibility = View.GONE
        }
    }


}
