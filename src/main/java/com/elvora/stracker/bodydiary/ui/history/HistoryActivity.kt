/*
 * Shows a two-page history screen with an ad slot and one shared exit routine. Two tappable panels
 * switch the pages, and the panels are restyled on each page change. initView attaches
 * HistoryPagerAdapter to the pager, registers the page callback and then starts
 * loadNativeOrBannerAd. bindViewModel wires the two panels to pager.currentItem 0 and 1, and wires
 * coverImage to exitWithInterstitial. The ad code only ever changes the visibility of
 * containerFrame. Back and coverImage both close the screen through exitWithInterstitial, which
 * reaches finish() on every path.
 */
package com.elvora.stracker.bodydiary.ui.history

import adcallback.AdCallbackBase
import adcallback.NativeAdCallback
import aderror.AdErrorInfo
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.elvora.stracker.bodydiary.R
import ui.result.ResultBmiFragment
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nlbn.ads.banner.BannerConfig
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.AdsManager
import app.binding.ActivityHistoryBinding
import historyscreen.HistoryPagerAdapter
import history.HistoryViewModel
import app.bmi.ViewUtils
import app.history.weight.WeightHistoryFragment

class HistoryActivity : BaseActivity<ActivityHistoryBinding, HistoryViewModel>() {

    /**
     * containerFrame is made visible only on the paths that start a load. When canRequestAds() is
     * false or the matching AdsConstant flag is off, it is hidden so no empty slot remains.
     */
    private fun loadNativeOrBannerAd() {
        // Consent is checked first. Inside it, isAdsEnabled() picks the branch: true leads to the
        // native path and false leads to the banner path, and each is then gated by its own
        // AdsConstant flag.
        if (AdsConsentManager.getInstance(this).canRequestAds()) {
            if (AdsManager.getInstance().isAdsEnabled()) {
                if (AdsConstant.isLoadNativeNoMedia) {
                    mDataBinding.containerFrame.visibility = View.VISIBLE
                    AdsManager.getInstance().loadNativeAd(
                        this,
                        getString(R.string.native_no_media),
                        object : NativeAdCallback() {

                            override fun onNativeAdLoaded(
                                nativeAd: NativeAd?
                            ) {
                                // The view is inflated with a null parent, so it takes its layout
                                // params from containerFrame when it is added below.
                                val adView =
                                    LayoutInflater.from(this@HistoryActivity)
                                        .inflate(
                                            R.layout.ads_native_no_media_medium,
                                            null
                                        ) as NativeAdView
                                val layBg =
                                    adView.findViewById<RelativeLayout>(R.id.native_ad_background)
                                // Clearing the background of native_ad_background lets the
                                // container's own background show through behind the ad.
                                layBg.background = null
                                // Old children are removed first, so a repeated load replaces the
                                // previous ad instead of stacking a second one.
                                mDataBinding.containerFrame.removeAllViews()
                                mDataBinding.containerFrame.addView(adView)
                                // The ad is filled in only after adView is attached to
                                // containerFrame. A null nativeAd is passed through as received.
                                AdsManager.getInstance()
                                    .populateNativeAdView(
                                        nativeAd,
                                        adView
                                    )
                            }

                            // On failure the slot is hidden, so no empty reserved space remains on
                            // screen.
                            override fun onAdFailedToLoad() {
                                mDataBinding.containerFrame.visibility = View.GONE
                            }
                        }
                    )
                } else {
                    mDataBinding.containerFrame.visibility = View.GONE
                }
            } else {
                // This banner branch is reached only when isAdsEnabled() returned false.
                if (AdsConstant.isLoadBannerAll) {
                    mDataBinding.containerFrame.visibility = View.VISIBLE
                    val config = BannerConfig.Builder()
                    config.adUnitId = getString(R.string.banner_all)
                    config.adSize = BannerConfig.BannerSize.Adaptive
                    // One remote-config value feeds both intervals, so changing this
                    // key changes both.
                    val cbFetchInterval =
                        FirebaseRemoteConfig.getInstance()
                            .getLong("cb_fetch_interval").toInt()
                    // toInt() keeps only the low 32 bits of the Long. A remote value outside Int
                    // range would therefore arrive as a different number.
                    config.refreshInterval = cbFetchInterval

                    config.fetchInterval = cbFetchInterval

                    // The banner host and shimmer views are looked up by id in the activity's
                    // content view, not through mDataBinding. Both ids must exist in
                    // activity_history.
                    AdsManager.getInstance()
                        .loadBanner(
                            this,
                            findViewById(R.id.llBannerMasterLayout),
                            findViewById(R.id.shimmerBannerContainer),
                            config
                        )
                } else {
                    mDataBinding.containerFrame.visibility = View.GONE
                }
            }
        } else {
            mDataBinding.containerFrame.visibility = View.GONE
        }
    }

    /**
     * Every branch ends in finish(). An interstitial is tried only when canRequestAds(),
     * isLoadInterBack() and isAdsEnabled() all hold and the "open" extra is "home". Inside that
     * branch both callbacks call finish(), so the screen closes whether the ad is shown or fails.
     */
    private fun exitWithInterstitial() {
        if (AdsConsentManager.getInstance(this).canRequestAds()) {
            if (AdsConstant.isLoadInterBack) {
                if (AdsManager.getInstance().isAdsEnabled()) {
                    // getStringExtra returns null when the extra is absent. Null never equals
                    // "home", so launches without it close at once with no ad.
                    if (intent.getStringExtra("open") == "home") {
                        AdsManager.getInstance().showInterstitial(
                            this,
                            getString(R.string.inter_home),
                            true,
                            object : AdCallbackBase() {
                                override fun onAdFailed(error: AdErrorInfo?) {
                                    super.onAdFailed(error)
                                    finish()
                                }

                                override fun onNextAction() {
                                    super.onNextAction()
                                    finish()
                                }
                            }
                        )
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * bindViewModel does not touch this field. It is set in initView before the pager uses it.
     */
    private lateinit var adapter: HistoryPagerAdapter

    override fun createViewModel(): Class<HistoryViewModel> {
        return HistoryViewModel::class.java
    }

    override fun getContentView(): Int {
        return R.layout.activity_history
    }

    /**
     * Panel taps only change pager.currentItem. The styling of both panels is then applied by the
     * page callback registered in initView, so taps and swipes share one path.
     */
    override fun bindViewModel() {
        val llBmi = mDataBinding.contentLayout
        ViewUtils.setOnClickAction(llBmi) {
            mDataBinding.pager.currentItem = 0
        }

        val llWeight = mDataBinding.rightPanel
        ViewUtils.setOnClickAction(llWeight) {
            mDataBinding.pager.currentItem = 1
        }

        // A tap on the cover image takes the same exit route as the back button.
        mDataBinding.coverImage.setOnClickListener { exitWithInterstitial() }
    }

    override fun initView() {
        adapter = HistoryPagerAdapter(this)
        mDataBinding.pager.adapter = adapter

        // Each selection swaps the styles of the two panels. The panel for the shown page gets
        // bg_button_transparent, and the other gets bg_button_radius_litle.
        mDataBinding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        ResultBmiFragment()
                        mDataBinding.titleText.setTextColor(
                            resources.getColor(R.color.white)
                        )
                        mDataBinding.contentLayout.setBackgroundResource(R.drawable.bg_button_transparent)
                        mDataBinding.pageCountText.setTextColor(
                            resources.getColor(R.color.darkBlue)
                        )
                        mDataBinding.rightPanel.setBackgroundResource(R.drawable.bg_button_radius_litle)

                    }

                    1 -> {
                        WeightHistoryFragment()
                        mDataBinding.titleText.setTextColor(
                            resources.getColor(R.color.darkBlue)
                        )
                        mDataBinding.contentLayout.setBackgroundResource(R.drawable.bg_button_radius_litle)
                        mDataBinding.pageCountText.setTextColor(
                            resources.getColor(R.color.white)
                        )
                        mDataBinding.rightPanel.setBackgroundResource(R.drawable.bg_button_transparent)

                    }

                    else -> {
                        ResultBmiFragment()
                        mDataBinding.titleText.setTextColor(
                            resources.getColor(R.color.white)
                        )
                        mDataBinding.contentLayout.setBackgroundResource(R.drawable.bg_button_transparent)
                        mDataBinding.pageCountText.setTextColor(
                            resources.getColor(R.color.header_transparent_white)
                        )
                        mDataBinding.rightPanel.setBackgroundResource(R.drawable.bg_button_radius_litle)
                    }
                }
            }
        })

        // The ad is requested only after the pager and its callback are in place.
        loadNativeOrBannerAd()
    }

    /**
     * super.onBackPressed() is not called, so closing the screen depends entirely on the finish()
     * calls in exitWithInterstitial.
     */
    override fun onBackPressed() {
        exitWithInterstitial()
    }
}
