/*
 * Lets the user edit or delete one stored weight entry: its date, its weight in kg or lb, and
 * three body measurements in cm or ft. initView reads the record id and the parcelable record from
 * the intent, copies them into the activity's fields, and fills the views, seek bars and unit
 * buttons; bindViewModel wires the listeners that convert between units and write changes back.
 * The weightUnit and heightUnit fields are shared state that the seek bar listeners and the kg/lb
 * buttons read to decide how to render a value. Saving and deleting both go through the database's
 * weight DAO, then open MainActivity and finish this screen. A native ad sits in frNativeAds and
 * is hidden while the soft keyboard or the date picker is open.
 */
package com.elvora.stracker.bodydiary.ui.history.weight.edit_weight

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import adcallback.NativeAdCallback
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.AdsManager
import app.util.ConnectivityChecker
import app.util.LocaleManager
import app.util.TypefaceSpan
import databinding.ActivityEditWeightBinding
import dialog.DatePickerDialog
import dialog.DeleteConfirmDialog
import app.util.listener.ObserverBinder
import model.WeightRecord
import com.elvora.stracker.bodydiary.R
import app.bmi.BmiUtils
import app.bmi.ViewUtils
import player.EditWeightViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Screen bound to ActivityEditWeightBinding and EditWeightViewModel; mDataBinding, used
 * throughout, comes from the base class.
 */
class EditWeightActivity : BaseActivity<ActivityEditWeightBinding, EditWeightViewModel>() {
    override fun getContentView(): Int {
        return R.layout.activity_edit_weight
    }
    /**
     * Primary key of the entry being edited, read from the "id weight" extra in initView and
     * passed to both the update query and the delete query.
     */
    private var weightId: Int = 0
    private var weight: Double = 0.0
    /**
     * Current weight unit text, compared against the unitKg and unitLb strings. It decides whether
     * the weight seek bar shows kilograms or progress times 2.21, and which conversion a unit
     * button performs.
     */
    private var weightUnit: String = ""
    /**
     * Current measurement unit text, compared against unitCm and unitFt. The three measurement
     * seek bars read it, the cm/ft buttons set it, and it is saved as the record's measurement
     * type.
     */
    private var heightUnit: String = ""
    /**
     * Date text of the record. It is taken from the record in initView, replaced by the picker's
     * value, and finally overwritten by whatever tvDate shows at save time.
     */
    private var dateString: String? = ""
    /**
     * The three measurements, held in heightUnit. The unit buttons store unrounded converted
     * values here, but saving re-reads them from the visible texts.
     */
    private var firstMeasure: Double = 0.0
    private var secondMeasure: Double = 0.0
    private var thirdMeasure: Double = 0.0
    /**
     * Record passed in the intent, or null when that extra is absent.
     */
    private var weightRecord: WeightRecord? = null
    /**
     * Chooses where the native ad comes from. When AdsConstant.isLoadNativeWeight is off, the
     * container is emptied and hidden. When it is on, an ad already held in AdsConstant.nativeAll
     * is reused through showNativeAd; only when none is held is a new one requested with the
     * nativeWeightAdId unit.
     */
    private fun loadNativeAd() {
        val adsHolder = AdsConstant
        if (adsHolder.isLoadNativeWeight) {
            if (adsHolder.nativeAll != null) {
                adsHolder.nativeAll?.let { showNativeAd(it) }
            } else {
                AdsManager.getInstance().loadNativeAd(
                    this,
                    getString(R.string.nativeWeightAdId),
                    object : NativeAdCallback() {
                        // A failed request leaves the container empty but does not change its
                        // visibility.
                        override fun onAdFailedToLoad() {
                            mDataBinding.frNativeAds.removeAllViews()
                        }

                        // Runs the same inflate-and-populate steps as showNativeAd, for a freshly
                        // loaded ad.
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            val adView = LayoutInflater.from(this@EditWeightActivity)
                                .inflate(R.layout.layout_native_ad, null)
                            if (AdsManager.getInstance().isAdsEnabled()) {
                                (adView.findViewById<RelativeLayout>(
                                    R.id.ad_container
                                )).background =
                                    null
                            }
                            // The root of layout_native_ad must be a NativeAdView, otherwise this
                            // cast throws ClassCastException.
                            val nativeAdView = adView as com.google.android.gms.ads.nativead.NativeAdView
                            // Clearing first keeps a single ad in the container even if this
                            // callback runs more than once.
                            mDataBinding.frNativeAds.removeAllViews()
                            mDataBinding.frNativeAds.addView(adView)
                            AdsManager.getInstance().populateNativeAdView(nativeAd, nativeAdView)
                        }
                    })
            }
        } else {
            mDataBinding.frNativeAds.removeAllViews()
            mDataBinding.frNativeAds.visibility = View.GONE
        }
    }

    /**
     * Inflates layout_native_ad, clears the ad_container background when ads are enabled, and
     * replaces whatever frNativeAds holds with the populated view.
     */
    private fun showNativeAd(nativeAd: NativeAd) {
        val adView = LayoutInflater.from(this).inflate(R.layout.layout_native_ad, null)
        if (AdsManager.getInstance().isAdsEnabled()) {
            (adView.findViewById<RelativeLayout>(R.id.ad_container)).background = null
        }
        val nativeAdView = adView as com.google.android.gms.ads.nativead.NativeAdView
        mDataBinding.frNativeAds.removeAllViews()
        mDataBinding.frNativeAds.addView(adView)
        AdsManager.getInstance().populateNativeAdView(nativeAd, nativeAdView)
    }
    /**
     * Installs every listener of the screen: keyboard, back, date picker, the three measurement
     * seek bars, the kg/lb and cm/ft buttons, save and delete. Each listener reads the unit fields
     * when it fires, not when it is attached.
     */
    override fun bindViewModel() {
        // While the soft keyboard is open the ad container is hidden. Otherwise it is shown only
        // while a network connection is present.
        ObserverBinder.setListener(this) { isKeyboardOpen ->
            if (isKeyboardOpen) {
                mDataBinding.frNativeAds.visibility = View.GONE
            } else {
                if (ConnectivityChecker(this).isNetworkConnected()) {
                    mDataBinding.frNativeAds.visibility = View.VISIBLE
                } else {
                    mDataBinding.frNativeAds.visibility = View.GONE
                }
            }
        }
        ViewUtils.setOnClickAction(mDataBinding.ivBack) {
            onBackPressed()
        }

        ViewUtils.setOnClickAction(mDataBinding.ivSelectDate) {
            // The ad is hidden while the picker is open. The dismiss listener below shows it again
            // whether or not a network connection exists.
            mDataBinding.frNativeAds.visibility = View.GONE
            // The chosen text goes into both dateString and tvDate; save reads tvDate again, so
            // the two stay in step.
            DatePickerDialog(this, true) { date ->
                dateString = date
                mDataBinding.tvDate.setText(date)
            }.apply {
                show()
                setOnDismissListener {
                    this@EditWeightActivity.mDataBinding.frNativeAds.visibility = View.VISIBLE
                }
            }
        }

        // In cm mode the progress is shown as is. In ft mode it is multiplied by 0.03, so progress
        // 170 becomes 170 * 0.03 = 5.1 before BmiUtils.roundToTwoDecimals. With any other
        // heightUnit the text is left unchanged.
        mDataBinding.seekBarFirstMeasure.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (heightUnit == getString(R.string.unitCm)) {
                    mDataBinding.tvFirstMeasure.setText(progress.toString())
                } else if (heightUnit == getString(R.string.unitFt)) {
                    val heightInFeet = (progress * 0.03).toString()
                    mDataBinding.tvFirstMeasure.setText(BmiUtils.roundToTwoDecimals(heightInFeet.toDouble()).toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

        // Same cm/ft rendering as the first measurement, written to tvSecondMeasure.
        mDataBinding.seekBarSecondMeasure.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (heightUnit == getString(R.string.unitCm)) {
                    mDataBinding.tvSecondMeasure.setText(progress.toString())
                } else if (heightUnit == getString(R.string.unitFt)) {
                    val heightInFeet = (progress * 0.03).toString()
                    mDataBinding.tvSecondMeasure.setText(BmiUtils.roundToTwoDecimals(heightInFeet.toDouble()).toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
        // Same cm/ft rendering as the first measurement, written to tvThirdMeasure.
        mDataBinding.seekBarThirdMeasure.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (heightUnit == getString(R.string.unitCm)) {
                    mDataBinding.tvThirdMeasure.setText(progress.toString())
                } else if (heightUnit == getString(R.string.unitFt)) {
                    val heightInFeet = (progress * 0.03).toString()
                    mDataBinding.tvThirdMeasure.setText(BmiUtils.roundToTwoDecimals(heightInFeet.toDouble()).toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

        // Converts the typed weight from kg to pounds by multiplying by 2.21, so 70 kg becomes
        // 154.7 lb, then marks lb as the selected unit. Nothing is converted when the unit is
        // already lb.
        mDataBinding.btnUnitLb.setOnClickListener {
            // The unit label is reset to the current unit first, so it stays correct even when the
            // input is rejected below.
            mDataBinding.tvWeightUnit.text = weightUnit
            val weightString = mDataBinding.edtWeight.text.toString()
            // Text that does not parse as a number stops here, leaving weightUnit and the button
            // styles as they were.
            if (weightString.toDoubleOrNull() == null) return@setOnClickListener

            if (weightString != "") {
                if (weightUnit == getString(R.string.unitKg)) {
                    val weight = weightString.toDouble()
                    val weightInPounds = (weight * 2.21).toString()
                    mDataBinding.edtWeight.setText(BmiUtils.roundToTwoDecimals(weightInPounds.toDouble()).toString())
                    mDataBinding.tvWeightUnit.text = getString(R.string.unitLb)
                    weightUnit = getString(R.string.unitLb)
                    mDataBinding.btnUnitLb.background = getDrawable(R.drawable.bgUnitSelected)
                    mDataBinding.btnUnitLb.setTextColor(getColor(R.color.textSelected))
                    mDataBinding.btnUnitKg.background = getDrawable(R.drawable.bgUnitUnselected)
                    mDataBinding.btnUnitKg.setTextColor(getColor(R.color.textUnselected))
                }
            }
        }
        // Reverse of the lb button: divides by 2.21, so 154.7 lb becomes 70 kg. It only acts when
        // the current unit is lb.
        mDataBinding.btnUnitKg.setOnClickListener {
            mDataBinding.tvWeightUnit.text = weightUnit
            val weightString = mDataBinding.edtWeight.text.toString()
            if (weightString.toDoubleOrNull() == null) return@setOnClickListener

            if (weightString != "") {
                if (weightUnit == getString(R.string.unitLb)) {
                    val weight = weightString.toDouble()
                    val weightInKg = (weight / 2.21).toString()
                    mDataBinding.edtWeight.setText(BmiUtils.roundToTwoDecimals(weightInKg.toDouble()).toString())
                    mDataBinding.tvWeightUnit.text = getString(R.string.unitKg)
                    weightUnit = getString(R.string.unitKg)
                    mDataBinding.btnUnitKg.background = getDrawable(R.drawable.bgUnitSelected)
                    mDataBinding.btnUnitKg.setTextColor(getColor(R.color.textSelected))
                    mDataBinding.btnUnitLb.background = getDrawable(R.drawable.bgUnitUnselected)
                    mDataBinding.btnUnitLb.setTextColor(getColor(R.color.textUnselected))

                }
            }
        }

        // Switches the three measurements from feet to centimetres by dividing each shown value by
        // 0.03, so 5.1 ft becomes 170 cm. heightUnit is updated first, so later seek bar events
        // render in cm.
        mDataBinding.btnUnitCm.setOnClickListener {
            heightUnit = getString(R.string.unitCm)
            mDataBinding.btnUnitFt.setBackgroundDrawable(resources.getDrawable(R.drawable.bgMeasureUnselected))
            mDataBinding.btnUnitFt.setTextColor(getColor(R.color.textUnselected))
            mDataBinding.btnUnitCm.setBackgroundDrawable(resources.getDrawable(R.drawable.bgMeasureSelected))
            mDataBinding.btnUnitCm.setTextColor(getColor(R.color.textSelected))
            for (measure in arrayOf(mDataBinding.tvFirstMeasure, mDataBinding.tvSecondMeasure, mDataBinding.tvThirdMeasure)) if (measure.text.isEmpty()) measure.text = "0"
            val heightInFeetStr = mDataBinding.tvFirstMeasure.text.toString()
            val heightInCm = (heightInFeetStr.toDouble() / 0.03).toString()
            mDataBinding.tvFirstMeasure.setText(BmiUtils.roundToTwoDecimals(heightInCm.toDouble()).toString())
            // The field keeps the unrounded quotient, while the view shows the value passed
            // through roundToTwoDecimals.
            firstMeasure = heightInCm.toDouble()

            val heightInFeetStr2 = mDataBinding.tvSecondMeasure.text.toString()
            val heightInCm2 = (heightInFeetStr2.toDouble() / 0.03).toString()
            mDataBinding.tvSecondMeasure.setText(BmiUtils.roundToTwoDecimals(heightInCm2.toDouble()).toString())
            secondMeasure = heightInCm2.toDouble()

            val heightInFeetStr3 = mDataBinding.tvThirdMeasure.text.toString()
            val heightInCm3 = (heightInFeetStr3.toDouble() / 0.03).toString()
            mDataBinding.tvThirdMeasure.setText(BmiUtils.roundToTwoDecimals(heightInCm3.toDouble()).toString())
            thirdMeasure = heightInCm3.toDouble()
            // Disabling the active button stops a second tap from dividing by 0.03 again. The ft
            // button is re-enabled so the user can switch back.
            mDataBinding.btnUnitCm.isEnabled = false
            mDataBinding.btnUnitFt.isEnabled = true

        }
        // Opposite of the cm button: multiplies each shown value by 0.03, so 170 cm becomes 5.1
        // ft. It then disables itself and enables cm for the same reason.
        mDataBinding.btnUnitFt.setOnClickListener {
            heightUnit = getString(R.string.unitFt)
            mDataBinding.btnUnitCm.setBackgroundDrawable(resources.getDrawable(R.drawable.bgMeasureUnselected))
            mDataBinding.btnUnitCm.setTextColor(getColor(R.color.textUnselected))
            mDataBinding.btnUnitFt.setBackgroundDrawable(resources.getDrawable(R.drawable.bgMeasureSelected))
            mDataBinding.btnUnitFt.setTextColor(getColor(R.color.textSelected))
            for (measure in arrayOf(mDataBinding.tvFirstMeasure, mDataBinding.tvSecondMeasure, mDataBinding.tvThirdMeasure)) if (measure.text.isEmpty()) measure.text = "0"
            val heightInCmStr = mDataBinding.tvFirstMeasure.text.toString()
            val heightInFeet = (heightInCmStr.toDouble() * 0.03).toString()
            mDataBinding.tvFirstMeasure.setText(BmiUtils.roundToTwoDecimals(heightInFeet.toDouble()).toString())
            firstMeasure = heightInFeet.toDouble()

            val heightInCmStr2 = mDataBinding.tvSecondMeasure.text.toString()
            val heightInFeet2 = (heightInCmStr2.toDouble() * 0.03).toString()
            mDataBinding.tvSecondMeasure.setText(BmiUtils.roundToTwoDecimals(heightInFeet2.toDouble()).toString())
            secondMeasure = heightInFeet2.toDouble()

            val heightInCmStr3 = mDataBinding.tvThirdMeasure.text.toString()
            val heightInFeet3 = (heightInCmStr3.toDouble() * 0.03).toString()
            mDataBinding.tvThirdMeasure.setText(BmiUtils.roundToTwoDecimals(heightInFeet3.toDouble()).toString())
            thirdMeasure = heightInFeet3.toDouble()
            mDataBinding.btnUnitFt.isEnabled = false
            mDataBinding.btnUnitCm.isEnabled = true
        }
        // Validates the weight, copies every visible value into the fields and writes them to the
        // row with id weightId. Empty text shows enterWeight and text that does not parse after
        // trimming shows toastInvalidInput; both leave the screen open.
        ViewUtils.setOnClickAction(mDataBinding.llSaveEdit) {
            if (mDataBinding.edtWeight.text.toString() == "") {
                Toast.makeText(this, getString(R.string.enterWeight), Toast.LENGTH_SHORT)
                    .show()
            } else {
                if (mDataBinding.edtWeight.text.toString().trim().toDoubleOrNull() == null) {
                    Toast.makeText(this, getString(R.string.toastInvalidInput), Toast.LENGTH_SHORT).show()
                    return@setOnClickAction
                }
                dateString = mDataBinding.tvDate.text.toString().trim()
                weight = mDataBinding.edtWeight.text.toString().trim().toDouble()
                // The unit comes from the label, not from the field, so the saved unit is the one
                // the user sees.
                weightUnit = mDataBinding.tvWeightUnit.text.toString().trim()
                // The measurements are re-read from the shown text, so rounded display values
                // replace the unrounded ones kept by the unit buttons. Empty text is saved as 0.0.
                firstMeasure =
                    if (mDataBinding.tvFirstMeasure.text.toString() == "") 0.0 else mDataBinding.tvFirstMeasure.text.toString()
                        .toDouble()
                secondMeasure =
                    if (mDataBinding.tvSecondMeasure.text.toString() == "") 0.0 else mDataBinding.tvSecondMeasure.text.toString()
                        .toDouble()
                thirdMeasure =
                    if (mDataBinding.tvThirdMeasure.text.toString() == "") 0.0 else mDataBinding.tvThirdMeasure.text.toString()
                        .toDouble()

                val context = this
                // When the database instance is null, the update is skipped but the screen still
                // navigates away as after a save.
                val weightDao = AppDatabase.getInstance(context)?.weightDao
                // dateString cannot be null here because it was just assigned from tvDate's text.
                weightDao?.updateMeasurements(
                    weightId,
                    dateString!!,
                    weight.toDouble(),
                    weightUnit,
                    firstMeasure.toDouble(),
                    secondMeasure.toDouble(),
                    thirdMeasure.toDouble(),
                    heightUnit
                )

                // Opens MainActivity and closes this screen, so going back does not return to the
                // edit form.
                showActivity(MainActivity::class.java)
                finish()
            }
        }


        // Asks for confirmation in DeleteConfirmDialog; the row is removed and MainActivity opened
        // only when the user confirms.
        ViewUtils.setOnClickAction(mDataBinding.llDeleteWeight) {
            // The callback's argument, the dialog's id, is ignored; the record removed is always the
            // one whose id came from the intent.
            val deleteDialog = DeleteConfirmDialog(this, true, weightId) { deletedId ->
                val context = this
                val weightDao = AppDatabase.getInstance(context)?.weightDao
                weightDao?.deleteById(weightId)

                showActivity(MainActivity::class.java)
                finish()

            }
            deleteDialog.show()
        }
    }

    /**
     * Fills the screen from the intent. The weight seek bar listener is attached first, then the
     * ad, title, record fields, date and unit buttons. Later setText calls come after setProgress
     * so that they override what the listener writes.
     */
    override fun initView() {
        Log.d("ntt", "initView: ")
        mDataBinding.tvWeightUnit.text = weightUnit
        // Progress always counts kilograms. In kg mode it is shown directly; in lb mode it is
        // shown as progress * 2.21, so progress 70 shows 154.7. Any other unit text leaves the
        // field unchanged.
        mDataBinding.seekBarWeight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (weightUnit == getString(R.string.unitKg)) {
                    mDataBinding.edtWeight.setText(progress.toString())
                } else if (weightUnit == getString(R.string.unitLb)) {
                    val weightInPounds: String = (progress * 2.21).toString()
                    Log.d("ntt", "bindViewModel btnEditHeightFt - heightInFeet: $weightInPounds")
                    mDataBinding.edtWeight.setText(
                        BmiUtils.roundToTwoDecimals(weightInPounds.toDouble()).toString()
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // An ad is requested only when the consent manager allows ad requests.
        if (AdsConsentManager.getInstance(this).canRequestAds()) loadNativeAd()
        // The title joins titleLabel in a semibold font and titleUnit in a light font, with a
        // space between them.
        val labelInput = getString(R.string.titleLabel)
        val unit = getString(R.string.titleUnit)
        val labelSpan = SpannableString(labelInput)
        val unitSpan = SpannableString(unit)

        // Both fonts are loaded from the app assets; createFromAsset throws if either file is
        // missing.
        val typefaceBold = Typeface.createFromAsset(assets, "montserrat_semibold.otf")
        val typefaceLight = Typeface.createFromAsset(assets, "montserrat_light.otf")

// Set span for label
        labelSpan.setSpan(TypefaceSpan(typefaceBold), 0, labelInput.length, 0)

// Set span for unit
        unitSpan.setSpan(TypefaceSpan(typefaceLight), 0, unit.length, 0)

// Combine the two spans into a single CharSequence
        val combinedText = SpannableStringBuilder()
        combinedText.append(labelSpan)
        combinedText.append(" ") // Space between label and unit
        combinedText.append(unitSpan)

// Set the combined text on the title
        mDataBinding.tvTitle.text = combinedText
        // Selecting a TextView is what lets a marquee ellipsize scroll; the title and the three
        // measurement texts are all selected.
        mDataBinding.tvTitle.setSelected(true)

        mDataBinding.tvFirstMeasure.setSelected(true)
        mDataBinding.tvSecondMeasure.setSelected(true)
        mDataBinding.tvThirdMeasure.setSelected(true)

        // getInt returns 0 when only the key is missing, but !! throws when the intent carries no
        // extras at all.
        weightId = intent.extras?.getInt("id weight")!!
        // When no record is passed, all fields keep their defaults. The date then falls back to
        // the current time and no weight unit button is highlighted.
        weightRecord = intent.extras?.getParcelable<WeightRecord>("model weight")

        if (weightRecord != null) {

            dateString = weightRecord!!.date
            weight = weightRecord!!.currentWeight
            weightUnit = weightRecord!!.typeCurrentWeight
            firstMeasure = weightRecord!!.measurement1
            secondMeasure = weightRecord!!.measurement2
            thirdMeasure = weightRecord!!.measurement3
            heightUnit = weightRecord!!.typeMeasurement
            // A record whose checkFirst is 1 cannot be deleted from this screen, because the
            // delete row is hidden.
            if (weightRecord!!.checkFirst == 1) {
                mDataBinding.llDeleteWeight.visibility = View.GONE
            } else {
                mDataBinding.llDeleteWeight.visibility = View.VISIBLE
            }
        }

// Parsing logic with fallback handling
        var date: Date = Date()
        // When no language is saved, "en" is used. The when below maps the saved code to one of
        // six locales and uses English for anything else.
        val currentLanguage = LocaleManager.getSavedLanguage(this) ?: "en"
        Log.e("XXXXX", currentLanguage.toString())

        val locale = when {
            "en".contains(currentLanguage) -> Locale("en")
            "hi".contains(currentLanguage) -> Locale("hi")
            "fr".contains(currentLanguage) -> Locale("fr")
            "es".contains(currentLanguage) -> Locale("es")
            "pt".contains(currentLanguage) -> Locale("pt")
            "de".contains(currentLanguage) -> Locale("de")
            else -> Locale("en")
        }
        // The stored date uses the "MMM d, yyyy" pattern, whose month abbreviation depends on the
        // locale, so a date saved under one language may not parse under another.
        var sdf: SimpleDateFormat = SimpleDateFormat("MMM d, yyyy", locale)
        try {


            // The first attempt uses the locale of the saved language.
            date = SimpleDateFormat("MMM d, yyyy", locale).parse(dateString)
        } catch (e: Exception) {
            // If parsing in the user's locale fails, try each supported locale in turn
            try {
                val locale = Locale("en")

                // The fallback order is en, hi, fr, es, pt, de, then en again; the first locale
                // that parses wins.
                date = SimpleDateFormat("MMM d, yyyy", locale).parse(dateString)
            } catch (e: Exception) {
                try {
                    val locale = Locale("hi")
                    date = SimpleDateFormat("MMM d, yyyy", locale).parse(dateString)
                } catch (e: Exception) {
                    try {
                        val locale = Locale("fr")
                        date = SimpleDateFormat("MMM d, yyyy", locale).parse(dateString)
                    } catch (e: Exception) {
                        try {
                            val locale = Locale("es")
                            date = SimpleDateFormat("MMM d, yyyy", locale).parse(dateString)
                        } catch (e: Exception) {
                            try {
                                val locale = Locale("pt")
                                date = SimpleDateFormat("MMM d, yyyy", locale).parse(dateString)
                            } catch (e: Exception) {
                                try {
                                    val locale = Locale("de")
                                    date = SimpleDateFormat("MMM d, yyyy", locale).parse(dateString)
                                } catch (e: Exception) {
                                    try {
                                        val locale = Locale("en")
                                        date = SimpleDateFormat("MMM d, yyyy", locale).parse(dateString)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // The current date is kept when no locale can parse the stored date
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

// --------- Formatting with the saved language -----------
        LocaleManager.getSavedLanguage(this)
        Log.e("XXXXX", currentLanguage.toString())

        val displayLocale = when {
            "en".contains(currentLanguage) -> Locale("en")
            "hi".contains(currentLanguage) -> Locale("hi")
            "fr".contains(currentLanguage) -> Locale("fr")
            "es".contains(currentLanguage) -> Locale("es")
            "pt".contains(currentLanguage) -> Locale("pt")
            "de".contains(currentLanguage) -> Locale("de")
            else -> Locale("en")
        }


        // The parsed date is formatted again in the saved language, so a date stored with another
        // language's month names is shown in the current one.
        sdf = SimpleDateFormat("MMM d, yyyy", displayLocale)
        mDataBinding.tvDate.setText(sdf.format(date))


        // In lb mode the weight seek bar still counts kilograms, so 154.7 lb sets progress (154.7
        // / 2.21).toInt() = 70. Setting progress fires the listener attached above, which rewrites
        // edtWeight.
        if (weightUnit == getString(R.string.unitLb)) {
            mDataBinding.btnUnitLb.background = getDrawable(R.drawable.bgUnitSelected)
            mDataBinding.btnUnitLb.setTextColor(getColor(R.color.textSelected))
            mDataBinding.btnUnitKg.background = getDrawable(R.drawable.bgUnitUnselected)
            mDataBinding.btnUnitKg.setTextColor(getColor(R.color.textUnselected))
            mDataBinding.btnUnitKg.setTextColor(getColor(R.color.textUnselected))
            mDataBinding.tvWeightUnit.text = getString(R.string.unitLb)
            mDataBinding.seekBarWeight.setProgress((weight / 2.21).toInt())


        } else if (weightUnit == getString(R.string.unitKg)) {
            mDataBinding.btnUnitKg.background = getDrawable(R.drawable.bgUnitSelected)
            mDataBinding.btnUnitKg.setTextColor(getColor(R.color.textSelected))
            mDataBinding.btnUnitLb.background = getDrawable(R.drawable.bgUnitUnselected)
            mDataBinding.btnUnitLb.setTextColor(getColor(R.color.textUnselected))
            mDataBinding.tvWeightUnit.text = getString(R.string.unitKg)

            mDataBinding.seekBarWeight.setProgress(weight.toInt())

        }
        // This runs after setProgress, so the exact stored weight replaces what the seek bar
        // listener wrote; a stored 70.5 kg stays 70.5 instead of the progress value 70.
        mDataBinding.edtWeight.setText(weight.toString())


        // A measurement of zero or less leaves its text as the layout set it.
        if (firstMeasure > 0.0) mDataBinding.tvFirstMeasure.setText(firstMeasure.toString())
        if (secondMeasure > 0.0) mDataBinding.tvSecondMeasure.setText(secondMeasure.toString())
        if (thirdMeasure > 0.0) mDataBinding.tvThirdMeasure.setText(thirdMeasure.toString())
        // Any heightUnit other than the cm string is treated as feet here. In cm mode the seek
        // bars take the stored values truncated to whole numbers.
        if (heightUnit == getString(R.string.unitCm)) {
            mDataBinding.btnUnitFt.setBackgroundDrawable(resources.getDrawable(R.drawable.bgMeasureUnselected))
            mDataBinding.btnUnitFt.setTextColor(getColor(R.color.textUnselected))
            mDataBinding.btnUnitCm.setBackgroundDrawable(resources.getDrawable(R.drawable.bgMeasureSelected))
            mDataBinding.btnUnitCm.setTextColor(getColor(R.color.textSelected))
            // The active unit button is disabled, matching the cm/ft click handlers, which keep
            // only the other button enabled.
            mDataBinding.btnUnitCm.isEnabled = false
            mDataBinding.seekBarFirstMeasure.setProgress(firstMeasure.toInt())
            mDataBinding.seekBarSecondMeasure.setProgress(secondMeasure.toInt())
            mDataBinding.seekBarThirdMeasure.setProgress(thirdMeasure.toInt())

        } else {
            mDataBinding.btnUnitCm.setBackgroundDrawable(resources.getDrawable(R.drawable.bgMeasureUnselected))
            mDataBinding.btnUnitCm.setTextColor(getColor(R.color.textUnselected))
            mDataBinding.btnUnitFt.setBackgroundDrawable(resources.getDrawable(R.drawable.bgMeasureSelected))
            mDataBinding.btnUnitFt.setTextColor(getColor(R.color.textSelected))
            mDataBinding.btnUnitFt.isEnabled = false
            // In feet mode the seek bar position comes from BmiUtils.normalizeHeight with the
            // stored unit, truncated to an integer.
            mDataBinding.seekBarFirstMeasure.setProgress(
                BmiUtils.normalizeHeight(this, heightUnit, firstMeasure).toInt()
            )
            mDataBinding.seekBarSecondMeasure.setProgress(
                BmiUtils.normalizeHeight(this, heightUnit, secondMeasure).toInt()
            )
            mDataBinding.seekBarThirdMeasure.setProgress(
                BmiUtils.normalizeHeight(this, heightUnit, thirdMeasure).toInt()
            )
        }
    }

    /**
     * Only forwards to the superclass.
     */
    override fun onPause() {
        super.onPause()
    }
    /**
     * Gives the base class the view model class for this screen.
     */
    override fun createViewModel(): Class<EditWeightViewModel> = EditWeightViewModel::class.java


}
