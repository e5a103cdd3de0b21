/*
 * Collects gender, age, date, height and weight for a BMI entry and lets the user switch height
 * between cm and feet and weight between kg and lb; on Calculate it checks the fields, stores a
 * BmiRecord and opens the result screen. initView fills the form from the saved profile or from
 * defaults and chooses the locale for the date. bindViewModel then wires the age picker, seek
 * bars, unit buttons and the Calculate action. The seek bar listeners, the four unit click
 * handlers and Calculate all read and write the fields height, weight, heightUnit and weightUnit,
 * and Calculate takes the final units from the tvHeightUnit and tvWeightUnit labels. Native and
 * interstitial ads are shown around this flow when consent and flags allow, and a showcase guide
 * points at the introduction section while AppPreferences.isShowIntroduction is false.
 */
package com.elvora.stracker.bodydiary.ui.calculate_bmi

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.binding.ActivityCalculateBmiBinding
import app.bmi.BmiUtils.calculateBmi
import app.bmi.BmiUtils.hasMultipleDots
import app.bmi.BmiUtils.getBmiCategory
import app.bmi.BmiUtils.normalizeHeight
import app.bmi.BmiUtils.toKilograms
import app.bmi.BmiUtils.roundToTwoDecimals
import app.bmi.ViewUtils.setOnClickAction
import app.bmi.BmiUtils.startsWithDot
import dialog.DatePickerDialog
import settings.CalculateBmiViewModel
import app.rating.AppPreferences
import app.util.ConnectivityChecker
import app.util.LocaleManager
import app.util.listener.ObserverBinder
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import model.BmiRecord
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.result_bmi.ResultBMIActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.AdsManager
import com.shawnlin.numberpicker.NumberPicker
import aderror.AdErrorInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import adcallback.AdCallbackBase
import adcallback.NativeAdCallback

/**
 * The binding and view model types are the generic arguments, and getContentView and
 * createViewModel hand BaseActivity the layout id and the view model class.
 */
class CalculateBmiActivity : BaseActivity<ActivityCalculateBmiBinding, CalculateBmiViewModel>() {
    /**
     * Assigned only in showShowcaseFor. Its one reader is the guide click handler built in that
     * same call, and that handler can only run after build has assigned the field.
     */
    private lateinit var showcaseView: FancyShowCaseView
    /**
     * Created in initView and used only to format the current date for tvDate.
     */
    private var calendar: Calendar? = null
    /**
     * initView replaces this with a formatter in the saved language's locale. The pattern stays
     * MMM d, yyyy, so only the month names change.
     */
    private var dateFormat: SimpleDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)
    private var formattedDate = ""
    /**
     * Holds the localized male or female string rather than a code, and that text is what the
     * record and the bundle receive.
     */
    private var gender = ""
    /**
     * Age follows the number picker: initView sets it from the saved profile, and the picker
     * listener on every change after that.
     */
    private var age = 1
    /**
     * Calculate overwrites this from tvDate before the insert, so the date!! there always sees
     * that label's text.
     */
    private var date: String? = ""
    /**
     * Holds the height in the unit that heightUnit names, so it can be centimetres or feet. The
     * seek bar, the unit buttons and Calculate all write it.
     */
    private var height = 50.0
    /**
     * Compared against getString(R.string.cm) and getString(R.string.feet), so it must hold
     * exactly those localized strings for either seek bar branch to run.
     */
    private var heightUnit = ""
    private var weight = 0.0
    private var weightUnit = ""
    private var heightKeyPressed = true
    private var weightKeyPressed = true
    /**
     * Scratch strings for a conversion. Each conversion writes its result here as text and then
     * parses it back into height or weight.
     */
    private var heightCmInput = ""
    private var heightFeetInput = ""
    private var weightKgInput = ""
    private var weightLbInput = ""

    override fun getContentView(): Int {
        return R.layout.activity_calculate_bmi
    }

    override fun initView() {
        // The native ad is requested only when the consent manager allows ad requests. Otherwise
        // the ad frame keeps whatever the layout gives it.
        if (AdsConsentManager.getInstance(this).canRequestAds()) {
            loadNativeAd()
        }

        Log.d("ntt", "initView: " + AppPreferences.isShowIntroduction(this))
        // While the showcase is still pending, the ad frame is hidden so it cannot sit over the
        // guide. The scroll is posted so that it runs after layout, when mainLayout.top holds a
        // real position.
        if (!AppPreferences.isShowIntroduction(this)) {
            mDataBinding.frAds.visibility = View.GONE
            val scrollView = findViewById<NestedScrollView>(R.id.nestedScrollView)
            val mainLayout = findViewById<View>(R.id.rootLayout)
            scrollView.post { scrollToIntroduction(scrollView, mainLayout) }
        }

        initLayout()

        calendar = Calendar.getInstance()
        calendar?.get(Calendar.DAY_OF_YEAR)
        // Falls back to en when no language is saved. Each test asks whether the literal contains
        // the saved code, so an exact code such as fr picks its own branch and any code outside
        // the six falls through to English.
        var language = LocaleManager.getSavedLanguage(this) ?: "en"
        Log.e("XXXXX", language)
        val locale: Locale
        if ("en".contains(language)) {
            locale = Locale("en")
        } else if ("hi".contains(language)) {
            locale = Locale("hi")
        } else if ("fr".contains(language)) {
            locale = Locale("fr")
        } else if ("es".contains(language)) {
            locale = Locale("es")
        } else if ("pt".contains(language)) {
            locale = Locale("pt")
        } else if ("de".contains(language)) {
            locale = Locale("de")
        } else {
            locale = Locale("en")
        }

        // tvDate shows today in the pattern MMM d, yyyy, with month names in the chosen locale.
        dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
        formattedDate = calendar?.time?.let { dateFormat.format(it) }.toString()
        mDataBinding.tvDate.text = formattedDate
        // The wheel uses roboto_bold from assets for both its normal and its selected items.
        mDataBinding.npAge.typeface = Typeface.createFromAsset(assets, "roboto_bold.ttf")
        mDataBinding.npAge.setSelectedTypeface(Typeface.createFromAsset(assets, "roboto_bold.ttf"))
        // With a saved profile, gender, age, height and weight are restored along with the state
        // of each unit button. Without one, gender, heightUnit and weightUnit default to male, cm
        // and kg, and the text fields keep their layout content.
        if (AppPreferences.isDataFirstProfile(this)) {
            // A gender code of 0 means male, and any other value means female.
            if (AppPreferences.getDataGender(this) == 0) {
                gender = this.getString(R.string.male)
                mDataBinding.ivMale.setImageResource(R.drawable.check_radio)
                mDataBinding.ivFemale.setImageResource(R.drawable.uncheck_radio)
            } else {
                gender = this.getString(R.string.female)
                mDataBinding.ivMale.setImageResource(R.drawable.uncheck_radio)
                mDataBinding.ivFemale.setImageResource(R.drawable.check_radio)
            }

            // age is read back from the picker right after the picker is set, so it matches what
            // the wheel actually shows.
            mDataBinding.npAge.value = AppPreferences.getDataAge(this)
            age = mDataBinding.npAge.value

            // A height type of 0 restores centimetres and 1 restores feet. Any other value leaves
            // heightUnit empty, and then neither seek bar branch runs.
            if (AppPreferences.getTypeDataHeight(this) == 0) {
                heightUnit = this.getString(R.string.cm)
                mDataBinding.tvFeet.background = resources.getDrawable(R.drawable.bg_item_checked)
                mDataBinding.tvFeet.setTextColor(getColor(R.color.white_1))
                mDataBinding.tvCm.background = resources.getDrawable(R.drawable.bg_height_weight)
                mDataBinding.tvCm.setTextColor(getColor(R.color.black))
                mDataBinding.tvHeightUnit.text = getString(R.string.cm)
                val heightText: String? = AppPreferences.getDataHeight(this)
                // The seek bar takes whole numbers: a saved 172.6 gives progress 172, and
                // unparsable text gives 0. The text field still shows the saved string unchanged.
                val height_cm = heightText?.toDoubleOrNull()?.toInt() ?: 0
                mDataBinding.edtHeight.setText(heightText.toString())
                mDataBinding.sbHeight.progress = height_cm
                mDataBinding.tvFeet.setEnabled(true)
                mDataBinding.tvCm.setEnabled(false)
            } else if (AppPreferences.getTypeDataHeight(this) == 1) {
                heightUnit = this.getString(R.string.feet)
                mDataBinding.tvCm.background = resources.getDrawable(R.drawable.bg_item_checked)
                mDataBinding.tvCm.setTextColor(getColor(R.color.white_1))
                mDataBinding.tvFeet.background = resources.getDrawable(R.drawable.bg_height_weight)
                mDataBinding.tvFeet.setTextColor(getColor(R.color.black))
                mDataBinding.tvHeightUnit.text = getString(R.string.feet)
                mDataBinding.tvFeet.setEnabled(false)
                mDataBinding.tvCm.setEnabled(true)
                val heightText: String? = AppPreferences.getDataHeight(this)
                // The saved feet value is cut to whole feet before normalizeHeight, so a saved 5.9
                // places the bar from 5 while the field still shows 5.9.
                val heightFeet = heightText?.toDoubleOrNull()?.toInt() ?: 0
                mDataBinding.edtHeight.setText(heightText.toString())
                val heightCm =
                    normalizeHeight(this, heightUnit, heightFeet.toDouble())
                mDataBinding.sbHeight.progress = heightCm.toInt()
            }
            // A weight type of 0 restores kg and 1 restores lb. Unparsable saved text puts the bar
            // at 1 instead of 0.
            if (AppPreferences.getTypeDataWeight(this) == 0) {
                weightUnit = this.getString(R.string.kg)
                mDataBinding.tvLb.background = resources.getDrawable(R.drawable.bg_item_checked)
                mDataBinding.tvLb.setTextColor(getColor(R.color.white_1))
                mDataBinding.tvKg.background = resources.getDrawable(R.drawable.bg_height_weight)
                mDataBinding.tvKg.setTextColor(getColor(R.color.black))
                mDataBinding.tvWeightUnit.text = getString(R.string.kg)
                val weightText: String? = AppPreferences.getDataWeight(this)
                val weight_kg_progress = weightText?.toDoubleOrNull()?.toInt() ?: 1
                mDataBinding.edtWeight.setText(weightText.toString())
                mDataBinding.sbWeight.progress = weight_kg_progress
                mDataBinding.tvLb.setEnabled(true)
                mDataBinding.tvKg.setEnabled(false)
            } else if (AppPreferences.getTypeDataWeight(this) == 1) {
                weightUnit = this.getString(R.string.lb)
                mDataBinding.tvKg.background = resources.getDrawable(R.drawable.bg_item_checked)
                mDataBinding.tvKg.setTextColor(getColor(R.color.white_1))
                mDataBinding.tvLb.background = resources.getDrawable(R.drawable.bg_height_weight)
                mDataBinding.tvLb.setTextColor(getColor(R.color.black))
                mDataBinding.tvWeightUnit.text = getString(R.string.lb)
                val weightText: String? = AppPreferences.getDataWeight(this)
                // As with height, the saved pounds are cut to a whole number before toKilograms,
                // so 154.7 positions the bar from 154.
                val weightLb = weightText?.toDoubleOrNull()?.toInt() ?: 1
                mDataBinding.edtWeight.setText(weightText.toString())
                val weightKg = toKilograms(this, weightUnit, weightLb.toDouble())
                mDataBinding.sbWeight.progress = weightKg.toInt()
                mDataBinding.tvLb.setEnabled(false)
                mDataBinding.tvKg.setEnabled(true)
            }
        } else {
            gender = this.getString(R.string.male)
            heightUnit = this.getString(R.string.cm)
            weightUnit = getString(R.string.kg)
            mDataBinding.tvWeightUnit.text = getString(R.string.kg)
            mDataBinding.tvHeightUnit.text = getString(R.string.cm)
        }
        // With wrapping off, the age wheel stops at its minimum and maximum instead of cycling
        // around.
        mDataBinding.npAge.setFadingEdgeEnabled(true)
        mDataBinding.npAge.setScrollerEnabled(true)
        mDataBinding.npAge.setWrapSelectorWheel(false)
    }

    private fun loadNativeAd() {
        // There are three outcomes. If the flag is off, the frame is emptied and hidden. If a
        // native ad is cached in AdsConstant.nativeAll, it is reused without a new request.
        // Otherwise a fresh ad is loaded for the native_calculator unit.
        if (!AdsConstant.isLoadNativeCalculator) {
            mDataBinding.frAds.removeAllViews()
            mDataBinding.frAds.visibility = View.GONE
            return
        }

        if (AdsConstant.nativeAll != null) {
            AdsConstant.nativeAll?.let { inflateNativeAd(it) }
            return
        }

        AdsManager
            .getInstance()
            .loadNativeAd(this, getString(R.string.native_calculator),
                object : NativeAdCallback() {
                    // On failure the frame is only emptied, so its visibility stays as it was.
                    override fun onAdFailedToLoad() {
                        mDataBinding.frAds.removeAllViews()
                    }
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        // The view is inflated without a parent and gets its parent only when it
                        // is added to frAds below.
                        val adView = LayoutInflater.from(this@CalculateBmiActivity)
                            .inflate(R.layout.layout_native_custom, null) as NativeAdView

                        if (AdsManager.getInstance().isAdsEnabled()) {
                            val layoutInner = adView.findViewById<RelativeLayout>(R.id.layoutInner)
                            layoutInner.background = null
                        }

                        // Clearing the frame before addView keeps a later load from stacking a
                        // second ad view.
                        mDataBinding.frAds.removeAllViews()
                        mDataBinding.frAds.addView(adView)
                        AdsManager
                            .getInstance()
                            .populateNativeAdView(nativeAd, adView)
                    }
                },
            )
    }

    /**
     * Gives the cached ad the same view setup that the load callback gives a fresh one.
     */
    private fun inflateNativeAd(ad: NativeAd) {
        val adView = LayoutInflater
            .from(this)
            .inflate(R.layout.layout_native_custom, null) as NativeAdView

        if (AdsManager.getInstance().isAdsEnabled()) {
            val layoutInner = adView.findViewById<RelativeLayout>(R.id.layoutInner)
            layoutInner.background = null
        }

        mDataBinding.frAds.removeAllViews()
        mDataBinding.frAds.addView(adView)
        AdsManager
            .getInstance()
            .populateNativeAdView(ad, adView)
    }

    override fun bindViewModel() {
        // Returning false leaves the key event unconsumed, so the EditText still handles the typed
        // key.
        mDataBinding.edtHeight.setOnKeyListener(View.OnKeyListener { _, _, _ ->
            heightKeyPressed = true
            false
        })

        mDataBinding.npAge.setOnValueChangedListener(NumberPicker.OnValueChangeListener { _, _, newVal -> age = newVal })

        mDataBinding.edtWeight.setOnKeyListener(View.OnKeyListener { _, _, _ ->
            weightKeyPressed = true
            false
        })

        ObserverBinder.setListener(this) { keyboardOpen: Boolean -> this.onKeyboardVisibilityChanged(keyboardOpen) }

        // The back icon goes through onBackPressed, so it takes the same finishWithAd path as the
        // system back.
        setOnClickAction(
            mDataBinding.ivBack
        ) { onBackPressed() }

        // Tapping a gender row changes only the gender string and the two radio images.
        mDataBinding.llMale.setOnClickListener {
            gender = getString(R.string.male)
            mDataBinding.ivMale.setImageResource(R.drawable.check_radio)
            mDataBinding.ivFemale.setImageResource(R.drawable.uncheck_radio)
        }
        mDataBinding.llFemale.setOnClickListener {
            gender = getString(R.string.female)
            mDataBinding.ivMale.setImageResource(R.drawable.uncheck_radio)
            mDataBinding.ivFemale.setImageResource(R.drawable.check_radio)
        }

        setOnClickAction(
            mDataBinding.ivSelectDate
        ) {
            // The ad frame is hidden while the dialog is open and made visible again on dismiss,
            // however the dialog closes. A picked date goes to both date and tvDate, but Calculate
            // reads only tvDate.
            mDataBinding.frAds.visibility = View.GONE
            val datePickerDialog: Dialog =
                DatePickerDialog(this, true) { selectedDate: String? ->
                    date = selectedDate
                    mDataBinding.tvDate.text = selectedDate
                }
            datePickerDialog.show()

            datePickerDialog.setOnDismissListener { dialog: DialogInterface? ->
                mDataBinding.frAds.visibility = View.VISIBLE
            }
        }

        // The listener ignores fromUser, so progress set from code also rewrites the height field
        // and height.
        mDataBinding.sbHeight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val cmLabel = getString(R.string.cm)
                val feetLabel = getString(R.string.feet)
                val currentUnit = mDataBinding.tvHeightUnit.text.toString()

                if (currentUnit == cmLabel) {
                    mDataBinding.tvHeightUnit.text = cmLabel
                } else if (currentUnit == feetLabel) {
                    mDataBinding.tvHeightUnit.text = feetLabel
                }

                // heightUnit, not the label, decides the branch. In cm mode, progress 172 writes
                // 172 into the field and 172.0 into height.
                if (heightUnit == getString(R.string.cm)) {
                    mDataBinding.edtHeight.setText(progress.toString())
                    height = progress.toDouble()
                } else if (heightUnit == getString(R.string.feet)) {
                    // In feet mode the progress is still read as centimetres, 30.48 to a foot.
                    // Progress 180 gives about 5.91, which is shown rounded to two decimals.
                    heightFeetInput = (progress / 30.48).toString()
                    Log.d("ntt", "bindViewModel btnEditHeightFt - heightInFeet: $heightFeetInput")
                    height = heightFeetInput.toDouble()
                    mDataBinding.edtHeight.setText(roundToTwoDecimals(height).toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Each unit button converts the number currently in the field into the new unit. The
        // handlers are at the end of the class.
        mDataBinding.tvCm.setOnClickListener(View.OnClickListener { view: View? ->
            onHeightCmClicked(
                view!!
            )
        })

        mDataBinding.tvFeet.setOnClickListener(View.OnClickListener { view: View? ->
            onHeightFeetClicked(
                view!!
            )
        })

        // Like the height bar, this listener rewrites the weight field on every progress change,
        // including changes made from code.
        mDataBinding.sbWeight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val poundsLabel = getString(R.string.lb)
                val kilogramsLabel = getString(R.string.kg)
                val currentUnit = mDataBinding.tvWeightUnit.text.toString()

                if (currentUnit == kilogramsLabel) {
                    mDataBinding.tvWeightUnit.text = kilogramsLabel
                } else if (currentUnit == poundsLabel) {
                    mDataBinding.tvWeightUnit.text = poundsLabel
                }

                // In kg mode the progress is taken as whole kilograms: progress 70 writes 70 and
                // sets weight to 70.0.
                if (weightUnit == getString(R.string.kg)) {
                    mDataBinding.edtWeight.setText(progress.toString())
                    weight = progress.toDouble()
                } else if (weightUnit == getString(R.string.lb)) {
                    // In lb mode the progress is still read as kilograms and multiplied by 2.21.
                    // Progress 70 gives about 154.7, which is shown after roundToTwoDecimals.
                    weightLbInput = (progress * 2.21).toString()
                    weight = weightLbInput.toDouble()
                    mDataBinding.edtWeight.setText(roundToTwoDecimals(weight).toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        mDataBinding.tvKg.setOnClickListener(View.OnClickListener { view: View? ->
            onWeightKgClicked(
                view!!
            )
        })

        mDataBinding.tvLb.setOnClickListener(View.OnClickListener { view: View? ->
            onWeightLbClicked(
                view!!
            )
        })

        // The checks run in order: empty field, leading dot, more than one dot, then a range check
        // after conversion. Every failure shows the same str_mess_bmi_val toast and returns before
        // anything is saved.
        setOnClickAction(
            mDataBinding.llCalculate
        ) {
            if (mDataBinding.edtHeight.getText().toString() != "" &&
                mDataBinding.edtWeight.getText().toString() != ""
            ) {
                // A value that starts with a dot, such as .5, is refused here even though it would
                // parse as a number.
                if (startsWithDot(mDataBinding.edtHeight.getText().toString()) ||
                    startsWithDot(mDataBinding.edtWeight.getText().toString())
                ) {
                    Toast
                        .makeText(
                            this@CalculateBmiActivity,
                            this@CalculateBmiActivity.getString(R.string.str_mess_bmi_val),
                            Toast.LENGTH_SHORT,
                        )
                        .show()
                    return@setOnClickAction
                }

                // A field for which hasMultipleDots is true stops here with the same toast as the
                // empty and leading-dot cases, and nothing is saved.
                if (hasMultipleDots(mDataBinding.edtHeight.getText().toString()) ||
                    hasMultipleDots(mDataBinding.edtWeight.getText().toString())
                ) {
                    Toast
                        .makeText(
                            this@CalculateBmiActivity,
                            this@CalculateBmiActivity.getString(R.string.str_mess_bmi_val),
                            Toast.LENGTH_SHORT,
                        )
                        .show()
                    return@setOnClickAction
                }

                // tvDate holds today's formatted date unless the picker replaced it, so this is
                // what gets stored.
                date = mDataBinding.tvDate.getText().toString()
                height = mDataBinding.edtHeight.getText().toString().toDouble()
                // Units are read back from the labels, so normalizeHeight and toKilograms
                // receive the localized strings that the unit buttons wrote there.
                heightUnit = mDataBinding.tvHeightUnit.getText().toString()
                weight = mDataBinding.edtWeight.getText().toString().toDouble()
                weightUnit = mDataBinding.tvWeightUnit.getText().toString()
                // Both values are converted from the unit shown on their label before BMI and its
                // category are computed.
                val heightNormal = normalizeHeight(
                    this@CalculateBmiActivity,
                    heightUnit,
                    height
                )
                val weightKg = toKilograms(
                    this@CalculateBmiActivity,
                    weightUnit,
                    weight
                )
                val valueBmi = calculateBmi(weightKg, heightNormal)
                val typeBmi = getBmiCategory(valueBmi)

                // The range check uses the converted values. normalizeHeight must give 50 to 300
                // inclusive, and toKilograms must give more than 0 and at most 650, so 0 kg or 700
                // kg is refused. BMI is computed before this check, but it is used only after the
                // check passes.
                if (heightNormal < 50.0 || heightNormal > 300
                    || weightKg <= 0 || weightKg > 650
                ) {
                    Toast
                        .makeText(
                            this@CalculateBmiActivity, getString(R.string.str_mess_bmi_val),
                            Toast.LENGTH_SHORT,
                        )
                        .show()
                    return@setOnClickAction
                }

                // The record stores height and weight as entered, with their unit strings, not the
                // converted values. If getInstance gives null, the insert is skipped and the flow
                // continues.
                AppDatabase.getInstance(this)?.bmiDao?.insert(
                    BmiRecord(
                        gender, age, date!!, height, heightUnit, weight, weightUnit
                    )
                )

                // The result screen gets the same raw values plus the BMI and its category. The
                // keys contain spaces, so a reader has to use them exactly as written. id delete
                // is -1 here.
                val bundle = Bundle()
                bundle.putString("open", "calculate")
                bundle.putString("gender", gender)
                bundle.putInt("your age", age)
                bundle.putString("date", date)
                bundle.putDouble("your height", height)
                bundle.putString("type height", heightUnit)
                bundle.putDouble("your weight", weight)
                bundle.putString("type weight", weightUnit)
                bundle.putInt("type bmi", typeBmi)
                bundle.putDouble("result bmi", valueBmi)
                bundle.putInt("id delete", -1)
                // The interstitial is tried only with a network connection and the flag set. Both
                // the error callback and onNextAction() open the result screen and finish, so the user
                // reaches the result either way.
                if (ConnectivityChecker(this@CalculateBmiActivity).isNetworkConnected() &&
                    AdsConstant.isLoadInterCalculate
                ) {
                    AdsManager
                        .getInstance()
                        .showInterstitial(
                            this@CalculateBmiActivity, getString(R.string.inter_calculator),
                            true, object : AdCallbackBase() {
                                override fun onAdFailed(adError: AdErrorInfo?) {
                                    super.onAdFailed(adError)
                                    AppPreferences.incrementCountsCalculateBmi(this@CalculateBmiActivity)
                                    showActivity(
                                        ResultBMIActivity::class.java,
                                        bundle,
                                    )
                                    AppPreferences.incrementCountsHome(this@CalculateBmiActivity)
                                    finish()
                                }

                                override fun onNextAction() {
                                    super.onNextAction()
                                    AppPreferences.incrementCountsCalculateBmi(this@CalculateBmiActivity)
                                    showActivity(
                                        ResultBMIActivity::class.java,
                                        bundle,
                                    )
                                    AppPreferences.incrementCountsHome(this@CalculateBmiActivity)
                                    finish()
                                }
                            },
                        )
                } else {
                    // Without the interstitial, only the calculate counter is incremented before
                    // the result screen opens and this activity finishes.
                    AppPreferences.incrementCountsCalculateBmi(this)
                    showActivity(
                        ResultBMIActivity::class.java,
                        bundle,
                    )
                    finish()
                }
            } else {
                // Reached when either field is empty.
                Toast
                    .makeText(
                        this@CalculateBmiActivity,
                        this@CalculateBmiActivity.getString(R.string.str_mess_bmi_val),
                        Toast.LENGTH_SHORT,
                    )
                    .show()
            }
        }
    }


    /**
     * smoothScrollTo only starts the animation. The coroutine waits 100 ms on the main dispatcher
     * before focusing the guide on llIntroduction.
     */
    private fun scrollToIntroduction(
        scrollView: NestedScrollView,
        mainLayout: View
    ) {
        scrollView.smoothScrollTo(0, mainLayout.top)
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            showShowcaseFor(mDataBinding.llIntroduction)
        }
    }


    /**
     * Highlights targetView with a rounded rectangle and the custom_showcase layout. Tapping
     * containerGuide calls markIntroductionShown, makes the ad frame visible and scrolls to
     * viewScrollTarget.
     */
    private fun showShowcaseFor(targetView: View) {
        showcaseView =
            FancyShowCaseView
                .Builder(this)
                .focusOn(targetView)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .customView(
                    R.layout.custom_showcase,
                    object : OnViewInflateListener {
                        override fun onViewInflated(view: View) {
                            view
                                .findViewById<ConstraintLayout>(R.id.containerGuide)
                                .setOnClickListener { clickedView: View? ->
                                    onGuideClicked(
                                        clickedView
                                    )
                                }
                        }

                        fun onGuideClicked(view: View?) {
                            showcaseView.y()
                            AppPreferences.markIntroductionShown(this@CalculateBmiActivity)
                            mDataBinding.frAds.visibility = View.VISIBLE
                            mDataBinding.nestedScrollView
                                .smoothScrollTo(0, mDataBinding.viewScrollTarget.top)
                        }
                    },
                )
                .b(true)
                .build()
        showcaseView.C()
    }

    override fun createViewModel(): Class<CalculateBmiViewModel> {
        return CalculateBmiViewModel::class.java
    }

    /**
     * Back never calls the superclass; finishWithAd decides whether an interstitial comes before
     * finish.
     */
    override fun onBackPressed() {
        finishWithAd()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initLayout() {
    }

    private fun onKeyboardVisibilityChanged(keyboardOpen: Boolean) {
    }

    private fun finishWithAd() {
        // The interstitial is shown only when consent, the back flag and the ads switch all allow
        // it and the screen was opened with the extra open equal to home. Both callbacks finish,
        // and every other branch finishes at once.
        if (AdsConsentManager.getInstance(this).canRequestAds() &&
            AdsConstant.isLoadInterBack && AdsManager.getInstance().isAdsEnabled()) {
            if (intent.getStringExtra("open") == "home") {
                AdsManager
                    .getInstance()
                    .showInterstitial(
                        this,
                        getString(R.string.inter_splash),
                        true,
                        object : AdCallbackBase() {
                            override fun onAdFailed(adError: AdErrorInfo?) {
                                super.onAdFailed(adError)
                                finish()
                            }

                            override fun onNextAction() {
                                super.onNextAction()
                                finish()
                            }
                        },
                    )
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Switches height to cm and multiplies the field's number by 30.48, so 5.91 feet becomes about
     * 180.14. The chosen button gets bg_height_weight with black text and is disabled, while the
     * other gets bg_item_checked with white text.
     */
    private fun onHeightCmClicked(view: View) {
        heightUnit = this.getString(R.string.cm)
        mDataBinding.tvFeet.background = resources.getDrawable(R.drawable.bg_item_checked)
        mDataBinding.tvFeet.setTextColor(getColor(R.color.white_1))
        mDataBinding.tvCm.background =
            resources.getDrawable(R.drawable.bg_height_weight)
        mDataBinding.tvCm.setTextColor(getColor(R.color.black))
        mDataBinding.tvHeightUnit.text = getString(R.string.cm)
        mDataBinding.tvCm.setEnabled(false)
        mDataBinding.tvFeet.setEnabled(true)
        heightFeetInput = mDataBinding.edtHeight.getText().toString()
        // An empty or unreadable field only changes the unit.
        if (heightFeetInput.toDoubleOrNull() == null) return
        val feet = heightFeetInput.toDouble()
        val cm = feet * 30.48
        heightCmInput = cm.toString()
        height = heightCmInput.toDouble()
        mDataBinding.edtHeight.setText(roundToTwoDecimals(height).toString())
    }

    /**
     * Mirror of onHeightCmClicked: it reads the field as centimetres and divides by 30.48. An
     * empty or unparsable field only changes the unit.
     */
    private fun onHeightFeetClicked(view: View) {
        heightUnit = this.getString(R.string.feet)
        mDataBinding.tvCm.background = resources.getDrawable(R.drawable.bg_item_checked)
        mDataBinding.tvCm.setTextColor(getColor(R.color.white_1))
        mDataBinding.tvFeet.background =
            resources.getDrawable(R.drawable.bg_height_weight)
        mDataBinding.tvFeet.setTextColor(getColor(R.color.black))
        mDataBinding.tvHeightUnit.text = getString(R.string.feet)

        // 180 in the field becomes about 5.91. Disabling this button below keeps a second tap from
        // scaling the value again.
        mDataBinding.tvFeet.setEnabled(false)
        mDataBinding.tvCm.setEnabled(true)
        heightCmInput = mDataBinding.edtHeight.getText().toString()
        if (heightCmInput.toDoubleOrNull() == null) return
        val cm = heightCmInput.toDouble()
        val feet = cm / 30.48
        heightFeetInput = feet.toString()
        height = heightFeetInput.toDouble()
        mDataBinding.edtHeight.setText(roundToTwoDecimals(height).toString())
    }

    /**
     * Divides the field's number by 2.21, so 154.7 becomes 70.0. An empty or unparsable field only
     * switches the unit and the buttons, and disabling tvKg stops a second tap from dividing
     * again.
     */
    private fun onWeightKgClicked(view: View) {
        weightUnit = this.getString(R.string.kg)
        mDataBinding.tvLb.background = resources.getDrawable(R.drawable.bg_item_checked)
        mDataBinding.tvLb.setTextColor(getColor(R.color.white_1))
        mDataBinding.tvKg.background =
            resources.getDrawable(R.drawable.bg_height_weight)
        mDataBinding.tvKg.setTextColor(getColor(R.color.black))
        mDataBinding.tvWeightUnit.text = getString(R.string.kg)
        mDataBinding.tvKg.setEnabled(false)
        mDataBinding.tvLb.setEnabled(true)
        weightLbInput = mDataBinding.edtWeight.getText().toString()
        if (weightLbInput.toDoubleOrNull() == null) return
        val lb = weightLbInput.toDouble()
        val kg = lb / 2.21
        weightKgInput = kg.toString()
        weight = weightKgInput.toDouble()
        mDataBinding.edtWeight.setText(roundToTwoDecimals(weight).toString())
    }

    /**
     * Multiplies the field's number by 2.21, so 70 becomes about 154.7, and disables tvLb so the
     * value is not scaled twice. Converting 80 to lb and back gives 176.8 and then 80.0.
     */
    private fun onWeightLbClicked(view: View) {
        weightUnit = this.getString(R.string.lb)
        mDataBinding.tvKg.background = resources.getDrawable(R.drawable.bg_item_checked)
        mDataBinding.tvKg.setTextColor(getColor(R.color.white_1))
        mDataBinding.tvLb.background =
            resources.getDrawable(R.drawable.bg_height_weight)
        mDataBinding.tvLb.setTextColor(getColor(R.color.black))
        mDataBinding.tvWeightUnit.text = getString(R.string.lb)
        mDataBinding.tvKg.setEnabled(true)
        mDataBinding.tvLb.setEnabled(false)
        weightKgInput = mDataBinding.edtWeight.getText().toString()
        if (weightKgInput.toDoubleOrNull() == null) return
        val kg = weightKgInput.toDouble()
        val lb = kg * 2.21
        weightLbInput = lb.toString()
        weight = weightLbInput.toDouble()
        mDataBinding.edtWeight.setText(roundToTwoDecimals(weight).toString())
    }

}
