/*
 * Runs a four-page intro that the user can only move through with the skip button, and loads a
 * native ad into pagerFrame for each page. initView runs loadRewardTarget and creates the adapter.
 * bindViewModel attaches that adapter, links the page indicator, registers the page callback and
 * wires the skip button. Each page selection may call loadNativeAdForPosition, which chooses an ad
 * unit by position. The adLoading flag makes sure at most one native request is pending at a time.
 * On the last page, skip leaves the intro for ProfileActivity, MainActivity or PermissionActivity,
 * either after an interstitial or directly.
 */
package com.elvora.stracker.bodydiary.ui.intro

import adcallback.AdCallbackBase
import adcallback.NativeAdCallback
import aderror.AdErrorInfo
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.ui.base.ActivityNavigator
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.elvora.stracker.bodydiary.ui.permission.PermissionActivity
import com.elvora.stracker.bodydiary.ui.profile.ProfileActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.AdsManager
import app.binding.ActivityIntroBinding
import introscreen.IntroPagerAdapter
import intro.IntroViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.util.ConnectivityChecker
import app.util.NetworkUtils
import app.rating.AppPreferences
import app.bmi.ViewUtils

class IntroActivity : BaseActivity<ActivityIntroBinding, IntroViewModel>() {
    /**
     * bindViewModel assigns this to the pager, so initView must have created it before
     * bindViewModel runs.
     */
    private lateinit var adapter: IntroPagerAdapter


    /**
     * The last page index is pageCount - 1 = 3. onPageSelected uses that expression, while the
     * skip handler compares against a literal 3, so the two must be kept in step.
     */
    val pageCount = 4
    /**
     * This is true while a native request is pending. It is cleared on load, on failure, and on
     * the path that makes no request.
     */
    private var adLoading: Boolean = false

    /**
     * The result is the current page plus delta. For example, on page 1 with delta 1 it returns 2.
     */
    private fun computeItemIndex(delta: Int): Int {
        return mDataBinding.pager.currentItem + delta
    }


    private fun loadNativeAdForPosition(position: Int) {
        // A page selected while an earlier request is still pending gets no request of its own.
        // The frame keeps whatever the earlier request produces.
        if (adLoading) return
        adLoading = true

        // Positions 0 to 2 each have their own unit. Position 3, and any other value, uses
        // native_intro_4.
        val adUnitId =
            when (position) {
                0 -> getString(R.string.native_intro_1)
                1 -> getString(R.string.native_intro_2)
                2 -> getString(R.string.native_intro_3)
                else -> getString(R.string.native_intro_4)
            }
        Log.d("TAG", "loadAdsNativeIntro: $position")
        // Positions 1 and 3 also require isAdsEnabled() before loading. Positions 0 and 2 skip that
        // check.
        val adsAllowedForPage = if (position == 1 || position == 3) AdsManager.getInstance().isAdsEnabled() else true

        // The frame is shown only when the network is up, consent allows requests, and the page's
        // own enable rule holds.
        if (ConnectivityChecker(this).isNetworkConnected() && AdsConsentManager.getInstance(this).canRequestAds() && adsAllowedForPage) {
            mDataBinding.pagerFrame.visibility = View.VISIBLE
            AdsManager.getInstance().loadNativeAd(
                this,
                adUnitId,
                object : NativeAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        // The layout is picked by isAdsEnabled() at the moment the ad arrives, not
                        // when the request was made.
                        val adView: NativeAdView =
                            if (AdsManager.getInstance().isAdsEnabled()) {
                                LayoutInflater.from(this@IntroActivity)
                                    .inflate(R.layout.ads_native_language_size_intro, null)
                                    as NativeAdView
                            } else {
                                LayoutInflater.from(this@IntroActivity)
                                    .inflate(R.layout.ads_native_language_size, null)
                                    as NativeAdView
                            }
                        // Old children are removed before adding, so moving between pages replaces
                        // the previous page's ad.
                        mDataBinding.pagerFrame.removeAllViews()
                        mDataBinding.pagerFrame.addView(adView)
                        AdsManager.getInstance().populateNativeAdView(nativeAd, adView)
                        adLoading = false
                    }

                    // On failure the frame is emptied, but its visibility is left as the caller
                    // set it.
                    override fun onAdFailedToLoad() {
                        mDataBinding.pagerFrame.removeAllViews()
                        adLoading = false
                    }
                }
            )
        } else {
            // No callback will arrive on this path, so the flag is cleared here to keep later
            // pages from being blocked.
            mDataBinding.pagerFrame.removeAllViews()
            adLoading = false
        }
    }

    override fun bindViewModel() {
        // With swiping turned off, the skip handler's setCurrentItem is the only way to change
        // pages.
        mDataBinding.pager.isUserInputEnabled = false
        mDataBinding.pager.adapter = adapter
        val indicator = mDataBinding.pageIndicator
        val pager = mDataBinding.pager
        // The indicator follows the pager that was just given its adapter.
        indicator.setViewPager2(pager)

        mDataBinding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Every page sets the same skip text. Pages 1 and 2 check canRequestAds() before
                // requesting. Pages 0 and 3 rely on loadNativeAdForPosition, which checks it
                // itself.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        mDataBinding.skipButton.text = getString(R.string.skip)
                        if (AdsConstant.isLoadNativeIntro1) {
                            mDataBinding.pagerFrame.visibility = View.VISIBLE
                            loadNativeAdForPosition(position)
                        } else {
                            mDataBinding.pagerFrame.removeAllViews()
                        }
                    } else if (position == pageCount - 1) {
                        mDataBinding.skipButton.text = getString(R.string.skip)

                        // The home native ad is preloaded once the last page appears. The
                        // coroutine runs in lifecycleScope, so it is cancelled if the activity is
                        // destroyed.
                        if (AdsConsentManager.getInstance(this@IntroActivity).canRequestAds()) {
                            lifecycleScope.launch {
                                awaitAll(
                                    async {
                                        AdsConstant.loadNativeHome(this@IntroActivity)
                                    }
                                )
                            }
                        }
                        // The preload above and this page's own ad are independent. Each is gated
                        // by its own condition.
                        if (AdsConstant.isLoadNativeIntro4) {
                            mDataBinding.pagerFrame.visibility = View.VISIBLE
                            loadNativeAdForPosition(position)
                        } else {
                            mDataBinding.pagerFrame.removeAllViews()
                        }
                    } else if (position == 1) {
                        mDataBinding.skipButton.text = getString(R.string.skip)
                        if (AdsConstant.isLoadNativeIntro2) {
                            if (AdsConsentManager.getInstance(this@IntroActivity).canRequestAds()) {
                                mDataBinding.pagerFrame.visibility = View.VISIBLE
                                loadNativeAdForPosition(position)
                            } else {
                                mDataBinding.pagerFrame.removeAllViews()
                            }
                        } else {
                            mDataBinding.pagerFrame.removeAllViews()
                        }
                    } else if (position == 2) {
                        mDataBinding.skipButton.text = getString(R.string.skip)
                        if (AdsConstant.isLoadNativeIntro3) {
                            if (AdsConsentManager.getInstance(this@IntroActivity).canRequestAds()) {
                                mDataBinding.pagerFrame.visibility = View.VISIBLE
                                loadNativeAdForPosition(position)
                            } else {
                                mDataBinding.pagerFrame.removeAllViews()
                            }
                        } else {
                            mDataBinding.pagerFrame.removeAllViews()
                        }
                    } else {
                        // Do nothing
                    }
                }
            }
        )

        val skip = mDataBinding.skipButton
        // On pages 0 to 2, skip moves forward one page. On page 3, skip leaves the intro.
        ViewUtils.setOnClickAction(skip, action = {
            val currentItemIndex = mDataBinding.pager.currentItem
            if (currentItemIndex == 3) {
                // An interstitial is tried only if consent, network, isAdsEnabled() and
                // isLoadInterIntro1 all hold. If any of them fails, the code navigates directly
                // instead.
                if (AdsConsentManager.getInstance(this).canRequestAds() &&
                    NetworkUtils.isNetworkConnected(this) &&
                    AdsManager.getInstance().isAdsEnabled() &&
                    AdsConstant.isLoadInterIntro1
                ) {
                    AdsManager.getInstance().showInterstitial(
                        this,
                        getString(R.string.inter_intro_1),
                        true,
                        object : AdCallbackBase() {
                            // Both callbacks route the same way. They go to ProfileActivity while
                            // isFirstOpenProfile is false and to MainActivity otherwise, then
                            // finish the intro.
                            override fun onAdFailed(error: AdErrorInfo?) {
                                super.onAdFailed(error)
                                if(!AppPreferences.isFirstOpenProfile(this@IntroActivity)){
                                    ActivityNavigator.navigateTo(this@IntroActivity, ProfileActivity::class.java)
                                    finish()
                                }else{
                                    ActivityNavigator.navigateTo(this@IntroActivity, MainActivity::class.java)
                                    finish()
                                }

                            }

                            override fun onNextAction() {
                                super.onNextAction()
                                if(!AppPreferences.isFirstOpenProfile(this@IntroActivity)){
                                    ActivityNavigator.navigateTo(this@IntroActivity, ProfileActivity::class.java)
                                    finish()
                                }else{
                                    ActivityNavigator.navigateTo(this@IntroActivity, MainActivity::class.java)
                                    finish()
                                }
                            }
                        }
                    )
                } else {
                    // Without an interstitial, the MainActivity route also checks
                    // checkPermissionNotify(). When it returns false, PermissionActivity is opened
                    // instead.
                    if(!AppPreferences.isFirstOpenProfile(this@IntroActivity)){
                        ActivityNavigator.navigateTo(this@IntroActivity, ProfileActivity::class.java)
                        finish()
                    }else{
                        if(checkPermissionNotify()){
                            ActivityNavigator.navigateTo(this@IntroActivity, MainActivity::class.java)
                        }else{
                            val intent = Intent(this, PermissionActivity::class.java)
                            startActivity(intent)
                        }
                        // Finishing after either launch removes the intro from the back stack.
                        finish()
                    }
                }
            } else {
                // For example, on page 2 this moves to page 3, where the page callback preloads
                // the home ad and loads the intro-4 native.
                mDataBinding.pager.setCurrentItem(computeItemIndex(1))
            }
        })
    }

    override fun getContentView(): Int {

        return R.layout.activity_intro
    }

    override fun createViewModel(): Class<IntroViewModel> {
        return IntroViewModel::class.java

    }

    override fun initView() {
        // The reward preload starts here, before the adapter is created, and it starts only once
        // per creation of the activity.
        AdsConstant.loadRewardTarget(this)

        adapter = IntroPagerAdapter(this)
    }
}
