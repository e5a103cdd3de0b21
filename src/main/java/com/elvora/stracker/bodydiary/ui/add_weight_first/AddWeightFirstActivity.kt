/*
 * Collects the first weight entry on one form, saves it, and then goes back to the caller, shows
 * an interstitial or opens the weight result. initView fills the starting values and units.
 * bindViewModel wires the seek bars, unit buttons, date picker and save button. The four unit
 * strings are the shared state: the seek bar listeners read them on each change, the unit buttons
 * convert the fields and replace them, and showUnits redraws the labels and buttons from them.
 * Fields hold values in the shown unit while seek bars hold cm or kg, and factor links the two.
 */
package com.elvora.stracker.bodydiary.ui.add_weight_first

import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import addweight.AddWeightFirstViewModel
import app.binding.ActivityAddWeightFirstBinding
import app.bmi.BmiUtils
import app.bmi.ViewUtils
import app.rating.AppPreferences
import app.util.ConnectivityChecker
import app.util.LocaleManager
import com.elvora.stracker.bodydiary.R
import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.result_weight.ResultWeightActivity
import com.nlbn.ads.util.AdsManager
import dialog.DatePickerDialog
import model.WeightRecord
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The first weight: height, start weight, target weight and three body measurements, kept as the
 * weight row whose check_first is 1. "action first weight" is "add weight" (the row is inserted)
 * or "edit weight" (the form starts from "model edit weight" and the row is rewritten through
 * updateChecked). The seek bars run in cm and kg; the fields show the chosen unit: a height in ft
 * as the profile and calculate screens write it (30.48 cm a foot), the measurements in ft and the
 * weights in lb with the add weight screen's 0.03 and 2.21 factors.
 */
class AddWeightFirstActivity : BaseActivity<ActivityAddWeightFirstBinding, AddWeightFirstViewModel>() {

    /**
     * Starts as today's date in the saved language, and is replaced by the edited row's date or by
     * the picker through setDateText. It is stored in the row exactly as shown.
     */
    private var dateText = ""
    /**
     * Each unit holds the text of a unit string resource and is compared with getString results.
     * Text that matches neither ft nor lb gets factor 1, the same as cm and kg.
     */
    private var heightUnit = ""
    private var startUnit = ""
    private var targetUnit = ""
    private var measureUnit = ""

    override fun createViewModel(): Class<AddWeightFirstViewModel> = AddWeightFirstViewModel::class.java

    override fun getContentView(): Int = R.layout.activity_add_weight_first

    /**
     * DateTextUpdater calls this with the picked date, and the next save writes that text.
     */
    fun setDateText(text: String) {
        dateText = text
    }

    override fun initView() {
        mDataBinding.label5.text = getString(R.string.weight_first_title)
        // When no language has been saved, month names are formatted in English.
        val lang = LocaleManager.getSavedLanguage(this) ?: "en"
        dateText = SimpleDateFormat("MMM d, yyyy", Locale(lang)).format(Calendar.getInstance().time)
        heightUnit = getString(R.string.unitMetric)
        startUnit = getString(R.string.unitKg)
        // The target starts in the start weight's unit, and the measurements in the height's unit.
        targetUnit = startUnit
        measureUnit = heightUnit

        val record = intent.getParcelableExtra<WeightRecord>("model edit weight")
        // Both the edit action and the record are needed to fill the form from the row. With the
        // action but no record, the form starts as for a new entry, yet saving still takes the
        // updateChecked path.
        if (intent.getStringExtra("action first weight") == "edit weight" && record != null) {
            dateText = record.date
            heightUnit = record.typeHeight
            startUnit = record.typeStartWeight
            targetUnit = record.typeTargetWeight
            measureUnit = record.typeMeasurement
            // Heights pass isHeight, so ft converts with 1/30.48. A stored 5.9 ft sets the bar to
            // 5.9 * 30.48 = 179.8, which is truncated to 179.
            showValue(mDataBinding.label1, mDataBinding.seekBarRed, record.height, heightUnit, true)
            showValue(mDataBinding.label3, mDataBinding.seekBarGreen, record.startWeight, startUnit)
            showValue(mDataBinding.label6, mDataBinding.seekBarBlue, record.targetWeight, targetUnit)
            // Measurements in ft use 0.03, so 3.0 ft sets the bar to 3.0 / 0.03 = 100.
            showValue(mDataBinding.label8, mDataBinding.seekBarAlpha, record.measurement1, measureUnit)
            showValue(mDataBinding.label9, mDataBinding.seekBarWidth, record.measurement2, measureUnit)
            showValue(mDataBinding.label10, mDataBinding.seekBarHeight, record.measurement3, measureUnit)
        } else if (AppPreferences.isDataFirstProfile(this)) {
            // The profile's height (0 cm, 1 ft) and weight (0 kg, 1 lb) start the form.
            if (AppPreferences.getTypeDataHeight(this) == 1) heightUnit = getString(R.string.unitImperial)
            // Only height and start weight come from the profile; the target and the measurements
            // keep their layout values.
            if (AppPreferences.getTypeDataWeight(this) == 1) startUnit = getString(R.string.unitLb)
            targetUnit = startUnit
            // A missing or unparsable profile value becomes 0.0, which leaves the field's text
            // unchanged and puts the bar at 0.
            showValue(mDataBinding.label1, mDataBinding.seekBarRed,
                AppPreferences.getDataHeight(this)?.toDoubleOrNull() ?: 0.0, heightUnit, true)
            showValue(mDataBinding.label3, mDataBinding.seekBarGreen,
                AppPreferences.getDataWeight(this)?.toDoubleOrNull() ?: 0.0, startUnit)
        }
        mDataBinding.tvDate.text = dateText
        // Runs on every path after the units are final, so the labels and buttons match the filled
        // values.
        showUnits()
    }

    override fun bindViewModel() {
        ViewUtils.setOnClickAction(mDataBinding.iconLeft) { onBackPressed() }
        ViewUtils.setOnClickAction(mDataBinding.iconRight) {
            // The picker reports through DateTextUpdater, which updates both dateText and tvDate.
            DatePickerDialog(this, true, DateTextUpdater(this)).show()
        }

        // Each unit is read through a lambda on every change, so switching units affects the next
        // drag.
        followSeekBar(mDataBinding.seekBarRed, mDataBinding.label1, true) { heightUnit }
        followSeekBar(mDataBinding.seekBarGreen, mDataBinding.label3) { startUnit }
        followSeekBar(mDataBinding.seekBarBlue, mDataBinding.label6) { targetUnit }
        followSeekBar(mDataBinding.seekBarAlpha, mDataBinding.label8) { measureUnit }
        followSeekBar(mDataBinding.seekBarWidth, mDataBinding.label9) { measureUnit }
        followSeekBar(mDataBinding.seekBarHeight, mDataBinding.label10) { measureUnit }

        val metric = getString(R.string.unitMetric)
        val imperial = getString(R.string.unitImperial)
        val kg = getString(R.string.unitKg)
        val lb = getString(R.string.unitLb)
        val label1 = mDataBinding.label1
        val label3 = mDataBinding.label3
        val label6 = mDataBinding.label6
        val measures = arrayOf(mDataBinding.label8, mDataBinding.label9, mDataBinding.label10)
        // In each pair of buttons, the first picks cm or kg and the second picks ft or lb. convert
        // rewrites the fields before showUnits redraws.
        mDataBinding.titleView.setOnClickListener { heightUnit = convert(heightUnit, metric, true, label1); showUnits() }
        mDataBinding.subtitleView.setOnClickListener { heightUnit = convert(heightUnit, imperial, true, label1); showUnits() }
        mDataBinding.dateView.setOnClickListener { startUnit = convert(startUnit, kg, false, label3); showUnits() }
        mDataBinding.countView.setOnClickListener { startUnit = convert(startUnit, lb, false, label3); showUnits() }
        mDataBinding.weightView.setOnClickListener { targetUnit = convert(targetUnit, kg, false, label6); showUnits() }
        mDataBinding.heightView.setOnClickListener { targetUnit = convert(targetUnit, lb, false, label6); showUnits() }
        // All three measurement fields switch together on measureUnit and use the measurement
        // factor, not the height one.
        mDataBinding.ageView.setOnClickListener { measureUnit = convert(measureUnit, metric, false, *measures); showUnits() }
        mDataBinding.genderView.setOnClickListener { measureUnit = convert(measureUnit, imperial, false, *measures); showUnits() }

        ViewUtils.setOnClickAction(mDataBinding.buttonRow) {
            // Values are read from the fields in their shown units, not from the bars, so a
            // converted value is saved as displayed.
            val height = mDataBinding.label1.text.toString().toDoubleOrNull() ?: 0.0
            val startWeight = mDataBinding.label3.text.toString().toDoubleOrNull() ?: 0.0
            val targetWeight = mDataBinding.label6.text.toString().toDoubleOrNull() ?: 0.0
            // Height, start weight and target weight must each parse above zero, while empty or
            // invalid measurements are saved as 0.0.
            if (height <= 0.0 || startWeight <= 0.0 || targetWeight <= 0.0) {
                Toast.makeText(this, getString(R.string.toastInvalidInput), Toast.LENGTH_SHORT).show()
                return@setOnClickAction
            }
            val measurement1 = mDataBinding.label8.text.toString().toDoubleOrNull() ?: 0.0
            val measurement2 = mDataBinding.label9.text.toString().toDoubleOrNull() ?: 0.0
            val measurement3 = mDataBinding.label10.text.toString().toDoubleOrNull() ?: 0.0

            // The first row's current weight is its start weight.
            val weightDao = AppDatabase.getInstance(this)?.weightDao
            // If getInstance returns null, nothing is saved, but the screen still moves on below.
            if (intent.getStringExtra("action first weight") == "edit weight") {
                weightDao?.updateChecked(dateText, height, heightUnit, startWeight, startUnit,
                    measurement1, measurement2, measurement3, measureUnit, targetWeight, targetUnit,
                    startWeight, startUnit)
            } else {
                // The last argument sets check_first to 1, which marks this row as the first
                // weight.
                weightDao?.insert(WeightRecord(dateText, height, heightUnit, startWeight, startUnit,
                    measurement1, measurement2, measurement3, measureUnit, targetWeight, targetUnit,
                    startWeight, startUnit, 1))
            }

            // Opened by add weight for a result: go back to it, it reads the first row again.
            if (intent.getStringExtra("open") == "addWeight") {
                finish()
            } else if (ConnectivityChecker(this).isNetworkConnected() && AdsConstant.isLoadInterAddWeight) {
                // The interstitial is shown only with a network connection and the add-weight flag
                // set, and ResultAdCallback takes over after it.
                AdsManager.getInstance().showInterstitial(this, getString(R.string.adInterAddWeight), true, ResultAdCallback(this))
            } else {
                // Finishing keeps the form out of the back stack behind the result screen.
                showActivity(ResultWeightActivity::class.java)
                finish()
            }
        }
    }

    /**
     * For ft, 1 / 30.48 (a height) or 0.03 (a measurement); 2.21 for lb; 1 for cm and kg. The field
     * shows progress times this.
     */
    private fun factor(unit: String, isHeight: Boolean = false): Double = when (unit) {
        // A height in ft is cm / 30.48, so 170 on the bar shows about 5.577 before rounding. A
        // measurement uses 0.03, so 100 shows 3.0.
        getString(R.string.unitImperial) -> if (isHeight) 1 / 30.48 else 0.03
        // 70 kg on the bar shows 70 * 2.21 = 154.7 lb.
        getString(R.string.unitLb) -> 2.21
        else -> 1.0
    }

    private fun showValue(field: TextView, seekBar: SeekBar, value: Double, unit: String, isHeight: Boolean = false) {
        // A zero or negative value leaves the field's existing text but still moves the bar.
        if (value > 0.0) field.text = value.toString()
        // Dividing by the factor turns the shown unit back into cm or kg, and toInt drops the
        // fraction.
        seekBar.progress = (value / factor(unit, isHeight)).toInt()
    }

    private fun followSeekBar(seekBar: SeekBar, field: TextView, isHeight: Boolean = false, unit: () -> String) {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val factor = factor(unit(), isHeight)
                // With factor 1, the raw progress shows without a decimal, for example 170 instead
                // of 170.0.
                field.text = if (factor == 1.0) progress.toString()
                else BmiUtils.roundToTwoDecimals(progress * factor).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** Converts the filled fields from one unit to the other and returns the new unit. */
    private fun convert(from: String, to: String, isHeight: Boolean, vararg fields: TextView): String {
        // When the unit is unchanged, the fields are left alone. Bar progress is never touched
        // here because it stays in cm or kg.
        if (from != to) {
            for (field in fields) {
                // Empty or non-numeric fields are skipped and keep their text.
                val value = field.text.toString().toDoubleOrNull() ?: continue
                // Converts through the base unit: 170 cm to ft is 170 / 1 * (1 / 30.48), about
                // 5.577 before roundToTwoDecimals.
                field.text = BmiUtils.roundToTwoDecimals(value / factor(from, isHeight) * factor(to, isHeight)).toString()
            }
        }
        return to
    }

    /** Unit labels, and for each pair of unit buttons the active one marked and disabled. */
    private fun showUnits() {
        mDataBinding.label2.text = heightUnit
        mDataBinding.label4.text = startUnit
        mDataBinding.label7.text = targetUnit
        mDataBinding.label11.text = measureUnit
        val metric = getString(R.string.unitMetric)
        val kg = getString(R.string.unitKg)
        // The first button of each pair is the cm or kg one, so it is active when the unit equals
        // that string, and any other text activates the second.
        markUnit(mDataBinding.titleView, mDataBinding.subtitleView, heightUnit == metric)
        markUnit(mDataBinding.dateView, mDataBinding.countView, startUnit == kg)
        markUnit(mDataBinding.weightView, mDataBinding.heightView, targetUnit == kg)
        markUnit(mDataBinding.ageView, mDataBinding.genderView, measureUnit == metric)
    }

    private fun markUnit(first: TextView, second: TextView, firstActive: Boolean) {
        for ((button, active) in listOf(first to firstActive, second to !firstActive)) {
            // The active button gets button_unselected, yellow text and is disabled, so tapping
            // the current unit does nothing. The other gets button_selected and black text.
            button.background = getDrawable(if (active) R.drawable.button_unselected else R.drawable.button_selected)
            button.setTextColor(getColor(if (active) R.color.yellow_color else R.color.black))
            button.isEnabled = !active
        }
    }
}
