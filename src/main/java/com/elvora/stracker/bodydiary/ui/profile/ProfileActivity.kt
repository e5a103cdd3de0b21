/*
 * Edits and saves the user's body profile: gender, age from a number picker, height in centimetres
 * or feet, and weight in kilograms or pounds, with an ad slot below. initView reads any saved
 * profile from AppPreferences into the views and into the fields genderText, age, heightUnit,
 * heightValue, weightUnit and weightValue. bindViewModel wires the listeners that keep those
 * fields in step with the picker, the two seek bars and the unit buttons. Save writes the fields
 * back, each measurement in its active unit with a 0/1 unit flag, so the next initView reads it
 * the same way. Opened with the extra open=setting, Skip and Save just finish; otherwise Skip goes
 * on to MainActivity and Save to ReviewProfileActivity, sometimes after an interstitial ad.
 */
package com.elvora.stracker.bodydiary.ui.profile

import adcallback.AdCallbackBase
import adcallback.NativeAdCallback
import aderror.AdErrorInfo
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import app.bmi.BmiUtils
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.ui.base.ActivityNavigator
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.elvora.stracker.bodydiary.ui.profile.review.ReviewProfileActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nlbn.ads.banner.BannerConfig
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.AdsManager
import databinding.ActivityProfileBinding
import app.util.NetworkUtils
import app.rating.AppPreferences
import com.elvora.stracker.bodydiary.R
import picker.ProfileViewModel

/**
 * The private fields below hold all the screen state that Save reads; beyond naming its type in
 * createViewModel, nothing in this class reads from or writes to the view model.
 */
class ProfileActivity : BaseActivity<ActivityProfileBinding, ProfileViewModel>() {
    
    /**
     * Holds the localized male or female string rather than a code. Save maps it to 0 or 1 by
     * comparing it with R.string.male and R.string.female. initView always sets it, so the empty
     * start value is never compared.
     */
    private var genderText = ""
    /**
     * Weight in the active unit. 0.0 marks "not entered" and makes Save refuse with a toast. For a
     * new profile it stays 0.0 until the weight bar reports progress or a unit button converts the
     * label.
     */
    private var weightValue: Double = 0.0
    /**
     * Copied from the picker at the end of initView and then kept current by the picker's change
     * listener.
     */
    private var age: Int = 0
    /**
     * heightUnit and weightUnit are compared against localized strings such as R.string.cm. They
     * stay empty until initView sets them, and neither Save branch matches an empty value.
     */
    private var heightUnit = ""
    /**
     * Height in the active unit, so it holds centimetres or feet depending on heightUnit. For a
     * new profile, 50.0 is what Save stores if neither the height bar nor a unit button changes
     * it.
     */
    private var heightValue: Double = 50.0
    private var weightUnit = ""
    /**
     * These four strings are scratch values for the unit conversions. Each handler writes one from
     * a label or bar position, derives the other from it, and then reads only what it wrote
     * itself.
     */
    private var heightCmText = ""
    private var heightInFeetText = ""
    private var weightKgText = ""
    private var weightLbText = ""

    override fun getContentView(): Int {
        return R.layout.activity_profile
    }

    /**
     * Restores a stored profile only when isDataFirstProfile is true. Otherwise it only picks the
     * male, cm and kg defaults, and leaves the bars, the unit-button styles and their enabled
     * flags as the layout has them.
     */
    override fun initView() {
        // iconFive, whose click finishes, is shown only for the settings entry. Every other entry
        // leaves only through Skip or Save.
        if (intent.getStringExtra("open") == "setting") {
            mDataBinding.iconFive.visibility = View.VISIBLE
        } else {
            mDataBinding.iconFive.visibility = View.GONE
        }
        val appPreferences = AppPreferences
        if (!appPreferences.isFirstOpenProfile(this)) {
            setupEmptyAds()
        }
        // Runs on every open, whatever the first-open flag says.
        loadAds()
        mDataBinding.numberPicker.setTypeface(Typeface.createFromAsset(assets, "roboto_bold.ttf"))
        mDataBinding.numberPicker.setSelectedTypeface(
            Typeface.createFromAsset(assets, "roboto_bold.ttf")
        )

        if (appPreferences.isDataFirstProfile(this)) {
            // A stored gender of 0 means male and any other value means female. iconTwo carries
            // the male mark and iconOne the female one, matching the iconFour and iconThree
            // clicks.
            if ((appPreferences.getDataGender(this) == 0)) {
                genderText = getString(R.string.male)
                mDataBinding.iconTwo.setImageResource(R.drawable.selectedIcon)
                mDataBinding.iconOne.setImageResource(R.drawable.unselectedIcon)
            } else {
                genderText = getString(R.string.female)
                mDataBinding.iconTwo.setImageResource(R.drawable.unselectedIcon)
                mDataBinding.iconOne.setImageResource(R.drawable.selectedIcon)
            }
            // Only the picker receives the stored age here; age itself is read back from the
            // picker after both branches.
            mDataBinding.numberPicker.value = appPreferences.getDataAge(this)
            Log.d("ntt", "initView: ")
            // Flag 0 means centimetres and 1 means feet, the same codes Save writes. Any other
            // value sets neither branch, so heightUnit stays empty and heightValue keeps 50.0.
            when (appPreferences.getTypeDataHeight(this)) {
                0 -> {
                    heightUnit = getString(R.string.cm)
                    // In cm mode the ft button (subtitleText) gets the selected look. Here and in
                    // the unit handlers, the highlighted button is always the one that can still
                    // be tapped, not the active unit.
                    mDataBinding.subtitleText.background = resources.getDrawable(R.drawable.selectedBackground)
                    mDataBinding.subtitleText.setTextColor(getColor(R.color.selectedTextColor))
                    mDataBinding.titleText.background = resources.getDrawable(R.drawable.unselectedBackground)
                    mDataBinding.titleText.setTextColor(getColor(R.color.unselectedTextColor))
                    mDataBinding.labelFour.text = getString(R.string.cm)
                    val heightText = appPreferences.getDataHeight(this)
                    val height =
                        heightText?.toDoubleOrNull()?.toInt() ?: 0
                    // The label shows the stored text as is. For example, "170.5" is shown in full
                    // while the bar takes 170.
                    mDataBinding.labelOne.text = heightText.toString()
                    mDataBinding.seekBarOne.progress = height
                    heightValue = height.toDouble()
                    // The bar takes whole centimetres; the height keeps the stored figure.
                    heightValue = heightText?.toDoubleOrNull() ?: 0.0
                }

                1 -> {
                    heightUnit = getString(R.string.ft)
                    mDataBinding.titleText.background = resources.getDrawable(R.drawable.selectedBackground)
                    mDataBinding.titleText.setTextColor(getColor(R.color.selectedTextColor))
                    mDataBinding.subtitleText.background = resources.getDrawable(R.drawable.unselectedBackground)
                    mDataBinding.subtitleText.setTextColor(getColor(R.color.unselectedTextColor))
                    mDataBinding.labelFour.text = getString(R.string.ft)
                    // The layout starts with the cm button disabled; in ft mode ft is the one
                    // that must not convert again.
                    mDataBinding.titleText.isEnabled = true
                    mDataBinding.subtitleText.isEnabled = false
                    val heightText = appPreferences.getDataHeight(this)
                    val height =
                        heightText?.toDoubleOrNull()?.toInt() ?: 0
                    // In ft mode the stored string is the feet figure, so heightValue gets it
                    // truncated for the bar ("5.1" becomes 5.0), then set to the stored
                    // text.
                    heightValue = height.toDouble()
                    mDataBinding.labelOne.text = heightText.toString()
                    // The bar receives BmiUtils.normalizeHeight of the truncated feet figure, so a
                    // stored "5.8" passes 5.0 to it.
                    mDataBinding.seekBarOne.progress =
                        BmiUtils.normalizeHeight(this, heightUnit, heightValue).toInt()
                    heightValue = heightText?.toDoubleOrNull() ?: 0.0
                }

            }

            // Weight uses the same codes: 0 means kilograms and 1 means pounds, and any other
            // value leaves weightUnit empty.
            when (appPreferences.getTypeDataWeight(this)) {
                0 -> {
                    weightUnit = getString(R.string.kg)
                    mDataBinding.valueText.background = resources.getDrawable(R.drawable.selectedBackground)
                    mDataBinding.valueText.setTextColor(getColor(R.color.selectedTextColor))
                    mDataBinding.summaryText.background = resources.getDrawable(R.drawable.unselectedBackground)
                    mDataBinding.summaryText.setTextColor(getColor(R.color.unselectedTextColor))
                    mDataBinding.labelFive.text = getString(R.string.kg)
                    val weightText = appPreferences.getDataWeight(this)
                    // A stored "72.6" gives 72 for the bar, "72.6" for the label and, a few lines
                    // down, 72.6 for weightValue.
                    val weight = weightText?.toDoubleOrNull()?.toInt() ?: 0
                    weightValue = weight.toDouble()
                    mDataBinding.labelTwo.text = weightText.toString()
                    mDataBinding.seekBarTwo.progress = weight
                    // The bar takes whole kilograms; the weight keeps the stored figure.
                    weightValue = weightText?.toDoubleOrNull() ?: 0.0
                }

                1 -> {
                    weightUnit = getString(R.string.lb)
                    mDataBinding.summaryText.background = resources.getDrawable(R.drawable.selectedBackground)
                    mDataBinding.summaryText.setTextColor(getColor(R.color.selectedTextColor))
                    mDataBinding.valueText.background = resources.getDrawable(R.drawable.unselectedBackground)
                    mDataBinding.valueText.setTextColor(getColor(R.color.unselectedTextColor))
                    mDataBinding.labelFive.text = getString(R.string.lb)
                    // In lb mode the kg button (summaryText) is enabled and the lb button
                    // (valueText) is disabled. The kg branch above leaves both flags as the layout
                    // has them.
                    mDataBinding.summaryText.isEnabled = true
                    mDataBinding.valueText.isEnabled = false
                    val weightText = appPreferences.getDataWeight(this)
                    val weight = weightText?.toDoubleOrNull()?.toInt() ?: 0
                    weightValue = weight.toDouble()
                    val lb = weightValue
                    mDataBinding.labelTwo.text = weightText.toString()
                    // The bar receives BmiUtils.toKilograms of the truncated pound figure: a
                    // stored "154.7" passes 154.0. weightValue is then reset to 154.7.
                    mDataBinding.seekBarTwo.progress = BmiUtils.toKilograms(this, weightUnit, lb).toInt()
                    weightValue = weightText?.toDoubleOrNull() ?: 0.0
                }

            }
        } else {
            // With no stored profile, only the unit strings, the unit labels and the gender are
            // set. heightValue keeps 50.0 and weightValue keeps 0.0.
            genderText = getString(R.string.male)
            heightUnit = getString(R.string.cm)
            weightUnit = getString(R.string.kg)
            mDataBinding.labelFive.text = getString(R.string.kg)
            mDataBinding.labelFour.text = getString(R.string.cm)
        }
        // This runs after the restore, so age matches either the stored age or the picker's own
        // starting value.
        age = mDataBinding.numberPicker.value

        mDataBinding.numberPicker.isFadingEdgeEnabled = true
        mDataBinding.numberPicker.isScrollerEnabled = true
        // Without wrapping, scrolling stops at the picker's ends instead of jumping from the
        // largest age back to the smallest.
        mDataBinding.numberPicker.setWrapSelectorWheel(false)
    }

    private fun setupEmptyAds() {
    }

    /**
     * Consent is checked first. If isAdsEnabled() is true, a native ad loads only when
     * isLoadNativeNoMedia is set. If isAdsEnabled() is false, a banner loads only when
     * isLoadBannerAll is set. Every other case hides contentFrame.
     */
    private fun loadAds() {
        if (AdsConsentManager.getInstance(this).canRequestAds()) {
            if (AdsManager.getInstance().isAdsEnabled()) {
                if (AdsConstant.isLoadNativeNoMedia) {
                    // The frame is shown before the request so the ad space is reserved; the
                    // failure callback hides it again.
                    mDataBinding.contentFrame.visibility = View.VISIBLE
                    AdsManager.getInstance().loadNativeAd(this, getString(R.string.nativeAdId), object : NativeAdCallback() {
                        override fun onAdFailedToLoad() {
                            mDataBinding.contentFrame.visibility = View.GONE
                        }

                        override fun onNativeAdLoaded(ad: NativeAd?) {
                            // The view is inflated without a parent because it is attached to
                            // contentFrame right after. Clearing the frame first makes a later
                            // load replace the ad instead of stacking a second one.
                            val adView = LayoutInflater.from(this@ProfileActivity)
                                .inflate(R.layout.layout_native_ad, null) as NativeAdView
                            adView.findViewById<RelativeLayout>(R.id.ad_container).background = null
                            mDataBinding.contentFrame.removeAllViews()
                            mDataBinding.contentFrame.addView(adView)
                            AdsManager.getInstance().populateNativeAdView(ad, adView)
                        }
                    })
                } else {
                    mDataBinding.contentFrame.visibility = View.GONE
                }
            } else if (AdsConstant.isLoadBannerAll) {
                mDataBinding.contentFrame.visibility = View.VISIBLE
                // The banner goes into bannerContainer and bannerPlaceholder, which are found by
                // id rather than through mDataBinding, with an adaptive size.
                val bannerConfig = BannerConfig.Builder()
                bannerConfig.adUnitId = getString(R.string.bannerAdId)
                bannerConfig.adSize = BannerConfig.BannerSize.Adaptive
                // One remote config value feeds both intervals.
                val fetchInterval =
                    FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval").toInt()
                bannerConfig.refreshInterval = fetchInterval
                bannerConfig.fetchInterval = fetchInterval
                AdsManager.getInstance().loadBanner(
                    this,
                    findViewById<ViewGroup>(R.id.bannerContainer),
                    findViewById<ViewGroup>(R.id.bannerPlaceholder),
                    bannerConfig
                )
            } else {
                mDataBinding.contentFrame.visibility = View.GONE
            }
        } else {
            mDataBinding.contentFrame.visibility = View.GONE
        }
    }

    /**
     * Every listener here works on the same fields that initView filled. Nothing is written to
     * AppPreferences except by Skip's first-open mark and by Save.
     */
    override fun bindViewModel() {
        // This button is only visible for the settings entry, so this finish returns to the caller
        // without saving.
        mDataBinding.iconFive.setOnClickListener {
            finish()
        }

        // The gender buttons change only genderText and the icons; nothing is stored until Save.
        mDataBinding.iconFour.setOnClickListener {
            genderText = getString(R.string.male)
            mDataBinding.iconTwo.setImageResource(R.drawable.selectedIcon)
            mDataBinding.iconOne.setImageResource(R.drawable.unselectedIcon)
        }

        mDataBinding.iconThree.setOnClickListener {
            genderText = getString(R.string.female)
            mDataBinding.iconTwo.setImageResource(R.drawable.unselectedIcon)
            mDataBinding.iconOne.setImageResource(R.drawable.selectedIcon)
        }

        // Skip is visible only when isAdsEnabled() is false, the same check that selects the
        // native-ad path in loadAds.
        mDataBinding.tvSkip.visibility = if (!AdsManager.getInstance().isAdsEnabled()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Skip stores no profile values. On every non-settings path it calls markFirstOpenProfile,
        // opens MainActivity and finishes this screen.
        mDataBinding.tvSkip.setOnClickListener {
            if (intent.getStringExtra("open") == "setting") {
                finish()
            } else {
                val appPreferences = AppPreferences
                
                // The interstitial is tried only when isFirstOpenProfile is false, the network is
                // connected and isLoadInterIntro is set. Every other combination navigates at
                // once.
                if (!appPreferences.isFirstOpenProfile(this)) {
                    if (NetworkUtils.isNetworkConnected(this)) {
                        if (AdsConstant.isLoadInterIntro) {
                            AdsManager.getInstance().showInterstitial(
                                this@ProfileActivity,
                                getString(R.string.interAdId),
                                true,
                                object : AdCallbackBase() {
                                    // The failure and next-action callbacks do the same thing, so
                                    // navigation happens whether or not the ad is shown.
                                    override fun onAdFailed(error: AdErrorInfo?) {
                                        super.onAdFailed(error)
                                        appPreferences.markFirstOpenProfile(this@ProfileActivity)
                                        ActivityNavigator.navigateTo(
                                            this@ProfileActivity,
                                            MainActivity::class.java
                                        )
                                        finish()
                                    }

                                    override fun onNextAction() {
                                        super.onNextAction()
                                        appPreferences.markFirstOpenProfile(this@ProfileActivity)
                                        ActivityNavigator.navigateTo(
                                            this@ProfileActivity,
                                            MainActivity::class.java
                                        )
                                        finish()
                                    }
                                })
                        } else {
                            appPreferences.markFirstOpenProfile(this@ProfileActivity)
                            ActivityNavigator.navigateTo(this@ProfileActivity, MainActivity::class.java)
                            finish()
                        }
                    } else {
                        appPreferences.markFirstOpenProfile(this@ProfileActivity)
                        ActivityNavigator.navigateTo(this@ProfileActivity, MainActivity::class.java)
                        finish()
                    }
                } else {
                    appPreferences.markFirstOpenProfile(this)
                    ActivityNavigator.navigateTo(this@ProfileActivity, MainActivity::class.java)
                    finish()
                }
            }
        }

        // After initView, which takes the picker's value, age changes only here.
        mDataBinding.numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            age = newVal
        }

        mDataBinding.seekBarOne.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // SeekBar also calls this for progress set in code (fromUser false), so a programmatic
            // change rewrites the label and heightValue too.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Both cases of this when write labelFour's own text back unchanged.
                when (mDataBinding.labelFour.getText().toString()) {
                    getString(R.string.cm) -> {
                        mDataBinding.labelFour.setText(getString(R.string.cm))
                    }

                    getString(R.string.ft) -> {
                        mDataBinding.labelFour.setText(getString(R.string.ft))
                    }
                }
                // heightUnit decides what the bar position means. In cm mode the position is the
                // height itself: progress 170 gives the label "170" and heightValue 170.0. With an
                // empty heightUnit, neither branch runs and the label keeps its text.
                if (heightUnit == getString(R.string.cm)) {
                    mDataBinding.labelOne.setText(progress.toString())
                    heightValue = progress.toDouble()
                } else if (heightUnit == getString(R.string.ft)) {
                    // In ft mode the position is divided by 30.48: 170 gives about 5.58. heightValue
                    // then holds 5.58, not 170.
                    heightInFeetText = (progress / 30.48).toString()
                    Log.d(
                        "ntt",
                        "bindViewModel btnEditHeightFt - heightInFeet: " + heightInFeetText)
                    val feet =
                        heightInFeetText.toDouble()
                    heightValue = feet
                    // The label is rounded but heightValue is not. At 170, for example, Save
                    // stores 5.577427821522309 while the label reads about 5.58.
                    mDataBinding.labelOne.setText(
                        BmiUtils.roundToTwoDecimals(feet).toString()
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Switches back to cm from the feet label. It works from the rounded label text, so 5.58 *
        // 30.48 = 170.0784, shown as about 170.08; a round trip from 170 cm therefore ends near
        // 170.08. The seek bar is not moved, so the next drag rewrites heightValue from its
        // position.
        mDataBinding.titleText.setOnClickListener {
            heightUnit = getString(R.string.cm)
            mDataBinding.subtitleText.background = resources.getDrawable(R.drawable.selectedBackground)
            mDataBinding.subtitleText.setTextColor(getColor(R.color.selectedTextColor))
            mDataBinding.titleText.background = resources.getDrawable(R.drawable.unselectedBackground)
            mDataBinding.titleText.setTextColor(getColor(R.color.unselectedTextColor))
            mDataBinding.labelFour.text = getString(R.string.cm)

            heightInFeetText = mDataBinding.labelOne.text.toString()
            heightCmText = (heightInFeetText.toDouble() * 30.48).toString()
            val cm = heightCmText.toDouble()
            mDataBinding.labelOne.text = BmiUtils.roundToTwoDecimals(cm).toString()
            heightValue = cm
            // Disabling this button and enabling the ft one stops a second tap from multiplying by
            // 30.48 again. Styling gives the ft button the selected look.
            mDataBinding.titleText.isEnabled = false
            mDataBinding.subtitleText.isEnabled = true
        }

        // This switches to ft by converting the label's cm value: 170 / 30.48 gives about 5.58.
        // Disabling it stops a repeated tap from scaling twice, and heightValue now holds the feet
        // figure.
        mDataBinding.subtitleText.setOnClickListener {
            heightUnit = getString(R.string.ft)
            mDataBinding.titleText.background = resources.getDrawable(R.drawable.selectedBackground)
            mDataBinding.titleText.setTextColor(getColor(R.color.selectedTextColor))
            mDataBinding.subtitleText.background = resources.getDrawable(R.drawable.unselectedBackground)
            mDataBinding.subtitleText.setTextColor(getColor(R.color.unselectedTextColor))
            mDataBinding.labelFour.text = getString(R.string.ft)

            heightCmText = mDataBinding.labelOne.text.toString()
            Log.d("ntt", "bindViewModel btnEditHeightFt - heightInCm: " + heightCmText)
            heightInFeetText =
                (heightCmText.toDouble() / 30.48).toString()
            Log.d("ntt", "bindViewModel btnEditHeightFt - heightInFeet: " + heightInFeetText)
            val feet = heightInFeetText.toDouble()
            mDataBinding.labelOne.text = BmiUtils.roundToTwoDecimals(feet).toString()
            heightValue = feet
            mDataBinding.subtitleText.isEnabled = false
            mDataBinding.titleText.isEnabled = true
        }

        // Mirrors the height bar: the position is read in whole kilograms, and pounds are derived
        // from it.
        mDataBinding.seekBarTwo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                when (mDataBinding.labelFive.getText().toString()) {
                    getString(R.string.kg) -> {
                        mDataBinding.labelFive.setText(getString(R.string.kg))
                    }

                    getString(R.string.lb) -> {
                        mDataBinding.labelFive.setText(getString(R.string.lb))
                    }
                }
                // In kg mode the position is the weight: progress 70 gives the label "70" and
                // weightValue 70.0, which also clears the 0.0 marker Save checks.
                if (weightUnit == getString(R.string.kg)) {
                    mDataBinding.labelTwo.setText(progress.toString())
                    weightValue = progress.toDouble()
                } else if (weightUnit == getString(R.string.lb)) {
                    // In lb mode the position is scaled by 2.21: 70 gives about 154.7. weightValue
                    // then holds that pound figure.
                    weightLbText = (progress * 2.21).toString()
                    val lb =
                        weightLbText.toDouble()
                    mDataBinding.labelTwo.setText(
                        BmiUtils.roundToTwoDecimals(lb).toString()
                    )
                    weightValue = lb
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Switches back to kg by dividing the pound label by 2.21: 154.7 / 2.21 gives 70.0. It
        // then disables itself and enables the lb button so a second tap cannot divide again. The
        // seek bar is not moved.
        mDataBinding.summaryText.setOnClickListener {
            weightUnit = getString(R.string.kg)
            mDataBinding.valueText.background = resources.getDrawable(R.drawable.selectedBackground)
            mDataBinding.valueText.setTextColor(getColor(R.color.selectedTextColor))
            mDataBinding.summaryText.background = resources.getDrawable(R.drawable.unselectedBackground)
            mDataBinding.summaryText.setTextColor(getColor(R.color.unselectedTextColor))
            mDataBinding.labelFive.text = getString(R.string.kg)

            // Like the height conversion, this reads the rounded label text, not weightValue.
            weightLbText = mDataBinding.labelTwo.text.toString()
            weightKgText = (weightLbText.toDouble() / 2.21).toString()
            val kg = weightKgText.toDouble()
            mDataBinding.labelTwo.text = BmiUtils.roundToTwoDecimals(kg).toString()
            weightValue = kg
            mDataBinding.summaryText.isEnabled = false
            mDataBinding.valueText.isEnabled = true
        }

        // This switches to lb: 70 * 2.21 gives about 154.7. weightValue stores the pound figure, and
        // this button is disabled against a second multiplication.
        mDataBinding.valueText.setOnClickListener {
            weightUnit = getString(R.string.lb)
            mDataBinding.summaryText.background = resources.getDrawable(R.drawable.selectedBackground)
            mDataBinding.summaryText.setTextColor(getColor(R.color.selectedTextColor))
            mDataBinding.valueText.background = resources.getDrawable(R.drawable.unselectedBackground)
            mDataBinding.valueText.setTextColor(getColor(R.color.unselectedTextColor))
            mDataBinding.labelFive.text = getString(R.string.lb)

            weightKgText = mDataBinding.labelTwo.text.toString()
            weightLbText = (weightKgText.toDouble() * 2.21).toString()
            val lb = weightLbText.toDouble()
            mDataBinding.labelTwo.text = BmiUtils.roundToTwoDecimals(lb).toString()
            weightValue = lb
            mDataBinding.summaryText.isEnabled = true
            mDataBinding.valueText.isEnabled = false
        }

        // Only weightValue is validated. Age, gender and height are stored as they stand,
        // including the 50.0 height default.
        mDataBinding.saveButton.setOnClickListener {
            if (weightValue == 0.0) {
                Toast.makeText(
                    this@ProfileActivity,
                    getString(R.string.pleaseEnterValue),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                val appPreferences = AppPreferences
                // If genderText matches neither string, the stored gender is left as it was.
                if (genderText == getString(R.string.male)) {
                    appPreferences.setDataGender(this@ProfileActivity, 0)
                } else if (genderText == getString(R.string.female)) {
                    appPreferences.setDataGender(this@ProfileActivity, 1)
                }
                appPreferences.setDataAge(this@ProfileActivity, age)

                // The unit flags are written only when the unit string matches. The height and
                // weight values below are written in every case, in whatever unit is active.
                when {
                    heightUnit == getString(R.string.cm) -> {
                        appPreferences.setTypeDataHeight(this@ProfileActivity, 0)
                    }

                    heightUnit == getString(R.string.ft) -> {
                        appPreferences.setTypeDataHeight(this@ProfileActivity, 1)
                    }
                }

                when {
                    weightUnit == getString(R.string.kg) -> {
                        appPreferences.setTypeDataWeight(this@ProfileActivity, 0)
                    }

                    weightUnit == getString(R.string.lb) -> {
                        appPreferences.setTypeDataWeight(this@ProfileActivity, 1)
                    }
                }

                appPreferences.setDataHeight(
                    this@ProfileActivity,
                    heightValue.toString()
                )
                appPreferences.setDataWeight(
                    this@ProfileActivity,
                    weightValue.toString()
                )
                // Save calls markFirstProfile, while Skip calls markFirstOpenProfile; Save itself
                // never calls markFirstOpenProfile.
                appPreferences.markFirstProfile(this@ProfileActivity)
                // From settings, Save finishes back to the caller. Otherwise every path starts
                // ReviewProfileActivity without finishing, so this screen stays behind it.
                if (intent.getStringExtra("open") == "setting") {
                    finish()
                } else {
                    if (!appPreferences.isFirstOpenProfile(this@ProfileActivity)) {
                        if (NetworkUtils.isNetworkConnected(this@ProfileActivity)) {
                            if (AdsConstant.isLoadInterIntro) {
                                // Both callbacks start ReviewProfileActivity, so the review screen
                                // opens whether or not the interstitial appears.
                                AdsManager.getInstance().showInterstitial(
                                    this@ProfileActivity,
                                    getString(R.string.interAdId),
                                    true,
                                    object : AdCallbackBase() {
                                        override fun onAdFailed(error: AdErrorInfo?) {
                                            super.onAdFailed(error)
                                            startActivity(
                                                Intent(
                                                    this@ProfileActivity,
                                                    ReviewProfileActivity::class.java
                                                )
                                            )
                                        }

                                        override fun onNextAction() {
                                            super.onNextAction()
                                            startActivity(
                                                Intent(
                                                    this@ProfileActivity,
                                                    ReviewProfileActivity::class.java
                                                )
                                            )
                                        }
                                    })
                            } else {
                                startActivity(
                                    Intent(
                                        this@ProfileActivity,
                                        ReviewProfileActivity::class.java
                                    )
                                )
                            }
                        } else {
                            startActivity(
                                Intent(
                                    this@ProfileActivity,
                                    ReviewProfileActivity::class.java
                                )
                            )
                        }
                    } else {
                        startActivity(
                            Intent(
                                this@ProfileActivity,
                                ReviewProfileActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The base class receives only this class object, with no instance built here.
     */
    override fun createViewModel(): Class<ProfileViewModel> {
        return ProfileViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
