/*
 * Shows a weight-progress screen built from the local database. initView reads every weight record
 * and rewrites each date string into English "MMM d, yyyy" form. It then sorts the records by date
 * and builds two kilogram series, one with a point per record and one with a point per calendar
 * month. When records exist, it loads the latest record and the first checked record, fills the
 * start, current, target, difference, height and average labels, and places a marker by the target
 * weight. It also picks an avatar from the latest BMI record's gender and ends by calling
 * setupSeekBar, which reads the state initView just set. Click handlers move to other screens, and
 * a native ad is shown either from a shared cached ad or from a fresh load.
 */
package com.elvora.stracker.bodydiary.ui.result_weight

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.util.ConnectivityChecker
import app.util.LocaleManager
import app.bmi.BmiUtils
import app.binding.ActivityResultWeightBinding
import bodymetric.ResultWeightViewModel

import model.GaugeSegment
import aderror.AdErrorInfo
import com.elvora.stracker.bodydiary.R
import model.BmiRecord
import model.WeightRecord
import adcallback.AdCallbackBase
import adcallback.NativeAdCallback

import com.elvora.stracker.bodydiary.call_api.AdsConstant
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.about_information_bmi.add_weight.AddWeightActivity
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.history.HistoryActivity
import com.elvora.stracker.bodydiary.ui.history.weight.edit_weight.EditWeightActivity
import com.elvora.stracker.bodydiary.ui.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.util.AdsManager

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fills in the hooks of BaseActivity: layout id, view model class, initView and bindViewModel. The
 * record and list fields below are filled only by initView.
 */
class ResultWeightActivity : BaseActivity<ActivityResultWeightBinding, ResultWeightViewModel>() {

    /**
     * Comes from weightDao.getLatest() and supplies the current and target weights.
     */
    private var latestWeight: WeightRecord? = null
    /**
     * Comes from weightDao.getFirstChecked() and supplies the start weight and height. It is also
     * the record handed to the edit screen.
     */
    private var firstWeight: WeightRecord? = null
    /**
     * Reassigned for each record in initView to an English-locale formatter. It formats the
     * normalised dates and parses them again in the sort comparator.
     */
    private var dateFormat: SimpleDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)
    /**
     * Holds all weight records, whose date strings initView overwrites in place with English text.
     */
    private var weights: MutableList<WeightRecord> = ArrayList()
    /**
     * Per-record series kept index-aligned with weightValues, in sorted date order.
     */
    private var dateLabels = ArrayList<String>()
    private var weightValues = ArrayList<Double>()
    /**
     * Per-month series kept index-aligned with monthValues, holding at most one entry per year and
     * month.
     */
    private var monthDates = ArrayList<String>()
    private var monthValues = ArrayList<Double>()
    private var latestBmiRecord: BmiRecord? = null

    /**
     * Divides by 100 and multiplies back, so 100f yields 100f. That value is the share of the bar
     * given to a gauge segment.
     */
    private fun scaleToPercent(rawPercent: Float): Float {
        return (rawPercent / 100f) * 100f
    }

    /**
     * Builds a one-colour gauge from the target-versus-start comparison and places the thumb by
     * the start weight. It reads latestWeight, firstWeight and weights, so it only has data to
     * show after initView has loaded them.
     */
    private fun setupSeekBar() {
        val weightMetricsItems = ArrayList<GaugeSegment>()

        if (latestWeight != null && firstWeight != null) {
            // Both in kilograms, as either may have been entered in pounds.
            val target = BmiUtils.toKilograms(this, latestWeight!!.typeTargetWeight, latestWeight!!.targetWeight)
            val start = BmiUtils.toKilograms(this, firstWeight!!.typeCurrentWeight, firstWeight!!.currentWeight)
            // Uses exact Float equality: a 70.0 kg target against a 70.0 kg start picks
            // gaugeEqual. Any difference picks the above or below colour, and one full-width
            // segment is added.
            if (target == start) {
                weightMetricsItems.add(GaugeSegment(R.color.gaugeEqual, scaleToPercent(100f)))
            } else if (target > start) {
                weightMetricsItems.add(GaugeSegment(R.color.gaugeAbove, scaleToPercent(100f)))
            } else if (target < start) {
                weightMetricsItems.add(GaugeSegment(R.color.gaugeBelow, scaleToPercent(100f)))
            }
        }


        mDataBinding.colorSeekBar.invalidate()
        // Replaces the segments with the new list, which is empty when either record is null.
        mDataBinding.colorSeekBar.setSegments(weightMetricsItems)
        // With no records or no first weight the thumb stays but is made fully transparent.
        if (weights.size <= 0 || firstWeight == null) {
            // mutate() keeps this alpha change on this bar's own drawable instead of a drawable
            // state shared by others inflated from the same resource.
            mDataBinding.colorSeekBar.thumb.mutate().alpha = 0
        } else {
            // Only this branch makes contentLayout visible; in the empty case it keeps the
            // visibility the layout gives it.
            mDataBinding.contentLayout.visibility = View.VISIBLE
            val firstWeightKg =
                BmiUtils.toKilograms(this, firstWeight!!.typeCurrentWeight, firstWeight!!.currentWeight).toDouble()
            Log.d("ntt", "innitDataToSeekbar: $firstWeightKg")
            Log.d("ntt", "innitDataToSeekbar progress: ${((firstWeightKg / 100) * 100).toInt()}")
            // Progress is kilograms out of 110, truncated: 165 kg gives 150.
            mDataBinding.colorSeekBar.progress = ((firstWeightKg / 110) * 100).toInt()
            // Restores full opacity in case an earlier pass hid the thumb.
            mDataBinding.colorSeekBar.thumb.mutate().alpha = 255
        }


        // consumeTouch returns true, so every touch is swallowed and the user cannot drag the
        // progress; the bar is display-only.
        mDataBinding.colorSeekBar.setOnTouchListener { v, event ->
            consumeTouch(v, event)
        }
    }

    /**
     * These handlers take the activity as a parameter because companion functions have no instance
     * of their own.
     */
    companion object {
        /**
         * Finishes this screen after starting the main one, so Back does not come here.
         */
        private fun navigateHome(activity: ResultWeightActivity, v: View?) {
            activity.showActivity(MainActivity::class.java)
            activity.finish()
        }

        private fun openHistory(activity: ResultWeightActivity, v: View?) {
            // Goes straight to history when there is no network or the history interstitial flag
            // is off. Otherwise it shows the interstitial first and navigates from its callback.
            if (!ConnectivityChecker(activity).isNetworkConnected() || !AdsConstant.isLoadInterHistory) {
                activity.showActivity(HistoryActivity::class.java)
                activity.finish()
            } else {
                AdsManager.getInstance()
                    .showInterstitial(activity, activity.getString(R.string.interHistoryAdUnit), true, object : AdCallbackBase() {
                        // Failure also navigates and finishes, so an ad that fails does not keep
                        // the user on this screen.
                        override fun onAdFailed(error: AdErrorInfo?) {
                            super.onAdFailed(error)
                            activity.showActivity(HistoryActivity::class.java)
                            activity.finish()
                        }

                        // Navigates and finishes in the same way as the failure path once the ad
                        // manager signals the next action.
                        override fun onNextAction() {
                            super.onNextAction()
                            activity.showActivity(HistoryActivity::class.java)
                            activity.finish()
                        }
                    })
            }
        }

        /**
         * Finishes this screen after opening the add-weight screen, like navigateHome.
         */
        private fun openAddWeight(activity: ResultWeightActivity, v: View?) {
            activity.showActivity(AddWeightActivity::class.java)
            activity.finish()
        }

        /**
         * Reports every touch as handled; used by the seekbar listener.
         */
        private fun consumeTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }

        /**
         * Does nothing until initView has found a first checked record. Unlike the other handlers,
         * it leaves this screen open under the edit screen.
         */
        private fun openEditWeight(activity: ResultWeightActivity, v: View?) {
            if (activity.firstWeight == null) return
            val bundle = Bundle()
            // The record travels under the key "model weight" and its id under "id weight".
            bundle.putParcelable("model weight", activity.firstWeight)
            bundle.putInt("id weight", activity.firstWeight!!.id)
            activity.showActivity(EditWeightActivity::class.java, bundle)
        }
    }

    /**
     * Inflates the native-ad layout and makes it the only child of containerFrame. AdsManager then
     * fills it from the given ad.
     */
    private fun showNativeAd(ad: NativeAd) {
        val adViewLayout = LayoutInflater.from(this).inflate(R.layout.layout_native_ad, null)
        // ad_container loses its background only when ads are enabled.
        if (AdsManager.getInstance().isAdsEnabled()) {
            val rlContainerLoadingAds: RelativeLayout =
                adViewLayout.findViewById(R.id.ad_container)
            rlContainerLoadingAds.background = null
        }
        // The cast requires the root of layout_native_ad to be a NativeAdView; any other root type
        // throws ClassCastException.
        val adView = adViewLayout as com.google.android.gms.ads.nativead.NativeAdView
        mDataBinding.containerFrame.removeAllViews()
        mDataBinding.containerFrame.addView(adViewLayout)
        AdsManager.getInstance().populateNativeAdView(ad, adView)
    }

    /**
     * Chooses one of three paths. With the screen's flag off, the container is emptied and hidden.
     * Otherwise a cached AdsConstant.nativeAll is reused, or, with none cached, a new ad is
     * requested for this screen's ad unit.
     */
    private fun loadNativeAd() {
        if (AdsConstant.isLoadNativeResultWeight) {
            if (AdsConstant.nativeAll != null) {
                // Copying to a local lets the null check hold, since the shared property could
                // change between the check and the use.
                val nativeAll = AdsConstant.nativeAll
                if (nativeAll != null) {
                    showNativeAd(nativeAll)
                }
            } else {
                AdsManager.getInstance()
                    .loadNativeAd(this, getString(R.string.nativeResultWeightAdUnit), object : NativeAdCallback() {
                        // Repeats the inflate-and-populate steps of showNativeAd for the newly
                        // loaded ad.
                        override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
                            val adViewLayout = LayoutInflater.from(this@ResultWeightActivity)
                                .inflate(R.layout.layout_native_ad, null)
                            if (AdsManager.getInstance().isAdsEnabled()) {
                                val rlContainerLoadingAds: RelativeLayout =
                                    adViewLayout.findViewById(R.id.ad_container)
                                rlContainerLoadingAds.background = null
                            }
                            val adView =
                                adViewLayout as com.google.android.gms.ads.nativead.NativeAdView
                            mDataBinding.containerFrame.removeAllViews()
                            mDataBinding.containerFrame.addView(adViewLayout)
                            AdsManager.getInstance().populateNativeAdView(unifiedNativeAd, adView)
                        }

                        // Load failure empties the container but leaves it visible, unlike the
                        // disabled case, which also sets it to GONE.
                        override fun onAdFailedToLoad() {
                            mDataBinding.containerFrame.removeAllViews()
                        }
                    })
            }
        } else {
            mDataBinding.containerFrame.removeAllViews()
            mDataBinding.containerFrame.visibility = View.GONE
        }
    }

    fun roundUpTwoDecimals(value: Double): Double {
        return try {
            val df = DecimalFormat("#.##")
            df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
            df.roundingMode = RoundingMode.CEILING
            val formatted = df.format(value)
            formatted.toDouble()
        } catch (e: Exception) {
            // nếu lỗi parse, hoặc giá trị không hợp lệ thì trả về giá trị ban đầu
            value
        }
    }

    /**
     * Wires the three buttons and infoText10 to the companion handlers, passing this activity
     * explicitly.
     */
    override fun bindViewModel() {
        mDataBinding.firstButton.setOnClickListener { v -> navigateHome(this, v) }
        mDataBinding.secondButton.setOnClickListener { v -> openHistory(this, v) }
        mDataBinding.thirdButton.setOnClickListener { v -> openAddWeight(this, v) }
        mDataBinding.infoText10.setOnClickListener { v -> openEditWeight(this, v) }


    }

    override fun getContentView(): Int {
        return R.layout.activity_result_weight
    }

    /**
     * Works in a fixed order: load, normalise dates, sort, build both series, fill labels, then
     * setupSeekBar. Each step reads what the one before it wrote.
     */
    override fun initView() {
        // The query runs on the calling thread, and the `!!` throws if getInstance returns null.
        weights =
            AppDatabase.getInstance(this)!!.weightDao.getAll()
        var language = LocaleManager.getSavedLanguage(this)
        if (language == null) language = "en"
        Log.e("XXXXX", language)
        // Matches when the saved code is a prefix of the two-letter code. "fr" gives French, but a
        // regional code such as "fr-FR" is not a prefix of "fr" and falls to the else branch,
        // giving English.
        var locale: Locale = when {
            "en".startsWith(language) -> {
                Locale("en")
            }

            "hi".startsWith(language) -> {
                Locale("hi")
            }

            "fr".startsWith(language) -> {
                Locale("fr")
            }

            "es".startsWith(language) -> {
                Locale("es")
            }

            "pt".startsWith(language) -> {
                Locale("pt")
            }

            "de".startsWith(language) -> {
                Locale("de")
            }

            else -> {
                Locale("en")
            }
        }
        // Each stored date is parsed with the app language's month names, or with the fallback
        // languages if that fails, then formatted again in English. If no language parses it, date
        // keeps the Date() it started with, so the record is rewritten with the current day.
        for (weightRecord in weights) {
            var date: Date = Date()
            // Both branches yield the same English formatter; the try only decides how date is
            // obtained.
            dateFormat = try {
                date = SimpleDateFormat("MMM d, yyyy", locale).parse(weightRecord.date)

                SimpleDateFormat("MMM d, yyyy", Locale("en"))

            } catch (_: Exception) {
                // fallback nếu không parse được
                val langList = listOf("en", "hi", "fr", "es", "pt", "de", "en")
                var success = false
                var lastError: Exception? = null
                // Tries English first, then the others. A success breaks out, and the last
                // exception is printed only when all of them fail.
                for (lang in langList) {
                    try {
                        val tryLocale = Locale(lang)
                        date = SimpleDateFormat("MMM d, yyyy", tryLocale).parse(weightRecord.date)

                        success = true
                        break
                    } catch (e: Exception) {
                        lastError = e
                    }
                }
                if (!success) lastError?.printStackTrace()
                SimpleDateFormat("MMM d, yyyy", Locale("en"))
            }
            // After the first record, parsing tries English first, then the fallback list.
            locale = Locale("en")
            var dateString = dateFormat.format(date)
            weightRecord.date = dateString
            dateString = dateFormat.format(date)
            weightRecord.date = dateString
        }
        // Parses the English strings back into Date, so the sort is chronological with the oldest
        // first. Zero or one record needs no sort.
        if (weights.size > 1) {
            weights.sortWith(Comparator<WeightRecord> { lhs, rhs ->
                val date = dateFormat.parse(lhs.date)
                val date2 = dateFormat.parse(rhs.date)
                compareValues(date, date2)
            })
        }

        // Called before the empty check, so the ad is requested whether or not any records exist.
        loadNativeAd()
        // Empty state: the value labels are hidden and secondLinearLayout is shown in their place.
        if (weights.size <= 0) {

            mDataBinding.fourthLinearLayout
                .setBackgroundDrawable(resources.getDrawable(R.drawable.bg_chart))
            mDataBinding.infoText8.visibility = View.INVISIBLE
            mDataBinding.secondLinearLayout.visibility = View.VISIBLE
            mDataBinding.infoText13.visibility = View.INVISIBLE
            mDataBinding.infoText14.visibility = View.INVISIBLE
            mDataBinding.infoText12.visibility = View.INVISIBLE
            mDataBinding.infoText11.visibility = View.INVISIBLE
            mDataBinding.infoText7.visibility = View.INVISIBLE
            mDataBinding.infoText9.visibility = View.INVISIBLE
            mDataBinding.infoText16.visibility = View.INVISIBLE
        } else {
            // Fills two series: one point per record, and one point per calendar month. Because
            // the list is sorted ascending, the later entry of a month replaces the earlier one
            // and moves to the end. Two entries in one month of 150 and 148 kg leave only 148.
            val size = weights.size
            for (i in 0 until size) {
                val entryWeight = BmiUtils.toKilograms(
                    this,
                    weights[i].typeCurrentWeight,
                    weights[i].currentWeight
                ).toDouble()
                dateLabels.add(weights[i].date)

                weightValues.add(entryWeight)
                // The language and locale are looked up again for every record, using the same
                // prefix mapping as at the top of initView.
                var language: String? = LocaleManager.getSavedLanguage(this)
                if (language == null) language = "en"
                Log.e("XXXXX", language)
                var locale: Locale = when {
                    "en".startsWith(language) -> {
                        Locale("en")
                    }

                    "hi".startsWith(language) -> {
                        Locale("hi")
                    }

                    "fr".startsWith(language) -> {
                        Locale("fr")
                    }

                    "es".startsWith(language) -> {
                        Locale("es")
                    }

                    "pt".startsWith(language) -> {
                        Locale("pt")
                    }

                    "de".startsWith(language) -> {
                        Locale("de")
                    }

                    else -> {
                        Locale("en")
                    }
                }
                // The dates are English by now, so parsing with another app language can fail when
                // its month names differ. The fallback list, which starts with English, then
                // recovers the date.
                var entryDate: Date = Date()
                var parsed = false
                try {
                    entryDate =
                        SimpleDateFormat("MMM d, yyyy", locale)
                            .parse(weights[i].date)
                    parsed = true
                } catch (_: Exception) {
                }
                if (!parsed) {
                    val langList = listOf("en", "hi", "fr", "es", "pt", "de", "en")
                    var lastError: Exception? = null
                    for (lang in langList) {
                        // locale stays set to the language that succeeded, and the month scan
                        // below starts with it.
                        locale = Locale(lang)
                        try {
                            entryDate =
                                SimpleDateFormat("MMM d, yyyy", locale)
                                    .parse(weights[i].date)
                            lastError = null
                            break
                        } catch (e: Exception) {
                            lastError = e
                        }
                    }
                    lastError?.printStackTrace()
                }
                // Calendar months are 0-based, so +1 makes January 1. Only year and month decide
                // the grouping below.
                val calendar = Calendar.getInstance()
                calendar.time = entryDate
                val day = calendar[Calendar.DATE]
                val month = calendar[Calendar.MONTH] + 1
                val year = calendar[Calendar.YEAR]

                // Check trong danh sach da ton tai yyyy/mm chua
                if (monthDates.size > 0) {
                    var monthFound = false
                    var dateToRemove = ""
                    var weightToRemove = 0.0
                    // A linear scan parses each stored month label back into a date and stops at
                    // the first one with the same year and month.
                    for (j in monthDates.indices) {
                        var dateTmp: Date = Date()
                        var parsed = false
                        try {
                            dateTmp = SimpleDateFormat("MMM d, yyyy", locale)
                                .parse(monthDates[j])
                            parsed = true
                        } catch (_: Exception) {
                        }
                        if (!parsed) {
                            val langList = listOf("en", "hi", "fr", "es", "pt", "de", "en")
                            var lastError: Exception? = null
                            for (lang in langList) {
                                locale = Locale(lang)
                                try {
                                    dateTmp = SimpleDateFormat("MMM d, yyyy", locale)
                                        .parse(monthDates[j])
                                    lastError = null
                                    break
                                } catch (e: Exception) {
                                    lastError = e
                                }
                            }
                            lastError?.printStackTrace()
                        }
                        val calendarTmp = Calendar.getInstance()
                        calendarTmp.time = dateTmp
                        val listedDay = calendarTmp[Calendar.DATE]
                        val listedMonth = calendarTmp[Calendar.MONTH] + 1
                        val listedYear = calendarTmp[Calendar.YEAR]
                        if (listedYear == year && listedMonth == month) {
                            dateToRemove = monthDates[j]
                            weightToRemove = monthValues[j]
                            monthFound = true
                            break
                        }
                    }
                    if (monthFound) {
                        // The value is removed by the index of dateToRemove before the date itself
                        // is removed, which keeps the two lists aligned. The new entry then goes
                        // to the end of both lists.
                        monthValues.removeAt(monthDates.indexOf(dateToRemove))
                        monthDates.remove(dateToRemove)
                        monthDates.add(weights[i].date)
                        monthValues.add(entryWeight)
                    } else {
                        monthDates.add(weights[i].date)
                        monthValues.add(entryWeight)
                    }
                } else {
                    monthDates.add(weights[i].date)
                    monthValues.add(entryWeight)
                }
            }

            // Fetched only when records exist; with an empty table both stay null and setupSeekBar
            // hides the thumb.
            latestWeight = AppDatabase.getInstance(this)!!.weightDao.getLatest()
            firstWeight = AppDatabase.getInstance(this)!!.weightDao.getFirstChecked()

            mDataBinding.fourthLinearLayout
                .setBackgroundDrawable(resources.getDrawable(R.drawable.bg_chart))
            mDataBinding.infoText8.visibility = View.VISIBLE
            mDataBinding.secondLinearLayout.visibility = View.GONE
            mDataBinding.infoText13.visibility = View.VISIBLE
            mDataBinding.infoText14.visibility = View.VISIBLE
            mDataBinding.infoText12.visibility = View.VISIBLE
            mDataBinding.infoText11.visibility = View.VISIBLE
            mDataBinding.infoText7.visibility = View.VISIBLE
            mDataBinding.infoText9.visibility = View.VISIBLE
            mDataBinding.infoText16.visibility = View.VISIBLE

            Log.d("ntt", "initView: $latestWeight")
            // Labels are filled only when both records exist. Otherwise they are made visible but
            // keep the text the layout gives them.
            if (latestWeight != null) {
                if (firstWeight != null) {
                    val beforeWeight =
                        BmiUtils.toKilograms(this, firstWeight!!.typeCurrentWeight, firstWeight!!.currentWeight)
                    val initWeight =
                        BmiUtils.toKilograms(this, firstWeight!!.typeCurrentWeight, firstWeight!!.currentWeight)
                    val currentWeight = BmiUtils.toKilograms(

                        this, latestWeight!!.typeCurrentWeight,
                        latestWeight!!.currentWeight
                    )
                    val targetWeight = BmiUtils.toKilograms(

                        this, latestWeight!!.typeTargetWeight, latestWeight!!.targetWeight
                    )
                    val latestHeight =
                        BmiUtils.convertHeight(
                            this,
                            firstWeight!!.typeHeight, firstWeight!!.height
                        )
                    // Mean of the initial and the target weight, in kg: 150 and 140 give 145.0.
                    val averageWeight = (targetWeight + initWeight) / 2
                    // Target minus start, so 140 against 150 gives -10.0, shown in green; zero or
                    // a gain shows "+" in red. The value is shown unrounded.
                    val diff = targetWeight - initWeight
                    // Start minus current, so a drop from 150 to 147 gives 3.0, shown as "+3.0"
                    // and unrounded.
                    val lostSoFar = initWeight - currentWeight



                    // The start, current and target weights each pass through roundUpTwoDecimals
                    // before display.
                    mDataBinding.infoText8.text = roundUpTwoDecimals(beforeWeight).toString()
                    mDataBinding.infoText13.text =
                        roundUpTwoDecimals(currentWeight).toString()
                    mDataBinding.infoText14.text =
                        roundUpTwoDecimals(targetWeight).toString()
                    if (diff >= 0) {
                        mDataBinding.infoText12.text = "+$diff"
                        mDataBinding.infoText12.setTextColor(resources.getColor(R.color.red))
                    } else {
                        mDataBinding.infoText12.text = diff.toString()
                        mDataBinding.infoText12.setTextColor(resources.getColor(R.color.green))
                    }

                    // Maps the target weight onto 0..1 against 210 kg, so 168 kg gives 0.8. Weights
                    // above 210 kg give more than 1, and nothing here clamps the value.
                    val rangeFrom0To1 = (roundUpTwoDecimals(targetWeight).toFloat() / 210f)
                    // The marker image's horizontal bias moves it along its ConstraintLayout. The
                    // params are assigned back so the change is applied.
                    val params = mDataBinding.secondImage.layoutParams as ConstraintLayout.LayoutParams
                    params.horizontalBias = rangeFrom0To1
                    mDataBinding.secondImage.layoutParams = params
                    // Shows the height from the first record, as returned by
                    // BmiUtils.convertHeight for that record's unit and value.
                    mDataBinding.infoText11.text = latestHeight.toString()
                    mDataBinding.infoText7.text = averageWeight.toString()
                    if (lostSoFar >= 0) {
                        mDataBinding.infoText9.text = "+$lostSoFar"
                    } else {
                        mDataBinding.infoText9.text = lostSoFar.toString()
                    }

                    // Only the gender of the latest BMI record is used. With no record, gender is
                    // null, matches neither string and leads to the default avatar.
                    latestBmiRecord = AppDatabase.getInstance(this)!!.bmiDao.getLatest()
                    val gender = latestBmiRecord?.gender

                    // Gender is compared with string resources in the current locale, so a stored
                    // value matches only when it equals that text exactly.
                    if (gender == resources.getString(R.string.resultStatusPrimary)) {
                        mDataBinding.thirdImage.setImageDrawable(resources.getDrawable(R.drawable.ic_avatar_male))
                    } else if (gender == resources.getString(R.string.resultStatusSecondary)) {
                        mDataBinding.thirdImage.setImageDrawable(resources.getDrawable(R.drawable.ic_avatar_female))
                    } else {
                        mDataBinding.thirdImage.setImageDrawable(resources.getDrawable(R.drawable.ic_avatar_default))
                    }

                }
            }
        }

        // Runs in both the empty and the filled case, and handles missing records by itself.
        setupSeekBar()

    }

    /**
     * Gives BaseActivity the view model class for this screen.
     */
    override fun createViewModel(): Class<ResultWeightViewModel> {
        return ResultWeightViewModel::class.java
    }
}
