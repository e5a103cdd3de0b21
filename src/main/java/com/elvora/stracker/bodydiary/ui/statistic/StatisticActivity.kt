/*
 * Shows BMI and weight charts as two pages of a ViewPager2, with two tab headers, a back button, a
 * filter popup and an ad slot. initView builds the adapter, starts the ad load, attaches the
 * adapter, registers the page callback and then picks the starting page from
 * AppFlags.openWeightTab. onStop clears that flag. The page callback is the only writer of
 * currentTab. The filter popup reads currentTab to decide whether its choice is broadcast to the
 * BMI chart or to the weight chart.
 */
package com.elvora.stracker.bodydiary.ui.statistic

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nlbn.ads.banner.BannerConfig
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.AdsManager
import app.bmi.ViewUtils
import app.util.AppFlags
import app.weightchart.WeightChartFragment
import app.binding.ActivityStatisticBinding
import popup.CustomPopupMenu
import ui.bmi.BmiChartFragment
import adcallback.NativeAdCallback
import pager.StatisticViewModel
import tabs.StatisticPagerAdapter

class StatisticActivity : BaseActivity<ActivityStatisticBinding, StatisticViewModel>() {
    /**
     * Null until initView creates it, and then attached to the pager.
     */
    private var pagerAdapter: StatisticPagerAdapter? = null
    /**
     * 0 means the BMI page and 1 means the weight page. Only onPageSelected assigns it, and the
     * filter menu relies on it matching the visible page.
     */
    var currentTab = 0
    /**
     * The ad slot stays hidden without consent. With consent, if AdsManager reports ads enabled, a
     * native ad is loaded only when isLoadNativeNoMedia is set. If it reports them disabled, a
     * banner is loaded only when isLoadBannerAll is set. Every other combination hides the slot.
     */
    private fun loadAds() {
        if (AdsConsentManager.getInstance(this@StatisticActivity).canRequestAds()) {
            if (AdsManager.getInstance().isAdsEnabled()) {
                if (AdsConstant.isLoadNativeNoMedia) {
                    // Shown before the request so the ad can be placed on arrival;
                    // onAdFailedToLoad hides it again.
                    mDataBinding.container.visibility = View.VISIBLE
                    AdsManager.getInstance().loadNativeAd(this@StatisticActivity, getString(R.string.native_statistic), object: NativeAdCallback(){
                        override fun onNativeAdLoaded(ad: NativeAd?) {
                            val view = LayoutInflater.from(this@StatisticActivity)
                                .inflate(R.layout.layout_native_ad, null)
                            // The root of layout_native_ad must be a NativeAdView, or this cast
                            // throws.
                            val adView: NativeAdView = view as NativeAdView
                            adView.findViewById<RelativeLayout>(R.id.ad_container).background = null
                            // Clearing first means a second delivered ad replaces the first
                            // instead of stacking under it.
                            mDataBinding.container.removeAllViews()
                            mDataBinding.container.addView(adView)
                            AdsManager.getInstance().populateNativeAdView(ad, adView);
                        }
                        override fun onAdFailedToLoad() {
                            mDataBinding.container.visibility = View.GONE
                        }
                    })
                } else {
                    mDataBinding.container.visibility = View.GONE
                }
            } else {
                if (AdsConstant.isLoadBannerAll) {
                    mDataBinding.container.visibility = View.VISIBLE
                    val builder = BannerConfig.Builder()
                    builder.adUnitId = getString(R.string.banner_all)
                    builder.adSize = BannerConfig.BannerSize.Adaptive
                    // Remote config returns a Long that is narrowed to Int, and the same value is
                    // reused as the fetch interval.
                    builder.refreshInterval = FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
                    builder.fetchInterval = builder.refreshInterval
                    AdsManager.getInstance().loadBanner(
                        this@StatisticActivity,
                        findViewById(R.id.banner_container),
                        findViewById(R.id.banner_layout),
                        builder
                    )
                } else {
                    mDataBinding.container.visibility = View.GONE
                }
            }
        } else {
            mDataBinding.container.visibility = View.GONE
        }
    }
    override fun bindViewModel() {
        // Header clicks only move the pager; the highlighting and currentTab follow from
        // onPageSelected.
        ViewUtils.setOnClickAction(mDataBinding.llBmi){
            mDataBinding.pager.currentItem = 0
        }
        ViewUtils.setOnClickAction(mDataBinding.llWeight){
            mDataBinding.pager.currentItem = 1
        }
        ViewUtils.setOnClickAction(mDataBinding.ivBack){
            finish()
        }
        ViewUtils.setOnClickAction(mDataBinding.ivShowFilter){
            // the chosen filter goes to the chart of the tab that is shown
            val statisticMenu=CustomPopupMenu(this@StatisticActivity,R.layout.popup_filter,object: CustomPopupMenu.OnItemClickListener {
                // filter_first sends 0 and filter_second sends 1, and any other id sends nothing.
                // On the weight page, choosing filter_second broadcasts ACTION_FILTER_WEIGHT with
                // "filter weight" = 1. Receivers must use these exact action and extra strings.
                override fun onItemClick(id: Int) {
                    if (id == R.id.filter_first) {
                        if (currentTab == 0) {
                            val intent = Intent("ACTION_FILTER_BMI")
                            intent.putExtra("filter bmi", 0)
                            sendBroadcast(intent)
                        } else {
                            val intent = Intent("ACTION_FILTER_WEIGHT")
                            intent.putExtra("filter weight", 0)
                            sendBroadcast(intent)
                        }
                    } else if (id == R.id.filter_second) {
                        if (currentTab == 0) {
                            val intent = Intent("ACTION_FILTER_BMI")
                            intent.putExtra("filter bmi", 1)
                            sendBroadcast(intent)
                        } else {
                            val intent = Intent("ACTION_FILTER_WEIGHT")
                            intent.putExtra("filter weight", 1)
                            sendBroadcast(intent)
                        }
                    }
                }
            })
            // Anchors the popup to the filter icon that opened it.
            statisticMenu.show(mDataBinding.ivShowFilter)
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_statistic
    }

    override fun initView() {
        pagerAdapter = StatisticPagerAdapter(this)
        loadAds()
        mDataBinding.pager.adapter = pagerAdapter
        mDataBinding.pager.registerOnPageChangeCallback(object:
            ViewPager2.OnPageChangeCallback() {
            // Each branch sets the colours of both header texts, both header backgrounds and
            // currentTab. Any position other than 1 is styled as the BMI page.
            override fun onPageSelected(position: Int) {
                // highlights the tab of the shown page
                when (position) {
                    0 -> {
                        BmiChartFragment()
                        mDataBinding.titleText.setTextColor(
                            resources.getColor(R.color.tab_selected)
                        )
                        mDataBinding.llBmi.setBackgroundResource(R.drawable.bg_tab_selected)
                        mDataBinding.subtitleText.setTextColor(
                            resources.getColor(R.color.tab_unselected)
                        )
                        mDataBinding.llWeight.setBackgroundResource(R.drawable.bg_tab_unselected)
                        currentTab = 0
                    }

                    1 -> {
                        WeightChartFragment()
                        mDataBinding.titleText.setTextColor(
                            resources.getColor(R.color.tab_unselected)
                        )
                        mDataBinding.llBmi.setBackgroundResource(R.drawable.bg_tab_unselected)
                        mDataBinding.subtitleText.setTextColor(
                            resources.getColor(R.color.tab_selected)
                        )
                        mDataBinding.llWeight.setBackgroundResource(R.drawable.bg_tab_selected)
                        currentTab = 1
                    }

                    else -> {
                        BmiChartFragment()
                        mDataBinding.titleText.setTextColor(
                            resources.getColor(R.color.tab_selected)
                        )
                        mDataBinding.llBmi.setBackgroundResource(R.drawable.bg_tab_selected)
                        mDataBinding.subtitleText.setTextColor(
                            resources.getColor(R.color.tab_unselected)
                        )
                        mDataBinding.llWeight.setBackgroundResource(R.drawable.bg_tab_unselected)
                        currentTab = 0
                    }
                }
            }
        })
        // The callback is registered above, so the jump to page 1 also updates the header styling
        // and currentTab.
        if (AppFlags.openWeightTab) {
            mDataBinding.pager.currentItem = 1
        } else {
            mDataBinding.pager.currentItem = 0
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared when the screen stops, so a later launch opens on the BMI page unless a caller
        // sets the flag again.
        AppFlags.openWeightTab = false
    }

    /**
     * Gives the base class the view model type it should create for this screen.
     */
    override fun createViewModel(): Class<StatisticViewModel> {
        return StatisticViewModel::class.java
    }
}
