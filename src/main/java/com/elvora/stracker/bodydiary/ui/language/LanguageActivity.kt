/*
 * Shows a language picker that needs a choice before its done control works, saves that choice and
 * moves on to the intro screen. initView applies the stored locale, disables the done icon, may
 * load a native ad into frameContainer and fills the list from buildLanguageList. Each tap arrives
 * through onLanguageSelected, which updates the adapter's highlight, remembers the item, swaps to
 * the select-placement ad once and enables the done icon. ivDone then writes the openLanguage flag
 * and the language code, reapplies the locale and starts IntroActivity.
 */
package com.elvora.stracker.bodydiary.ui.language

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.intro.IntroActivity
import com.nlbn.ads.util.AdsConsentManager
import app.binding.ActivityLanguageBinding
import ui.language.LanguageAdapter
import model.LanguageItem
import model.LanguageClickListener
import pages.LanguageViewModel
import com.elvora.stracker.bodydiary.R
import app.util.ConnectivityChecker
import app.util.LocaleManager

class LanguageActivity :
    BaseActivity<ActivityLanguageBinding, LanguageViewModel>(),
    LanguageClickListener {

    /**
     * Null until initView builds it; onLanguageSelected uses a safe call, so a selection before
     * then leaves the list alone.
     */
    private var adapter: LanguageAdapter? = null
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * Starts as a default LanguageItem, so ivDone would save that item's code if reached without a
     * selection; the done icon stays disabled until onLanguageSelected runs.
     */
    private var selectedLanguage: LanguageItem = LanguageItem()
    /**
     * Limits the switch to the select placement to the first selection; later taps keep whatever
     * ad is showing.
     */
    private var languageAdShown = false

    override fun createViewModel(): Class<LanguageViewModel> {
        return LanguageViewModel::class.java
    }

    override fun bindViewModel() = Unit

    override fun getContentView(): Int = R.layout.activity_language


    /**
     * isSelectPlacement switches to the placement used after the first selection. Both placements
     * render into frameContainer.
     */
    private fun loadNativeAd(isSelectPlacement: Boolean = false) {
        // Each placement has its own enable flag, and the ad is requested only when that flag is
        // on and the network is up.
        val placementEnabled = if (isSelectPlacement) {
            AdsConstant.isLoadNativeLanguageSelect
        } else {
            AdsConstant.isLoadNativeLanguage
        }
        if (ConnectivityChecker(this).isNetworkConnected() && placementEnabled) {
            mDataBinding.frameContainer.visibility = View.VISIBLE
            // If a push throws, the container stays visible but is emptied.
            try {
                if (isSelectPlacement) {
                    AdsConstant.pushNativeLanguageSelect(this, mDataBinding.frameContainer)
                } else {
                    AdsConstant.pushNativeLanguage(this, mDataBinding.frameContainer)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mDataBinding.frameContainer.removeAllViews()
            }
        } else {
            // Offline or disabled: any earlier ad is cleared and the container is collapsed so it
            // takes no space.
            mDataBinding.frameContainer.removeAllViews()
            mDataBinding.frameContainer.visibility = View.GONE
        }
    }

    private fun buildLanguageList(): List<LanguageItem> {
        val languages = mutableListOf<LanguageItem>()
        LocaleManager.getSavedLanguage(this)
        // Items appear in this order, with English last, and each is created with false as its
        // third argument.
        languages.add(LanguageItem("Hindi", "hi", false, R.drawable.flag_hindi))
        languages.add(LanguageItem("Spanish", "es", false, R.drawable.flag_spanish))
        languages.add(LanguageItem("French", "fr", false, R.drawable.flag_french))
        languages.add(LanguageItem("Portuguese", "pt", false, R.drawable.flag_portuguese))
        languages.add(LanguageItem("German", "de", false, R.drawable.flag_german))
        languages.add(LanguageItem("Turkish", "tr", false, R.drawable.flag_turkish))
        languages.add(LanguageItem("Polish", "pl", false, R.drawable.flag_polish))
        languages.add(LanguageItem("Romanian", "ro", false, R.drawable.flag_romanian))
        languages.add(LanguageItem("Italian", "it", false, R.drawable.flag_italian))
        languages.add(LanguageItem("Arabic", "ar", false, R.drawable.flag_arabic))
        languages.add(LanguageItem("Indonesian", "in", false, R.drawable.flag_indonesian))
        languages.add(LanguageItem("English", "en", false, R.drawable.flag_english))

        // Read from the system-wide configuration, not this activity's resources, so a locale
        // applied to the app does not change it.
        val systemLanguage = Resources.getSystem().configuration.locales.get(0).language
        // The comparison result is not used, so no item is preselected
        for (item in languages) {
            item.code == systemLanguage
        }
        return languages
    }

    private fun openActivity(clazz: Class<*>, bundle: Bundle?) {
        // A null bundle becomes an empty one so putExtras always gets a value; finish removes this
        // screen from the back stack.
        startActivity(Intent(this, clazz).apply { putExtras(bundle ?: Bundle()) })
        finish()
    }

    private fun openIntroActivity() {
        openActivity(IntroActivity::class.java, null)
    }

    /**
     * Enabled state and icon change together, so the icon looks disabled whenever taps are
     * ignored.
     */
    private fun updateDoneButton(isSelected: Boolean) {
        if (isSelected) {
            mDataBinding.emptyIcon.isEnabled = true
            mDataBinding.emptyIcon.setImageResource(R.drawable.ic_done_enabled)
        } else {
            mDataBinding.emptyIcon.setImageResource(R.drawable.ic_done_disabled)
            mDataBinding.emptyIcon.isEnabled = false
        }
    }

    override fun initView() {
        LocaleManager.applySavedLanguage(this)
        updateDoneButton(false)
        preferences = getSharedPreferences("MY_PRE", MODE_PRIVATE)
        // Without consent no ad request is made and frameContainer keeps the visibility set in the
        // layout.
        val hasAdConsent = AdsConsentManager.getInstance(this).canRequestAds()
        if (hasAdConsent) {
            loadNativeAd()
        }
        adapter = LanguageAdapter(this, buildLanguageList(), this)
        mDataBinding.recyclerView.adapter = adapter
    }

    override fun onLanguageSelected(language: LanguageItem?) {
        language?.let {
            // Tapping the same item again stores it again and leaves the done icon enabled.
            adapter?.updateSelection(it)
            selectedLanguage = it

            if (!languageAdShown) {
                loadNativeAd(true)
                languageAdShown = true
            }
            updateDoneButton(true)
        }
    }

    fun ivDone(view: View) {
        // Writes openLanguage to the same MY_PRE file that initView opens.
        getSharedPreferences("MY_PRE", MODE_PRIVATE)
            .edit { putBoolean("openLanguage", true) }
        // The code is saved and then applied before the intro screen starts.
        LocaleManager.putLanguagePreference(this, selectedLanguage.code)
        LocaleManager.applySavedLanguage(this)
        openIntroActivity()
        finish()
    }

    override fun onStop() {
        super.onStop()
    }


}
