/*
 * Shows a language picker: initView opens the MY_PRE preferences, loads a native ad into
 * frameContainer when consent allows, then builds the language list and hands it to
 * LanguageAdapter. The adapter reports taps through onLanguageSelected, which keeps
 * selectedLanguage and the adapter's highlighted row in step. ivDone saves the chosen code through
 * LocaleManager, applies it, opens IntroActivity and finishes this screen.
 */
package com.elvora.stracker.bodydiary.ui.splash.language_nav

import ui.language.LanguageAdapter
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import adcallback.NativeAdCallback
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.intro.IntroActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.AdsManager
import app.binding.ActivityLanguageNavBinding
import model.LanguageClickListener
import model.LanguageItem
import listhandler.LanguageNavViewModel
import com.elvora.stracker.bodydiary.R
import app.util.ConnectivityChecker
import app.util.LocaleManager

class LanguageNavActivity : BaseActivity<ActivityLanguageNavBinding, LanguageNavViewModel>(), LanguageClickListener {

    private var adapter: LanguageAdapter? = null
    /**
     * Starts as an empty LanguageItem and is replaced by buildLanguageList or by a tap; ivDone
     * saves whatever code it holds.
     */
    private var selectedLanguage: LanguageItem = LanguageItem()
    /**
     * Must be set before buildLanguageList runs, because that method dereferences it with !!.
     */
    private var prefs: SharedPreferences? = null

    /**
     * Three outcomes: an already loaded AdsConstant.nativeAll is shown at once; otherwise a new ad
     * is requested; offline, or with isLoadNativeLanguage2 off, the container is emptied and
     * hidden.
     */
    private fun loadNativeAd() {
        val connectivityChecker = ConnectivityChecker(this)
        if (connectivityChecker.isNetworkConnected()) {
            if (AdsConstant.isLoadNativeLanguage2) {
                if (AdsConstant.nativeAll != null) {
                    AdsConstant.nativeAll?.let { showNativeAd(it) }
                } else {
                    AdsManager.getInstance().loadNativeAd(this,
                        getString(R.string.nativeLanguageId),
                        object : NativeAdCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                val adView: View = LayoutInflater.from(this@LanguageNavActivity)
                                    .inflate(R.layout.native_ad_layout, null)
                                if (AdsManager.getInstance().isAdsEnabled()) {
                                    adView.findViewById<RelativeLayout>(R.id.adRoot)
                                        .setBackground(null)
                                }
                                // The cast requires native_ad_layout's root to be a NativeAdView,
                                // otherwise it throws ClassCastException.
                                val nativeAdView = adView as NativeAdView
                                mDataBinding.frameContainer.removeAllViews()
                                mDataBinding.frameContainer.addView(adView)
                                AdsManager.getInstance()
                                    .populateNativeAdView(nativeAd, nativeAdView)
                            }

                            override fun onAdFailedToLoad() {
                                // On failure the container is emptied but stays visible, unlike
                                // the offline and flag-off branches, which set it to GONE.
                                mDataBinding.frameContainer.removeAllViews()
                            }
                        })
                }
            } else {
                mDataBinding.frameContainer.removeAllViews()
                mDataBinding.frameContainer.visibility = View.GONE
            }
        } else {
            mDataBinding.frameContainer.removeAllViews()
            mDataBinding.frameContainer.visibility = View.GONE
        }
    }

    /**
     * Inflates, clears the container and populates the ad the same way as the fresh-load callback,
     * but for a cached ad.
     */
    private fun showNativeAd(nativeAd: NativeAd) {
        val adView: View = LayoutInflater.from(this).inflate(R.layout.native_ad_layout, null)
        if (com.nlbn.ads.util.AdsManager.getInstance().isAdsEnabled()) {
            adView.findViewById<RelativeLayout>(R.id.adRoot).background = null
        }
        val nativeAdView = adView as NativeAdView
        mDataBinding.frameContainer.removeAllViews()
        mDataBinding.frameContainer.addView(adView)
        com.nlbn.ads.util.AdsManager.getInstance()
            .populateNativeAdView(nativeAd, nativeAdView)
    }

    /**
     * Twelve fixed entries, all unselected, in display order; the saved language is then marked
     * selected, and it moves to the top only while the nativeLanguage preference is false.
     */
    private fun buildLanguageList(): List<LanguageItem> {
        val list = mutableListOf<LanguageItem>()
        val selectedLang = LocaleManager.getSavedLanguage(this)
        list.add(LanguageItem("Hindi", "hi", false, R.drawable.flag_hindi))
        list.add(LanguageItem("Spanish", "es", false, R.drawable.flag_spanish))
        list.add(LanguageItem("French", "fr", false, R.drawable.flag_french))
        list.add(LanguageItem("Portuguese", "pt", false, R.drawable.flag_portuguese))
        list.add(LanguageItem("German", "de", false, R.drawable.flag_german))
        list.add(LanguageItem("Turkish", "tr", false, R.drawable.flag_turkish))
        list.add(LanguageItem("Polish", "pl", false, R.drawable.flag_polish))
        list.add(LanguageItem("Romanian", "ro", false, R.drawable.flag_romanian))
        list.add(LanguageItem("Italian", "it", false, R.drawable.flag_italian))
        list.add(LanguageItem("Arabic", "ar", false, R.drawable.flag_arabic))
        list.add(LanguageItem("Indonesian", "in", false, R.drawable.flag_indonesian))
        list.add(LanguageItem("English", "en", false, R.drawable.flag_english))
        var deviceLanguage =
            Resources.getSystem().configuration.locales[0].language// Lấy ngôn ngữ mặc định của thiết bị

        // Fall back to English when the device language is not in the list
        var count = 0
        for (index in list.indices) {
            if (list[index].code == deviceLanguage) {
                count++
            }
        }
        // For example, a device language of "ja" matches no code, so count stays 0 and English
        // becomes the selection; the loop below still replaces it if the saved language is found.
        if (count == 0) {
            selectedLanguage = LanguageItem("English", "en", false, R.drawable.flag_english)
            adapter?.updateSelection(selectedLanguage)
        }

        Log.e("", "setLanguageDefault: $selectedLang")
        for (index in list.indices) {
            // With nativeLanguage false and a saved language of "fr", French is marked, removed
            // from index 2 and reinserted at 0; the break ends the loop, because the indices have
            // shifted.
            if (!prefs!!.getBoolean("nativeLanguage", false)) {
                if (selectedLang == list[index].code) {
                    val customLanguage = list[index]
                    customLanguage.isSelected = true
                    selectedLanguage = customLanguage
                    list.remove(list[index])
                    list.add(0, customLanguage)
                    break
                }
            } else {
                // With nativeLanguage true, the matching entry is only marked and stays in place.
                if (selectedLang == list[index].code) {
                    list[index].isSelected = true
                    selectedLanguage = list[index]
                }
            }

        }
        return list
    }

    fun ivDone(v: View) {
        // Saves the code before applying, because applySavedLanguage reads the stored preference.
        LocaleManager.putLanguagePreference(this, selectedLanguage.code)
        LocaleManager.applySavedLanguage(this)
        openIntro()
        finish()
    }

    private fun startActivityWith(targetClass: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, targetClass)
        // Extras are always attached, as an empty Bundle when none is given.
        if (bundle != null) intent.putExtras(bundle)
        else intent.putExtras(Bundle())
        startActivity(intent)
    }

    private fun openIntro() {
        startActivityWith(IntroActivity::class.java, null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onLanguageSelected(item: LanguageItem?) {
        // A null item is ignored, so the previous selection stays.
        item?.let {
            adapter?.updateSelection(it)
            selectedLanguage = it
        }
    }

    override fun bindViewModel() {
    }

    override fun getContentView(): Int {
        return R.layout.activity_language_nav
    }

    override fun createViewModel(): Class<LanguageNavViewModel> {
        return LanguageNavViewModel::class.java
    }

    override fun initView() {
        prefs = getSharedPreferences("MY_PRE", MODE_PRIVATE)
        val consentManager = AdsConsentManager.getInstance(this)
        // The ad is requested only when consent allows it; otherwise frameContainer is left as the
        // layout defines it.
        if (consentManager.canRequestAds()) {
            loadNativeAd()
        }
        // Built after prefs is set above, which buildLanguageList needs; the list is passed as
        // this activity's listener, so taps come back through onLanguageSelected.
        adapter = LanguageAdapter(this, buildLanguageList(), this)
        mDataBinding.nestedRecycler.adapter = adapter
        mDataBinding.iconStart.setOnClickListener {
            onBackPressed()
        }
    }
}
