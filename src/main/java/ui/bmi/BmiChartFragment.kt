/*
 * Shows the stored BMI history as a bar chart, with a summary panel and a colored gauge for one
 * record. initViews loads every record from the database, rewrites each date as English "MMM d,
 * yyyy" by trying several locales, sorts the list and computes each BMI. From that it builds two
 * sets of parallel lists: one bar per record, and one bar per calendar month. A broadcast with
 * action "ACTION_FILTER_BMI" switches the chart between the two series and swaps barRecords with
 * it, so ChartValueListener can map a tapped bar's index back to its record. Every parse attempt
 * reassigns the shared dateFormat field, and later parsing in the sort and in drawChart uses
 * whichever format was set last.
 */
package ui.bmi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.bmi.BmiUtils
import comparison.DateComparator
import app.binding.FragmentBmiBinding
import model.GaugeSegment
import model.BmiRecord
import com.elvora.stracker.bodydiary.R
import app.util.LocaleManager
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.base.BaseFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.Locale

class BmiChartFragment : BaseFragment<ChartViewModel, FragmentBmiBinding>() {

    /**
     * Replaced by the DAO list in initViews. Its dates are then rewritten in place and the list is
     * sorted, so both per-record series and barRecords follow this order.
     */
    private var records: MutableList<BmiRecord> = ArrayList()
    /**
     * Fetched with its own getLatest query rather than taken from records. It drives the panel
     * text, the key icon listeners and the gauge thumb.
     */
    private var latestRecord: BmiRecord? = null
    /**
     * Shared formatter that every parse attempt reassigns. The sort comparator and drawChart parse
     * with whatever pattern and locale it was last left on, so the order of those assignments
     * matters.
     */
    private var dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)

    /**
     * Parallel lists with one entry per record in sorted order: the English date text and the
     * computed BMI. Index i of each matches records[i].
     */
    private val recordDates = ArrayList<String>()
    private val recordBmis = ArrayList<Double>()
    /**
     * Parallel to uniqueDates and uniqueRecords: one BMI, date and record per calendar month, kept
     * at the same index in all three lists.
     */
    private val uniqueBmis = ArrayList<Double>()
    private val uniqueDates = ArrayList<String>()
    // The record behind each monthly bar, and the records behind the bars on show.
    private val uniqueRecords = ArrayList<BmiRecord>()
    /**
     * Starts as the empty list first held by records, so initViews must point it again at the
     * loaded list once records is replaced.
     */
    private var barRecords: List<BmiRecord> = records

    /**
     * Switches the chart between the per-record and monthly series. barRecords is set before
     * drawChart, so a tap on the new bars reads from the matching list.
     */
    private val filterReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as 0 and shows every record; any other value shows the monthly
            // series.
            val filterType = intent.getIntExtra("filter bmi", 0)
            if (filterType == 0) {
                barRecords = records
                drawChart(dataBinding.barchartBmi, recordBmis, recordDates)
            } else {
                barRecords = uniqueRecords
                drawChart(dataBinding.barchartBmi, uniqueBmis, uniqueDates)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bmi
    }

    override fun getViewModelClass(): Class<ChartViewModel> {
        return ChartViewModel::class.java
    }

    override fun initData() {

    }

    /**
     * Loads, normalizes and sorts the records, builds both chart series, then fills the panel and
     * gauge. DAO calls are made directly from this method.
     */
    override fun initViews() {
        // A view made again for this fragment (back from the back stack) starts from empty lists.
        recordDates.clear()
        recordBmis.clear()
        uniqueBmis.clear()
        uniqueDates.clear()
        uniqueRecords.clear()
        // The overload with a flag argument exists from Android 13 (TIRAMISU); earlier versions
        // register with the two-argument call. Each registration pairs with the unregister in
        // onDestroyView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                filterReceiver,
                IntentFilter("ACTION_FILTER_BMI"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireContext().registerReceiver(
                filterReceiver,
                IntentFilter("ACTION_FILTER_BMI")
            )
        }

        val database = AppDatabase.getInstance(requireContext())!!
        records = database.bmiDao.getAll()
        // Needed because reassigning records above leaves barRecords on the old empty list.
        barRecords = records

        // A missing saved language counts as English. Each branch tests whether the two-letter
        // code starts with the saved value, so "fr" picks French, while a longer tag such as
        // "fr-CA" matches no branch and falls to English.
        var language = LocaleManager.getSavedLanguage(requireContext())
        if (language == null) language = "en"
        Log.e("XXXXX", language)
        var locale = when {
            "en".startsWith(language) -> { Locale("en") }
            "hi".startsWith(language) -> { Locale("hi") }
            "fr".startsWith(language) -> { Locale("fr") }
            "es".startsWith(language) -> { Locale("es") }
            "pt".startsWith(language) -> { Locale("pt") }
            "de".startsWith(language) -> { Locale("de") }
            else -> { Locale("en") }
        }
        // Stored dates may have been written in any supported language; normalize them to English
        for (i in records.indices) {
            // If every attempt fails, parsedDate keeps the current time from this Date(), so the
            // record is rewritten with today's date.
            var parsedDate = Date()
            // Try locale first (the saved language for the first record, English for later ones, as
            // set below), then each supported locale in turn. English is also tried second and last.
            try {
                dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                parsedDate = dateFormat.parse(records[i].date)
            } catch (e: Exception) {
                try {
                    dateFormat = SimpleDateFormat("MMM d, yyyy", Locale("en"))
                    parsedDate = dateFormat.parse(records[i].date)
                } catch (e: Exception) {
                    try {
                        dateFormat = SimpleDateFormat("MMM d, yyyy", Locale("hi"))
                        parsedDate = dateFormat.parse(records[i].date)
                    } catch (e: Exception) {
                        try {
                            dateFormat = SimpleDateFormat("MMM d, yyyy", Locale("fr"))
                            parsedDate = dateFormat.parse(records[i].date)
                        } catch (e: Exception) {
                            try {
                                dateFormat = SimpleDateFormat("MMM d, yyyy", Locale("es"))
                                parsedDate = dateFormat.parse(records[i].date)
                            } catch (e: Exception) {
                                try {
                                    dateFormat = SimpleDateFormat("MMM d, yyyy", Locale("pt"))
                                    parsedDate = dateFormat.parse(records[i].date)
                                } catch (e: Exception) {
                                    try {
                                        dateFormat = SimpleDateFormat("MMM d, yyyy", Locale("de"))
                                        parsedDate = dateFormat.parse(records[i].date)
                                    } catch (e: Exception) {
                                        try {
                                            dateFormat = SimpleDateFormat("MMM d, yyyy", Locale("en"))
                                            parsedDate = dateFormat.parse(records[i].date)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            locale = Locale("en")
            // dateFormat leaves the loop as English "MMM d, yyyy", and the comparator below relies
            // on it to read the dates written here.
            dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
            val newDate = dateFormat.format(parsedDate)
            // Only the in-memory record changes; nothing in this method writes it back to the
            // database.
            records[i].date = newDate
        }
        if (records.size > 1) {
            // Sorting only after every date is in English lets a single formatter read them all.
            // The order is whatever DateComparator gives for the parsed dates, and a date that
            // cannot be parsed throws out of the sort.
            records.sortWith(object : Comparator<BmiRecord> {
                override fun compare(o1: BmiRecord?, o2: BmiRecord?): Int {
                    var date1 = dateFormat.parse(o1?.date)
                    var date2 = dateFormat.parse(o2?.date)
                    return DateComparator.compare(date1, date2)
                }
            })
        }
        dataBinding.totalLabel.setSelected(true)
        if (records.size > 0) {
            for (i in 0 until records.size) {
                val record = records[i]
                val calendar = Calendar.getInstance()
                // BMI comes from the weight converted to kilograms and the height normalized for
                // the record's unit types. The same three BmiUtils calls are repeated for the
                // latest record and for tapped bars.
                val weight = BmiUtils.toKilograms(requireContext(), record.typeWeight, record.weight)
                val height = BmiUtils.normalizeHeight(requireContext(), record.typeHeight, record.height)
                val bmi = BmiUtils.calculateBmi(weight, height)
                var language = LocaleManager.getSavedLanguage(requireContext())
                if (language == null) language = "en"
                Log.e("XXXXX", language)
                var locale = when {
                    "en".startsWith(language) -> { Locale("en") }
                    "hi".startsWith(language) -> { Locale("hi") }
                    "fr".startsWith(language) -> { Locale("fr") }
                    "es".startsWith(language) -> { Locale("es") }
                    "pt".startsWith(language) -> { Locale("pt") }
                    "de".startsWith(language) -> { Locale("de") }
                    else -> { Locale("en") }
                }
                var date = Date()
                // Record dates are English by now, so when the saved language is not English the
                // first attempt can fail and the next one tries English. The locale that succeeded
                // stays in both locale and dateFormat, and the month search below starts from it.
                try {
                    dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                    date = dateFormat.parse(record.date)
                } catch (e: Exception) {
                    try {
                        locale = Locale("en")
                        dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                        date = dateFormat.parse(record.date)
                    } catch (e: Exception) {
                        try {
                            locale = Locale("hi")
                            dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                            date = dateFormat.parse(record.date)
                        } catch (e: Exception) {
                            try {
                                locale = Locale("fr")
                                dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                date = dateFormat.parse(record.date)
                            } catch (e: Exception) {
                                try {
                                    locale = Locale("es")
                                    dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                    date = dateFormat.parse(record.date)
                                } catch (e: Exception) {
                                    try {
                                        locale = Locale("pt")
                                        dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                        date = dateFormat.parse(record.date)
                                    } catch (e: Exception) {
                                        try {
                                            locale = Locale("de")
                                            dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                            date = dateFormat.parse(record.date)
                                        } catch (e: Exception) {
                                            try {
                                                locale = Locale("en")
                                                dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                                date = dateFormat.parse(record.date)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // If every parse failed, date is the current time, so the record is grouped under
                // the current month.
                calendar.time = date
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val month = calendar.get(Calendar.MONTH) + 1
                val year = calendar.get(Calendar.YEAR)

                // Keep one entry per month: a later record replaces the earlier one of the same month
                if (uniqueDates.size > 0) {
                    // Linear scan of the months kept so far. The first entry with the same year
                    // and month is taken; the day is not compared.
                    var existFlag = false
                    var oldbmi: Double = 0.0
                    var oldDate = ""
                    for (j in 0 until uniqueDates.size) {
                        // Each kept date is parsed again from its text, trying the current locale
                        // first and then the same fallback chain.
                        var date = Date();
                        try {
                            dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                            date = dateFormat.parse(uniqueDates.get(j))
                        } catch (e: Exception) {
                            try {
                                locale = Locale("en")
                                dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                date = dateFormat.parse(uniqueDates.get(j))
                            } catch (e: Exception) {
                                try {
                                    locale = Locale("hi")
                                    dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                    date = dateFormat.parse(uniqueDates.get(j))
                                } catch (e: Exception) {
                                    try {
                                        locale = Locale("fr")
                                        dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                        date = dateFormat.parse(uniqueDates.get(j))
                                    } catch (e: Exception) {
                                        try {
                                            locale = Locale("es")
                                            dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                            date = dateFormat.parse(uniqueDates.get(j))
                                        } catch (e: Exception) {
                                            try {
                                                locale = Locale("pt")
                                                dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                                date = dateFormat.parse(uniqueDates.get(j))
                                            } catch (e: Exception) {
                                                try {
                                                    locale = Locale("de")
                                                    dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                                    date = dateFormat.parse(uniqueDates.get(j))
                                                } catch (e: Exception) {
                                                    try {
                                                        locale = Locale("en")
                                                        dateFormat = SimpleDateFormat("MMM d, yyyy", locale)
                                                        date = dateFormat.parse(uniqueDates.get(j))
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        val entryCalendar = Calendar.getInstance()
                        entryCalendar.time = date
                        val entryDay = entryCalendar.get(Calendar.DAY_OF_MONTH)
                        val entryMonth = entryCalendar.get(Calendar.MONTH) + 1
                        val entryYear = entryCalendar.get(Calendar.YEAR)
                        if (entryYear == year && entryMonth == month) {
                            existFlag = true
                            oldbmi = uniqueBmis.get(j)
                            oldDate = uniqueDates.get(j)
                            break
                        } else {
                            continue
                        }
                    }
                    // Example: with kept dates Jan 3, 2024 and Feb 2, 2024, a record dated Jan 20,
                    // 2024 matches index 0. Jan 3 is dropped from all three lists and Jan 20 is
                    // appended after Feb 2.
                    if (existFlag) {
                        // The month's BMI and record go at its date's index, as another month
                        // may hold the same BMI.
                        val oldIndex = uniqueDates.indexOf(oldDate)
                        uniqueBmis.removeAt(oldIndex)
                        uniqueRecords.removeAt(oldIndex)
                        uniqueDates.remove(oldDate)
                        // The replacement is appended at the end rather than put back at the old
                        // index, so the monthly series is ordered by the record that last updated
                        // each month.
                        uniqueDates.add(record.date)
                        uniqueBmis.add(bmi)
                        uniqueRecords.add(record)
                    } else {
                        uniqueDates.add(record.date)
                        uniqueBmis.add(bmi)
                        uniqueRecords.add(record)
                    }
                } else {
                    uniqueBmis.add(bmi)
                    uniqueDates.add(record.date)
                    uniqueRecords.add(record)
                }
                // Every record enters the per-record series, whether or not it replaced a month.
                recordDates.add(record.date)
                recordBmis.add(bmi)
            }
            val appDatabase = AppDatabase.getInstance(requireContext())!!
            // The latest record comes from its own query, so it need not be the last bar in the
            // chart.
            latestRecord = appDatabase.bmiDao.getLatest()
            // With records: filled panel, BMI and category labels shown, and the empty-state right
            // panel hidden.
            dataBinding.leftPanel.setBackgroundDrawable(resources.getDrawable(R.drawable.panel_background))
            dataBinding.minLabel.visibility = View.VISIBLE
            dataBinding.rightPanel.visibility = View.GONE
            dataBinding.totalLabel.visibility = View.VISIBLE
            if (latestRecord != null) {
                val weight = BmiUtils.toKilograms(requireContext(), latestRecord!!.typeWeight, latestRecord!!.weight)
                val height = BmiUtils.normalizeHeight(requireContext(), latestRecord!!.typeHeight, latestRecord!!.height)
                val bmi = BmiUtils.calculateBmi(weight, height)
                // The category text and the color both come from the same BMI. minLabel shows the
                // full Double, not a rounded one.
                val category = getBmiCategory(bmi)
                val color = BmiUtils.getBmiColor(requireContext(), bmi)
                dataBinding.minLabel.setTextColor(color)
                dataBinding.totalLabel.setTextColor(color)
                dataBinding.minLabel.setText("$bmi")
                dataBinding.totalLabel.setText(category)
                // idLabel, averageLabel and maxLabel get the id, the converted weight and the
                // normalized height, in that order, whatever their names suggest.
                dataBinding.idLabel.setText(latestRecord!!.id.toString())
                dataBinding.averageLabel.setText(weight.toString())
                dataBinding.maxLabel.setText(height.toString())
                Log.d("Nolan", "gender =  " + latestRecord?.gender)
                // Gender is matched against the string resources of the current language. Any
                // other stored value gets the default avatar.
                when {
                    latestRecord?.gender == resources.getString(R.string.gender_male) -> {
                        dataBinding.arrowIcon.setImageDrawable(resources.getDrawable(R.drawable.avatar_male))
                    }

                    latestRecord?.gender == resources.getString(R.string.gender_female) -> {
                        dataBinding.arrowIcon.setImageDrawable(resources.getDrawable(R.drawable.avatar_female))
                    }

                    else -> {
                        dataBinding.arrowIcon.setImageDrawable(resources.getDrawable(R.drawable.avatar_default))
                    }
                }
            }
            // The key icon and the tap that dismisses it are wired only when a latest record
            // exists.
            if (latestRecord != null) {
                dataBinding.iconView.visibility = View.VISIBLE
                dataBinding.iconView.setOnClickListener { showScaleKey(it) }
                dataBinding.rootLayout.setOnClickListener { hideScaleKey(it) }
            }
            // The per-record series is shown first, which matches barRecords = records set
            // earlier.
            drawChart(dataBinding.barchartBmi, recordBmis, recordDates)
        } else {
            // No records: empty panel, labels hidden, right panel shown, and no chart is drawn.
            dataBinding.leftPanel.setBackgroundDrawable(resources.getDrawable(R.drawable.empty_panel_background))
            dataBinding.minLabel.visibility = View.INVISIBLE
            dataBinding.rightPanel.visibility = View.VISIBLE
            dataBinding.totalLabel.visibility = View.INVISIBLE
            dataBinding.arrowIcon.setImageDrawable(requireContext().resources.getDrawable(R.drawable.avatar_default))
        }
        // Called in both branches. It reads latestRecord, which is set only in the branch with
        // records.
        setupBmiSlider()
    }

    /**
     * A tap on rootLayout hides rootLayout itself. iconView stays visible so the key can be opened
     * again.
     */
    private fun hideScaleKey(view: View) {
        dataBinding.iconView.visibility = View.VISIBLE
        dataBinding.rootLayout.visibility = View.GONE
    }

    /**
     * Makes rootLayout visible again; iconView stays visible either way.
     */
    private fun showScaleKey(view: View) {
        dataBinding.rootLayout.visibility = View.VISIBLE
        dataBinding.iconView.visibility = View.VISIBLE
    }

    private fun setupBmiSlider() {
        // The gauge maps BMI 0 to 50 onto progress 0 to 100. The eight values passed add up to 50,
        // with running totals of 16, 17, 18.5, 24.9, 29.8, 34.7, 39.6 and 50, so the segment ends
        // sit near the bands in getBmiCategory.
        val segments = ArrayList<GaugeSegment>()
        segments.add(GaugeSegment(R.color.colorSegment1, toSliderProgress(16.0f)))
        segments.add(GaugeSegment(R.color.colorSegment2, toSliderProgress(1.0f)))
        segments.add(GaugeSegment(R.color.colorSegment3, toSliderProgress(1.5f)))
        segments.add(GaugeSegment(R.color.colorSegment4, toSliderProgress(6.4f)))
        segments.add(GaugeSegment(R.color.colorSegment5, toSliderProgress(4.9f)))
        segments.add(GaugeSegment(R.color.colorSegment6, toSliderProgress(4.9f)))
        segments.add(GaugeSegment(R.color.colorSegment7, toSliderProgress(4.9f)))
        segments.add(GaugeSegment(R.color.colorSegment8, toSliderProgress(10.4f)))

        dataBinding.colorSeekBar.invalidate()
        dataBinding.colorSeekBar.setSegments(segments)

        if (records.size > 0) {
            dataBinding.colorSeekBar.visibility = View.VISIBLE
            // This relies on getLatest returning a record whenever records is non-empty; a
            // null here throws.
            val latest = latestRecord!!
            val weightInKg = BmiUtils.toKilograms(requireContext(), latest.typeWeight, latest.weight)
            val heightInCm = BmiUtils.normalizeHeight(requireContext(), latest.typeHeight, latest.height)
            val bmi = BmiUtils.calculateBmi(weightInKg, heightInCm)
            // Example: BMI 22.5 gives 22.5 / 50 * 100 = 45. toInt truncates, so 22.49 gives 44.
            dataBinding.colorSeekBar.progress = (bmi / 50 * 100).toInt()
            // mutate() keeps this alpha change off other users of the same drawable state. The
            // thumb is opaque when there is data and fully transparent otherwise.
            dataBinding.colorSeekBar.thumb.mutate().setAlpha(255)
        } else {
            dataBinding.colorSeekBar.thumb.mutate().setAlpha(0)
        }

        // Returning true consumes every touch, so the user cannot move the thumb; progress changes
        // only from code.
        dataBinding.colorSeekBar.setOnTouchListener { view, event -> true }
    }

    /**
     * Converts a BMI amount to gauge units: 16 becomes 32 and 1.5 becomes 3.
     */
    private fun toSliderProgress(value: Float): Float {
        return value / 50 * 100
    }

    private fun getBmiCategory(bmiValue: Double): String {
        // Bands are in tenths, so the value rounded up to two decimals is cut to one: 24.95 is 24.9.
        // Anything not caught by a band below falls through to class III.
        val roundedBmi = Math.floor(roundBmi(bmiValue) * 10) / 10
        if (roundedBmi < 16) {
            return resources.getString(R.string.severe_thinness)
        } else if (16 <= roundedBmi && roundedBmi <= 16.9) {
            return resources.getString(R.string.moderate_thinness)
        } else if (17 <= roundedBmi && roundedBmi <= 18.4) {
            return resources.getString(R.string.mild_thinness)
        } else if (18.5 <= roundedBmi && roundedBmi <= 24.9) {
            return resources.getString(R.string.normal)
        } else if (25 <= roundedBmi && roundedBmi <= 29.9) {
            return resources.getString(R.string.overweight)
        } else if (30 <= roundedBmi && roundedBmi <= 34.9) {
            return resources.getString(R.string.obese_class_i)
        } else if (35 <= roundedBmi && roundedBmi <= 39.9) {
            return resources.getString(R.string.obese_class_ii)
        }
        return resources.getString(R.string.obese_class_iii)
    }

    /**
     * Configures the chart and its axes, then builds the bars from values. labels must be parallel
     * to values and readable by the current dateFormat, because parse throws on text it cannot
     * read.
     */
    private fun drawChart(chart: BarChart, values: ArrayList<Double>, labels: ArrayList<String>) { // Description and Others
        chart.description.isEnabled = false
        chart.setPinchZoom(false)
        chart.setDrawBarShadow(false)
        chart.setDrawGridBackground(false)
        chart.setGridBackgroundColor(Color.TRANSPARENT)
        chart.isScaleYEnabled = false
        chart.setExtraBottomOffset(30f)
        chart.setExtraTopOffset(8f)
        // Legend
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        // Sets at least 7x horizontal zoom and at most 10 x units on screen, so a long history
        // scrolls sideways.
        chart.setScaleMinima(7f, 1f)
        chart.setVisibleXRangeMaximum(10f)
        chart.setFitBars(true)
        chart.setOnChartValueSelectedListener(ChartValueListener(chart, this))
        val dateList = ArrayList<String>()
        // Each label is the short month in the saved language plus the day, with the year dropped.
        // In English, a stored "Mar 7, 2024" shows as "Mar 7".
        for (i in labels.indices) {
            val date = dateFormat.parse(labels[i])
            val calendar = Calendar.getInstance()
            calendar.time = date
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            var language = LocaleManager.getSavedLanguage(requireContext())
            if (language == null) language = "en"
            Log.e("XXXXX", language)
            var locale = when {
                "en".startsWith(language) -> { Locale("en") }
                "hi".startsWith(language) -> { Locale("hi") }
                "fr".startsWith(language) -> { Locale("fr") }
                "es".startsWith(language) -> { Locale("es") }
                "pt".startsWith(language) -> { Locale("pt") }
                "de".startsWith(language) -> { Locale("de") }
                else -> { Locale("en") }
            }
            val monthDate = SimpleDateFormat("MMM", locale).format(calendar.time)
            dateList.add(monthDate + " " + day)
        }
        val xAxis = chart.xAxis
        // IndexAxisValueFormatter shows label i under the bar at x = i, so dateList must keep the
        // order of values.
        xAxis.valueFormatter = IndexAxisValueFormatter(dateList)
        xAxis.typeface = ResourcesCompat.getFont(requireContext(), R.font.chart_font)
        xAxis.textColor = Color.parseColor("#323232")
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.textSize = 10f
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.isEnabled = true
        xAxis.setAxisLineColor(Color.parseColor("#B8BDBE"))
        xAxis.yOffset = 8f
        // Left axis
        val leftAxis: YAxis = chart.axisLeft
        leftAxis.typeface = ResourcesCompat.getFont(requireContext(), R.font.chart_font)
        leftAxis.textColor = Color.parseColor("#323232")
        leftAxis.textSize = 8f
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.valueFormatter = I2.d_2()
        leftAxis.enableGridDashedLine(5f, 5f, 0f)
        leftAxis.isEnabled = true
        leftAxis.spaceTop = 35f
        // The left axis is fixed at 0 to 200 whatever the data, so a BMI of 25 reaches one eighth
        // of the height.
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 200f
        leftAxis.setAxisLineColor(Color.TRANSPARENT)
        leftAxis.xOffset = 20f
        // Data
        val dataSets = buildBarDataSets(values)
        val barData = BarData(dataSets)
        chart.data = barData
        barData.barWidth = 0.3f
        // The axis starts at -0.3, past half the 0.3 bar width, so the first bar at x = 0 is not
        // cut at the left edge. The right end is at 50, or at the last bar when there are more.
        chart.xAxis.axisMinimum = -0.3f
        chart.xAxis.axisMaximum = maxOf(50f, values.size.toFloat())
        chart.animateY(1000)
        chart.invalidate()
    }

    /**
     * Puts one entry per value at x = index, colored from its BMI through BmiUtils.getBmiColor.
     * All entries go into a single data set, so an entry's index equals its bar position.
     */
    private fun buildBarDataSets(values: ArrayList<Double>): ArrayList<IBarDataSet> {
        val dataSets = ArrayList<IBarDataSet>()
        val barEntries = ArrayList<BarEntry>()
        val colors = ArrayList<Int>()
        for (i in values.indices) {
            barEntries.add(BarEntry(i.toFloat(), values[i].toFloat()))
            colors.add(BmiUtils.getBmiColor(requireContext(), values[i]))
        }
        val barDataSet = BarDataSet(barEntries, getString(R.string.bmiLabel))
        barDataSet.valueFormatter = DefaultValueFormatter(0)
        barDataSet.valueTextSize = 10f
        barDataSet.valueTypeface = ResourcesCompat.getFont(requireContext(), R.font.chart_font)
        barDataSet.setColors(colors)
        barDataSet.valueFormatter = BarValueFormatter()
        dataSets.add(barDataSet)
        return dataSets
    }

    /**
     * US symbols keep a dot as the decimal separator in every language. "#.##" allows at most two
     * decimals, so 22.456 shows as 22.46 and 22.0 as 22.
     */
    class BarValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val symbols = DecimalFormatSymbols(Locale.US)
            return DecimalFormat("#.##", symbols).format(value).toString()
        }
    }

    fun roundBmi(bmiValue: Double): Double {
        try {
            val decimalFormat = DecimalFormat("#.##")
            decimalFormat.roundingMode = RoundingMode.CEILING
            return decimalFormat.format(bmiValue).toDouble()
        } catch (e: Exception) {
            return bmiValue
        }
    }

    /**
     * Holds the chart and the fragment so a tap can refill the panel and the gauge from the tapped
     * record.
     */
    class ChartValueListener(
        val chart: BarChart,
        val fragment: BmiChartFragment
    ) : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            // The chart's data always comes from buildBarDataSets, so this is its single data set.
            val dataSet = chart.barData.getDataSetForEntry(e) as IBarDataSet
            val index = dataSet.getEntryIndex(e as BarEntry)
            // The tapped bar's index in its data set is used directly as an index into records, so
            // this relies on barRecords holding the records behind the bars on show, in order.
            val record: BmiRecord = fragment.barRecords[index]
            val weight = BmiUtils.toKilograms(fragment.requireContext(), record.typeWeight, record.weight)
            val height = BmiUtils.normalizeHeight(fragment.requireContext(), record.typeHeight, record.height)
            val bmi = BmiUtils.calculateBmi(weight, height)
            val category = fragment.getBmiCategory(bmi)
            val color = BmiUtils.getBmiColor(fragment.requireContext(), bmi)
            fragment.dataBinding.minLabel.setTextColor(color)
            fragment.dataBinding.totalLabel.setTextColor(color)
            Log.d("Nolan", "onValueSelected: $index")
            fragment.dataBinding.idLabel.setText(record.id.toString())
            // Weight and height here are the record's stored values, without the unit conversion
            // used for the BMI.
            fragment.dataBinding.averageLabel.setText(record.weight.toString())
            fragment.dataBinding.maxLabel.setText(record.height.toString())
            fragment.dataBinding.minLabel.setText("$bmi")
            fragment.dataBinding.totalLabel.setText(category)
            // Moves the gauge with the same scaling as setupBmiSlider.
            fragment.dataBinding.colorSeekBar.progress = (bmi / 50 * 100).toInt()
            // A gender matching neither string leaves the avatar as it was.
            when {
                record.gender == fragment.requireContext().resources.getString(R.string.gender_male) -> {
                    fragment.dataBinding.arrowIcon.setImageDrawable(fragment.requireContext().resources.getDrawable(R.drawable.avatar_male_selected))
                }

                record.gender == fragment.requireContext().resources.getString(R.string.gender_female) -> {
                    fragment.dataBinding.arrowIcon.setImageDrawable(fragment.requireContext().resources.getDrawable(R.drawable.avatar_female_selected))
                }
            }
        }

        override fun onNothingSelected() {

        }
    }

    /**
     * Pairs with the registration in initViews. Unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireContext().unregisterReceiver(filterReceiver)
    }
}
