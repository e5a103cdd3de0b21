/*
 * Collects one body-weight entry (a weight in kg or lb, a date, and three optional measurements in
 * the metric or imperial unit) and inserts it as a WeightRecord before opening
 * ResultWeightActivity. initView restores the saved profile weight and unit, loads the goal weight
 * from the first checked record, and sets today's date; bindViewModel then wires the SeekBars,
 * unit toggles, date picker and confirm button. The label3, label6, label7 and label8 text fields
 * are the working values, and the unit switches rewrite them in place, so the confirm step reads
 * those texts rather than the slider positions. Native and interstitial ads run beside this flow
 * and never block saving or leaving.
 */
package com.elvora.stracker.bodydiary.ui.about_information_bmi.add_weight

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import aderror.AdErrorInfo
import app.binding.ActivityAddWeightBinding
import app.bmi.ViewUtils
import app.bmi.BmiUtils.hasMultipleDots
import app.bmi.BmiUtils.roundToTwoDecimals
import app.bmi.BmiUtils.startsWithDot
import app.bmi.BmiUtils.toKilograms
import adcallback.AdCallbackBase
import adcallback.NativeAdCallback
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.add_weight_first.AddWeightFirstActivity
import com.elvora.stracker.bodydiary.ui.base.ActivityNavigator
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.result_weight.ResultWeightActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsConsentManager
import com.nlbn.ads.util.AdsManager
import dialog.DatePickerDialog
import app.util.listener.ObserverBinder
import model.WeightRecord
import app.rating.AppPreferences
import app.util.AppFlags
import app.util.ConnectivityChecker
import app.util.LocaleManager
import app.util.TypefaceSpan
import form.AddWeightViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddWeightActivity : BaseActivity<ActivityAddWeightBinding, AddWeightViewModel>() {

    /**
     * Date string taken from the picker; on confirm it is overwritten with label2's trimmed text,
     * which holds either today's formatted date or the picker's value.
     */
    private var dateText = ""
    /**
     * Text of the last computed kg or lb value; the unit switches write to these before parsing
     * them back into doubles.
     */
    private var metricValue = ""
    private var imperialValue = ""
    /**
     * Holds the metric or imperial unit string for the three optional measurements. The SeekBars
     * and the cm/ft switch read it to choose between raw progress and the 0.03 factor.
     */
    private var measurementUnit = ""

    private var flagC = true
    private var flagD = true
    private var flagE = true
    /**
     * Set to true by label3's key listener on every key event.
     */
    private var weightKeyPressed = true

    /**
     * Last weight shown in label3, kept unrounded after a unit switch; on confirm it is replaced
     * by label3's parsed text.
     */
    private var currentWeight = 0.0
    /**
     * Measurement values kept by the cm/ft switches; on confirm they are replaced by the parsed
     * texts of label6, label7 and label8, with empty text counting as 0.0.
     */
    private var measurement1 = 0.0
    private var measurement2 = 0.0
    private var measurement3 = 0.0

    var weightUnit: String = "kg"
        private set
    var heightUnit: String = ""
        private set

    var baseHeight = 0.0
        private set
    var baseWeight = 0.0
        private set

    private var currentWeightUnit = ""

    /**
     * Replaced in initView by a formatter with the same pattern but the saved app locale, so month
     * names follow the chosen language.
     */
    private var dateFormat: SimpleDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)
    private var formattedDate = ""
    /**
     * Holds the Calendar whose current time gives the date shown on start.
     */
    private var calendar: Calendar? = null

    /**
     * First checked weight row, read on start and reloaded when AddWeightFirstActivity returns; it
     * supplies the goal weight and is passed along for editing.
     */
    private var weightRecord: WeightRecord? = null

    // Thêm biến để theo dõi đơn vị hiện tại của goalWeight
    var goalWeight = 0.0
        private set
    var goalUnit = "kg"
        private set

    override fun createViewModel(): Class<AddWeightViewModel> = AddWeightViewModel::class.java

    override fun getContentView(): Int
    {
        return R.layout.activity_add_weight
    }

    override fun initView()
    {
        heightUnit = getString(R.string.unitMetric)
        // Starts in kg; dateView is disabled so that selectKgUnit cannot convert a value that is
        // already in kg.
        mDataBinding.label11.setText(getString(R.string.unitKg))
        mDataBinding.dateView.isEnabled = false

        // ObserverBinder reports keyboard open or closed, so the ad overlay never sits above the
        // keyboard.
        ObserverBinder.setListener(this) { keyboardOpen -> updateAdVisibility(keyboardOpen) }

        // Load dữ liệu cân nặng đầu tiên và hiển thị lên label4 và label12
        weightRecord = AppDatabase.getInstance(this)?.weightDao?.getFirstChecked()
        // With no checked row, goalWeight stays 0.0 and goalUnit stays "kg", and those defaults
        // are what the confirm step stores.
        if (weightRecord != null) {
            goalWeight = weightRecord!!.targetWeight
            goalUnit = weightRecord!!.typeTargetWeight
            mDataBinding.label4.setText(goalWeight.toString()) // Hiển thị giá trị cân nặng
            mDataBinding.label12.setText(goalUnit) // Hiển thị đơn vị cân nặng
        }

        // Khôi phục giá trị cân nặng và đơn vị
        val prefs = AppPreferences
        // The saved unit code 0 restores kg and 1 restores lb; any other code keeps the kg
        // defaults set above and does not restore the weight.
        if (prefs.isDataFirstProfile(this)) {
            val unit = prefs.getTypeDataWeight(this)
            if (unit == 0) {
                // kg
                mDataBinding.countView.background = resources.getDrawable(R.drawable.button_selected)
                mDataBinding.countView.setTextColor(getColor(R.color.black))
                mDataBinding.dateView.background = resources.getDrawable(R.drawable.button_unselected)
                mDataBinding.dateView.setTextColor(getColor(R.color.yellow_color))
                mDataBinding.label11.text = getString(R.string.unitKg)
                val weightText = prefs.getDataWeight(this)
                // The SeekBar takes an Int, so a saved "72.6" puts the bar at 72, while label3 and
                // currentWeight keep 72.6.
                val progressValue = weightText?.toDoubleOrNull()?.toInt() ?: 0
                currentWeight = weightText!!.toDouble()
                mDataBinding.label3.setText(weightText.toString())

                // Cập nhật SeekBar-alpha
                mDataBinding.seekBarAlpha.progress = progressValue

            } else if (unit == 1) {
                // lb
                mDataBinding.dateView.background = resources.getDrawable(R.drawable.button_selected)
                mDataBinding.dateView.setTextColor(getColor(R.color.black))
                mDataBinding.countView.background = resources.getDrawable(R.drawable.button_unselected)
                mDataBinding.countView.setTextColor(getColor(R.color.yellow_color))
                mDataBinding.label11.text = getString(R.string.unitLb)
                // Mirrors selectLbUnit's button state, so after restoring lb only the kg button
                // can start a conversion.
                mDataBinding.dateView.isEnabled = true
                mDataBinding.countView.isEnabled = false
                val weightText = prefs.getDataWeight(this)
                // For lb the bar position is taken from toKilograms on the whole-number part,
                // while label3 still shows the saved lb text unchanged.
                val progressValue = weightText?.toDoubleOrNull()?.toInt() ?: 0
                currentWeight = weightText!!.toDouble()
                mDataBinding.label3.setText(weightText.toString())

                // Cập nhật SeekBar-alpha
                mDataBinding.seekBarAlpha.progress = toKilograms(this,
                    getString(R.string.unitLb), progressValue.toDouble()).toInt()
            }
        }

        //======Set Kiểu hiển thị Cm
        measurementUnit = getString(R.string.unitMetric)
        mDataBinding.titleView.isEnabled = false

        val textTitle = getString(R.string.titlePart)
        val textUnit = getString(R.string.titleUnit)

        val spannableTextTitle = SpannableString(textTitle)
        val spannableTextUnit = SpannableString(textUnit)

        val montserratSemiBold = Typeface.createFromAsset(assets, "montserrat_semibold.otf")
        val montserratLight = Typeface.createFromAsset(assets, "montserrat_light.otf")

        val typefaceSpanTitle = TypefaceSpan(montserratSemiBold)
        val typefaceSpanUnit = TypefaceSpan(montserratLight)

        // Each span covers its whole string, so label5 shows the title in the semibold face and
        // the unit in the light face, with a plain space between them.
        spannableTextTitle.setSpan(typefaceSpanTitle, 0, textTitle.length, 0)
        spannableTextUnit.setSpan(typefaceSpanUnit, 0, textUnit.length, 0)

        val builder = SpannableStringBuilder()
        builder.append(spannableTextTitle)
        builder.append(" ")
        builder.append(spannableTextUnit)

        mDataBinding.label5.text = builder

        // A TextView only scrolls marquee text while it is selected; whether that applies depends
        // on the layout's ellipsize setting.
        mDataBinding.label5.isSelected = true
        mDataBinding.label6.isSelected = true
        mDataBinding.label7.isSelected = true
        mDataBinding.label8.isSelected = true

        placeholderView()

        // The native ad request is made only after consent allows ad requests; without consent the
        // overlay keeps whatever the layout gives it.
        if (AdsConsentManager.getInstance(this).canRequestAds()) {
            loadNativeAd()
        }

        // get language
        val lang = LocaleManager.getSavedLanguage(this) ?: "en"
        Log.e("XXXXX", lang)
        // A saved code matches when the two-letter string contains it, so "fr" gives Locale("fr");
        // codes that match none of the listed strings fall back to English.
        val locale: Locale = when {
            "en".contains(lang) -> Locale("en")
            "hi".contains(lang) -> Locale("hi")
            "fr".contains(lang) -> Locale("fr")
            "es".contains(lang) -> Locale("es")
            "pt".contains(lang) -> Locale("pt")
            "de".contains(lang) -> Locale("de")
            else -> Locale("en")
        }

        dateFormat = SimpleDateFormat("MMM d, yyyy", locale)

        // Today's date is formatted with the pattern "MMM d, yyyy" (abbreviated month, day,
        // four-digit year) in the chosen locale and shown in label2 until the picker replaces it.
        val now = Calendar.getInstance()
        calendar = now
        now.get(Calendar.DAY_OF_YEAR)
        val dt = calendar?.time
        formattedDate = dt?.let { dateFormat.format(it) }.toString()
        mDataBinding.label2.text = formattedDate

        mDataBinding.label10.text = getString(R.string.labelValueHint).toString()

    }

    override fun bindViewModel()
    {
        mDataBinding.label1.setOnClickListener { v -> openAddOrEditWeight(v) }

        // Returning false leaves the key event unconsumed, so label3 still receives the typed
        // characters.
        mDataBinding.label3.setOnKeyListener { v, keyCode, event ->
            weightKeyPressed = true
            false
        }

        //Nut Back
        ViewUtils.setOnClickAction(mDataBinding.ivBack) {
            onBackPressed()
        }

        //Nut chon ngay
        mDataBinding.ivSelectDate.visibility = View.VISIBLE
        ViewUtils.setOnClickAction(mDataBinding.ivSelectDate){
            mDataBinding.overlayFrame.visibility = View.GONE
            // The ad overlay is hidden while the picker is open and set visible again on dismiss,
            // whatever the network state.
            val datePickerDialog = DatePickerDialog(this,true) { date ->
                dateText = date
                mDataBinding.label2.text = dateText
            }
            datePickerDialog.show()
            datePickerDialog.setOnDismissListener {
                mDataBinding.overlayFrame.visibility = View.VISIBLE
            }
        }

        val seekBarAlpha = mDataBinding.seekBarAlpha
        seekBarAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // In kg mode the bar's progress is the weight, so 70 gives "70". In lb mode it is
            // multiplied by 2.21, so 70 gives 154.7. label11 decides which branch runs, and text
            // matching neither unit string leaves label3 unchanged.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                val checkUnit = mDataBinding.label11.text.toString()
                val unitKg = getString(R.string.unitKg)
                val unitLb = getString(R.string.unitLb)

                if (checkUnit == unitKg) {
                    mDataBinding.label11.text = unitKg
                } else if (checkUnit == unitLb) {
                    mDataBinding.label11.text = unitLb
                }

                if (checkUnit == unitKg) {
                    //kg
                    mDataBinding.label3.setText(progress.toString())
                    currentWeight = progress.toDouble()
                } else if (checkUnit == unitLb) {
                    //lb
                    imperialValue = (progress * 2.21).toString()
                    val imperialValueDouble = imperialValue.toDouble()
                    mDataBinding.label3.setText(imperialValueDouble.roundedToTwoDecimals().toString())
                    currentWeight = imperialValueDouble
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        //==========================Chọn đơn vị kg or lb
        mDataBinding.dateView.setOnClickListener { v -> selectKgUnit(v) }

        mDataBinding.countView.setOnClickListener { v -> selectLbUnit(v) }

        mDataBinding.seekBarRed.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Metric shows raw progress, so 170 gives "170". Imperial multiplies by 0.03, so 170
            // gives 5.1 after rounding. The same rule is repeated for seekBarGreen into label7 and
            // seekBlue into label8.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (measurementUnit == getString(R.string.unitMetric))
                {
                    mDataBinding.label6.text = progress.toString()
                }
                else if (measurementUnit == getString(R.string.unitImperial))
                {
                    val feet = progress * 0.03
                    val roundedFeet = feet.roundedToTwoDecimals()
                    mDataBinding.label6.text = roundedFeet.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        mDataBinding.seekBarGreen.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (measurementUnit == getString(R.string.unitMetric))
                {
                    mDataBinding.label7.text = progress.toString()
                }
                else if (measurementUnit == getString(R.string.unitImperial))
                {
                    val feet = progress * 0.03
                    val roundedFeet = feet.roundedToTwoDecimals()
                    mDataBinding.label7.text = roundedFeet.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        mDataBinding.seekBlue.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                if (measurementUnit == getString(R.string.unitMetric))
                {
                    mDataBinding.label8.text = progress.toString()
                }
                else if (measurementUnit == getString(R.string.unitImperial))
                {
                    val feet = progress * 0.03
                    val roundedFeet = feet.roundedToTwoDecimals()
                    mDataBinding.label8.text = roundedFeet.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        //=============Cm or In
        mDataBinding.titleView.setOnClickListener { v -> selectCmUnit(v) }

        mDataBinding.subtitleView.setOnClickListener { v -> selectFtUnit(v) }

        //nut Confirm
        ViewUtils.setOnClickAction(mDataBinding.llAddWeight){

            // Checks run in order, and the first failure shows the same toast and saves nothing.
            // "0.00" passes the first test (only "" and "0" are matched literally) and is rejected
            // by the last, because it parses to 0.0.
            if (mDataBinding.label3.text.toString() == "" || mDataBinding.label3.text.toString() == "0")
            {
                Toast.makeText(this, getString(R.string.toastInvalidInput), Toast.LENGTH_SHORT).show()
            }
            else if (startsWithDot(mDataBinding.label3.text.toString()))
            {
                Toast.makeText(this, getString(R.string.toastInvalidInput), Toast.LENGTH_SHORT).show()
            }
            else if (hasMultipleDots(mDataBinding.label3.text.toString()))
            {
                Toast.makeText(this, getString(R.string.toastInvalidInput), Toast.LENGTH_SHORT).show()
            }
            else if (mDataBinding.label3.text.toString().toDoubleOrNull() == null)
            {
                Toast.makeText(this, getString(R.string.toastInvalidInput), Toast.LENGTH_SHORT).show()
            }
            else if (mDataBinding.label3.text.toString().toDouble() == 0.0)
            {
                Toast.makeText(this, getString(R.string.toastInvalidInput), Toast.LENGTH_SHORT).show()
            }
            else
            {
                // Values are read from the on-screen text at this point, so a weight typed into
                // label3 after moving a slider is the one that gets stored.
                dateText = mDataBinding.label2.text.toString().trim()
                currentWeight = mDataBinding.label3.text.toString().toDouble()
                currentWeightUnit = mDataBinding.label11.text.toString().trim()

                measurement1 = if (mDataBinding.label6.text.toString() == "") {
                    0.0
                } else {
                    mDataBinding.label6.text.toString().toDouble()
                }
                measurement2 = if (mDataBinding.label7.text.toString() == "") {
                    0.0
                } else {
                    mDataBinding.label7.text.toString().toDouble()
                }
                measurement3 = if (mDataBinding.label8.text.toString() == "") {
                    0.0
                } else {
                    mDataBinding.label8.text.toString().toDouble()
                }

                // Lưu bản ghi mới vào cơ sở dữ liệu
                val db = AppDatabase.getInstance(this)
                // The insert runs on the calling thread before navigation, so the row exists by
                // the time ResultWeightActivity opens. The stored units are the label11 text and
                // measurementUnit as they stand when Confirm is pressed.
                db?.weightDao?.insert(
                    WeightRecord(
                        dateText,
                        baseHeight,
                        heightUnit,
                        baseWeight,
                        weightUnit,
                        measurement1,
                        measurement2,
                        measurement3,
                        measurementUnit,
                        goalWeight,
                        goalUnit,
                        this.currentWeight,
                        currentWeightUnit,
                        0
                    )
                )

                // Set before any ad or navigation, so the flag is raised even if the interstitial
                // fails.
                AppFlags.setWeightSaved(true)

                // With a network and the flag on, navigation waits for the interstitial; both
                // onNextAction and onAdFailed open ResultWeightActivity and finish, so the user
                // moves on whether the ad shows or not.
                if (ConnectivityChecker(this).isNetworkConnected() && AdsConstant.isLoadInterAddWeight) {
                    AdsManager.getInstance().showInterstitial(this, getString(R.string.adInterAddWeight), true, object : AdCallbackBase() {
                        override fun onNextAction() {
                            super.onNextAction()
                            ActivityNavigator.navigateTo(this@AddWeightActivity, ResultWeightActivity::class.java)
                            finish()
                        }

                        override fun onAdFailed(adError: AdErrorInfo?) {
                            super.onAdFailed(adError)
                            ActivityNavigator.navigateTo(this@AddWeightActivity, ResultWeightActivity::class.java)
                            finish()
                        }
                    })
                } else {
                    ActivityNavigator.navigateTo(this, ResultWeightActivity::class.java)
                    finish()
                }

            }
        }
    }

    private fun openAddOrEditWeight(view: View) {
        // With no first-weight row, the next screen opens in add mode. Otherwise it opens in edit
        // mode and gets weightRecord under "model edit weight". The extra keys contain spaces and
        // must be read with the exact same spelling.
        if (!dataManager.hasFirstWeightRecord()) {
            // Only the action key is sent in add mode; the edit-mode extras below add the "open"
            // marker and the record.
            val bundle = Bundle().apply {
                putString("action first weight", "add weight")
            }
            val intent = Intent(this, AddWeightFirstActivity::class.java).apply {
                putExtras(bundle)
            }
            activityLauncher.launch(intent)

        } else {
            val bundle = Bundle().apply {
                putString("action first weight", "edit weight")
                putString("open", "addWeight")
                putParcelable("model edit weight", weightRecord)
            }

            val intent = Intent(this, AddWeightFirstActivity::class.java).apply {
                putExtras(bundle)
            }
            activityLauncher.launch(intent)
        }
    }

    // Tải lại bản ghi cân nặng đầu tiên sau khi quay về từ màn thêm/sửa cân nặng
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        weightRecord = AppDatabase.getInstance(this)?.weightDao?.getFirstChecked()
        // If the row was removed meanwhile, the previously shown goal values stay on screen and in
        // goalWeight and goalUnit.
        if (weightRecord != null) {
            goalWeight = weightRecord!!.targetWeight
            goalUnit = weightRecord!!.typeTargetWeight
            mDataBinding.label4.text = goalWeight.toString() // Cập nhật giá trị cân nặng
            mDataBinding.label12.text = goalUnit // Cập nhật đơn vị cân nặng
        }
    }

    //==========================Chọn đơn vị đo cân nặng kg or lb
    private fun selectKgUnit(view: View)
    {
        mDataBinding.countView.background = resources.getDrawable(R.drawable.button_selected)
        mDataBinding.countView.setTextColor(getColor(R.color.black))
        mDataBinding.dateView.background = resources.getDrawable(R.drawable.button_unselected)
        mDataBinding.dateView.setTextColor(getColor(R.color.yellow_color))

        mDataBinding.label11.text = getString(R.string.unitKg)
        mDataBinding.dateView.isEnabled = false
        mDataBinding.countView.isEnabled = true

        imperialValue = mDataBinding.label3.text.toString()
        // Non-numeric or empty label3 text stops the conversion, which leaves currentWeight as it
        // was while the buttons and label already show kg.
        if (imperialValue.toDoubleOrNull() == null) return

        // Converts lb to kg with the 2.21 factor, e.g. 154.7 lb / 2.21 = 70.0 kg. label3 shows the
        // roundedToTwoDecimals form, while currentWeight keeps the unrounded quotient.
        metricValue = (imperialValue.toDouble() / 2.21).toString()
        val metricValueDouble = metricValue.toDouble()
        mDataBinding.label3.setText(metricValueDouble.roundedToTwoDecimals().toString())

        currentWeight = metricValueDouble
    }

    /**
     * Wired to countView and the inverse of selectKgUnit. For example, 70 kg times 2.21 gives
     * 154.7 lb shown in label3, and the unrounded product is kept in currentWeight.
     */
    private fun selectLbUnit(view: View)
    {
        mDataBinding.dateView.background = resources.getDrawable(R.drawable.button_selected)
        mDataBinding.dateView.setTextColor(getColor(R.color.black))
        mDataBinding.countView.background = resources.getDrawable(R.drawable.button_unselected)
        mDataBinding.countView.setTextColor(getColor(R.color.yellow_color))

        mDataBinding.label11.text = getString(R.string.unitLb)
        mDataBinding.dateView.isEnabled = true
        mDataBinding.countView.isEnabled = false

        metricValue = mDataBinding.label3.text.toString()
        // Unparseable text stops the conversion after the lb state is already shown, matching
        // selectKgUnit.
        if (metricValue.toDoubleOrNull() == null) return

        imperialValue = (metricValue.toDouble() * 2.21).toString()
        val imperialValueDouble = imperialValue.toDouble()
        mDataBinding.label3.setText(imperialValueDouble.roundedToTwoDecimals().toString())

        currentWeight = imperialValueDouble
    }

    /**
     * Converts all three measurement labels from the imperial display back to cm and keeps each
     * unrounded result in measurement1, measurement2 and measurement3. Labels that were empty
     * become "0" and stay 0.
     */
    private fun selectCmUnit(view: View)
    {
        measurementUnit = getString(R.string.unitMetric)

        mDataBinding.subtitleView.background = resources.getDrawable(R.drawable.button_selected)
        mDataBinding.subtitleView.setTextColor(getColor(R.color.black))
        mDataBinding.titleView.background = resources.getDrawable(R.drawable.button_unselected)
        mDataBinding.titleView.setTextColor(getColor(R.color.yellow_color))

        for (label in arrayOf(mDataBinding.label6, mDataBinding.label7, mDataBinding.label8)) if (label.text.isEmpty()) label.text = "0"
        val measurement1Ft = mDataBinding.label6.text.toString().toDouble()
        // Reverses the 0.03 factor used for ft, e.g. 5.1 / 0.03 = 170. This reads label6,
        // label7 and label8 as numbers, so they need parseable text before switching.
        val measurement1CmText = (measurement1Ft / 0.03).toString()
        val measurement1Cm = measurement1CmText.toDouble()
        mDataBinding.label6.text = measurement1Cm.roundedToTwoDecimals().toString()
        measurement1 = measurement1Cm

        val measurement2Ft = mDataBinding.label7.text.toString().toDouble()
        val measurement2CmText = (measurement2Ft / 0.03).toString()
        val measurement2Cm = measurement2CmText.toDouble()
        mDataBinding.label7.text = measurement2Cm.roundedToTwoDecimals().toString()
        measurement2 = measurement2Cm

        val measurement3Ft = mDataBinding.label8.text.toString().toDouble()
        val measurement3CmText = (measurement3Ft / 0.03).toString()
        val measurement3Cm = measurement3CmText.toDouble()
        mDataBinding.label8.text = measurement3Cm.roundedToTwoDecimals().toString()
        measurement3 = measurement3Cm

        // Disabling titleView after the conversion keeps a second tap from dividing by 0.03 again.
        mDataBinding.titleView.isEnabled = false
        mDataBinding.subtitleView.isEnabled = true
    }

    /**
     * Fills empty labels with "0", converts each label to the imperial display, and stores the
     * unrounded products in measurement1, measurement2 and measurement3. It then disables
     * subtitleView so the multiplication cannot repeat.
     */
    private fun selectFtUnit(view: View)
    {
        measurementUnit = getString(R.string.unitImperial)

        mDataBinding.titleView.background = resources.getDrawable(R.drawable.button_selected)
        mDataBinding.titleView.setTextColor(getColor(R.color.black))
        mDataBinding.subtitleView.background = resources.getDrawable(R.drawable.button_unselected)
        mDataBinding.subtitleView.setTextColor(getColor(R.color.yellow_color))

        for (label in arrayOf(mDataBinding.label6, mDataBinding.label7, mDataBinding.label8)) if (label.text.isEmpty()) label.text = "0"
        val measurement1Cm = mDataBinding.label6.text.toString().toDouble()
        // Multiplies by 0.03 for the ft display, e.g. 170 * 0.03 = 5.1. selectCmUnit divides by
        // the same factor.
        val measurement1FtText = (measurement1Cm * 0.03).toString()
        val measurement1Ft = measurement1FtText.toDouble()
        mDataBinding.label6.text = measurement1Ft.roundedToTwoDecimals().toString()
        measurement1 = measurement1Ft

        val measurement2Cm = mDataBinding.label7.text.toString().toDouble()
        val measurement2FtText = (measurement2Cm * 0.03).toString()
        val measurement2Ft = measurement2FtText.toDouble()
        mDataBinding.label7.text = measurement2Ft.roundedToTwoDecimals().toString()
        measurement2 = measurement2Ft

        val measurement3Cm = mDataBinding.label8.text.toString().toDouble()
        val measurement3FtText = (measurement3Cm * 0.03).toString()
        val measurement3Ft = measurement3FtText.toDouble()
        mDataBinding.label8.text = measurement3Ft.roundedToTwoDecimals().toString()
        measurement3 = measurement3Ft

        // After this switch, only titleView can be tapped, and that runs the reverse conversion.
        mDataBinding.subtitleView.isEnabled = false
        mDataBinding.titleView.isEnabled = true
    }

    //ads
    private fun updateAdVisibility(keyboardOpen: Boolean) {
        // While the keyboard is open, the overlay is hidden. When it is closed, the overlay is
        // shown if ConnectivityChecker sees a network, and hidden otherwise.
        if (keyboardOpen) {
            mDataBinding.overlayFrame.visibility = View.GONE
        } else if (ConnectivityChecker(this).isNetworkConnected()) {
            mDataBinding.overlayFrame.visibility = View.VISIBLE
        } else {
            //Internet ko bat len
            mDataBinding.overlayFrame.visibility = View.GONE
        }
    }

    private fun placeholderView()
    { }

    /**
     * Uses AdsConstant.nativeAll when it holds an ad, which saves a request; otherwise it asks
     * AdsManager for a new one. On a load failure the overlay is emptied but keeps its visibility,
     * and with the flag off it is emptied and hidden.
     */
    private fun loadNativeAd()
    {
        if (AdsConstant.isLoadNativeWeight) {
            when {
                AdsConstant.nativeAll != null -> AdsConstant.nativeAll?.let { showNativeAd(it) }
                else -> AdsManager.getInstance().loadNativeAd(
                    this, getString(R.string.adNativeWeight), object : NativeAdCallback() {
                        // The callback replaces any view already in overlayFrame, so repeated
                        // loads never stack ads.
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {

                            // Inflated without a parent and then cast, so the root of
                            // layout_native_ad must be a NativeAdView. Any other root throws
                            // ClassCastException.
                            val nativeAdView = LayoutInflater.from(this@AddWeightActivity)
                                .inflate(R.layout.layout_native_ad, null)
                            // The container background is cleared only while AdsManager reports
                            // ads enabled, so otherwise the layout's own background stays.
                            if (AdsManager.getInstance().isAdsEnabled()) {
                                nativeAdView.findViewById<RelativeLayout>(R.id.ad_container)
                                    .setBackground(null)
                            }
                            val adView = nativeAdView as NativeAdView
                            mDataBinding.overlayFrame.removeAllViews()
                            mDataBinding.overlayFrame.addView(nativeAdView)

                            AdsManager.getInstance().populateNativeAdView(nativeAd , adView)

                        }

                        override fun onAdFailedToLoad() {
                            mDataBinding.overlayFrame.removeAllViews()
                        }

                    })
            }
        } else {
            mDataBinding.overlayFrame.removeAllViews()
            mDataBinding.overlayFrame.visibility = View.GONE
        }
    }

    /**
     * Does the same inflation and population as the load callback, but for an ad that is already
     * available. It has the same rule that layout_native_ad's root must be a NativeAdView.
     */
    private fun showNativeAd(item: NativeAd) {
        val nativeAdView = LayoutInflater.from(this).inflate(R.layout.layout_native_ad, null)
        if (AdsManager.getInstance().isAdsEnabled()) {
            nativeAdView.findViewById<RelativeLayout>(R.id.ad_container)
                .setBackground(null)
        }
        val adView = nativeAdView as NativeAdView
        mDataBinding.overlayFrame.removeAllViews()
        mDataBinding.overlayFrame.addView(nativeAdView)
        AdsManager.getInstance().populateNativeAdView(item , adView)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Does not call super, so every back action, including the ivBack button, goes through
     * finishWithAd.
     */
    override fun onBackPressed() {
        finishWithAd()
    }

    /**
     * An interstitial shows on back only if consent, the back-ad flag and AdsManager's enabled
     * state all pass and the launching intent's "open" extra equals "home". Both ad callbacks
     * finish the activity, so leaving never depends on the ad loading.
     */
    private fun finishWithAd() {
        if (AdsConsentManager.getInstance(this).canRequestAds() && AdsConstant.isLoadInterBack && AdsManager.getInstance().isAdsEnabled()) {
            val startIntent = intent
            if (startIntent.getStringExtra("open") == "home") {

                AdsManager.getInstance().showInterstitial(this, getString(R.string.adInterBack), true, object : AdCallbackBase() {
                    override fun onAdFailed(adError: AdErrorInfo?) {
                        super.onAdFailed(adError)
                        finish()
                    }

                    override fun onNextAction() {
                        super.onNextAction()
                        finish()
                    }
                })
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

}

/** Two decimals, rounded up, as the other weight screens show them. */
private fun Double.roundedToTwoDecimals(): Double = roundToTwoDecimals(this)
