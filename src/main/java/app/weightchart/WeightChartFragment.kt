/*
 * Shows the user's weight history as a bar chart, a block of summary figures and a coloured gauge,
 * all read from the app database. initViews registers a broadcast receiver and loads every weight
 * record. It rewrites each record's date into English "MMM d, yyyy" text and sorts the records by
 * date. It then builds two pairs of parallel lists: one bar per record, and one bar per calendar
 * month. It also fills the stats and avatar from the first-checked and latest records, then draws
 * the chart and the gauge. The receiver later redraws the chart from either pair of lists, and
 * onDestroyView unregisters it, so registration and unregistration must stay paired per view.
 */
package app.weightchart

import weightchart.WeightChartViewModel
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import I2.d_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.bmi.BmiUtils
import com.elvora.stracker.bodydiary.database.AppDatabase
import com.elvora.stracker.bodydiary.ui.base.BaseFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.binding.FragmentWeightBinding
import model.BmiRecord
import model.WeightRecord
import model.GaugeSegment
import app.rating.AppPreferences
import com.elvora.stracker.bodydiary.R
import app.util.LocaleManager
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shared by every parse and format call below; "MMM" is a locale-dependent month abbreviation, so
 * the same pattern gives "Jan 5, 2024" under English but different text under other locales.
 */
private const val DATE_FORMAT = "MMM d, yyyy"

/**
 * Relies on BaseFragment to call initViews, which fills every list and field the receiver,
 * setupChart and updateSeekBar read afterwards.
 */
class WeightChartFragment : BaseFragment<WeightChartViewModel, FragmentWeightBinding>() {

    override fun getViewModelClass(): Class<WeightChartViewModel> = WeightChartViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_weight

    /**
     * After initViews this is the same list object as the sorted records, so updateSeekBar's size
     * check reflects what was loaded.
     */
    private var entries: MutableList<WeightRecord> = ArrayList()
    /**
     * Reassigned by every parse attempt, so its locale at any moment is whichever attempt ran
     * last; the sort comparator depends on it having been reset to English just before.
     */
    private var dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH)
    /**
     * Parallel to values: index i holds the English date of the i-th record in date order, and
     * values[i] holds its weight in kilograms.
     */
    private var dateLabels: ArrayList<String> = ArrayList()
    private var values: ArrayList<Double> = ArrayList()

    /**
     * Parallel to monthValues, with at most one entry per year and month; when a later record in
     * the same month arrives, the older pair is removed and the new pair is appended.
     */
    private var monthDates: ArrayList<String> = ArrayList()
    private var monthValues: ArrayList<Double> = ArrayList()

    /**
     * Set only when at least one record exists (getFirstChecked here, getLatest for lastEntry);
     * updateSeekBar shows the goal marker only when both are non-null.
     */
    private var firstEntry: WeightRecord? = null
    private var lastEntry: WeightRecord? = null

    /**
     * Read only to choose the avatar from its gender.
     */
    private var userProfile: BmiRecord? = null

    /**
     * Lets another component switch the chart: an extra "filter weight" of 0, or no extra at all,
     * redraws the per-record bars, and any other value redraws the monthly bars on the same chart
     * view.
     */
    private var weightFilterReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val filter = intent.getIntExtra("filter weight", 0)
            if (filter == 0) {
                setupChart(dataBinding.barchartWeight, values, dateLabels)
            } else {
                setupChart(dataBinding.barchartWeight, monthValues, monthDates)
            }
        }

    }

    override fun initViews() {

        // From Android 13 (API 33) a receiver registered at runtime must declare an export flag;
        // RECEIVER_EXPORTED allows broadcasts from outside the app to reach it, while older
        // versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                weightFilterReceiver, IntentFilter("ACTION_FILTER_WEIGHT"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireContext().registerReceiver(
                weightFilterReceiver,
                IntentFilter("ACTION_FILTER_WEIGHT")
            )
        }

        // The !! throws a NullPointerException if getInstance returns null. The query runs on the
        // calling thread, and initViews then works on this list in place.
        val records: MutableList<WeightRecord> =
            AppDatabase.getInstance(requireContext())!!.weightDao.getAll()

        // With no saved language, English is used; localeFor also maps any unlisted code to
        // English.
        val language = LocaleManager.getSavedLanguage(requireContext()) ?: "en"
        Log.e("XXXXX", language)
        var parseLocale: Locale = localeFor(language)

        // Each stored date is parsed with parseLocale first, then with a fixed list of
        // locales. The pattern's "MMM" month name depends on the locale, so a date saved under
        // another language only parses with that language's locale. If every attempt fails, the
        // record keeps today's date.
        records.forEach { record ->
            var date = Date()
            // The attempt order is the saved locale, then en, hi, fr, es, pt, de and en again;
            // parse throws on text that does not match, which moves control to the next catch.
            try {
                dateFormat =
                    SimpleDateFormat(DATE_FORMAT, parseLocale)
                date = dateFormat.parse(record.date) as Date
            } catch (e: Exception) {
                try {
                    dateFormat =
                        SimpleDateFormat(DATE_FORMAT, Locale("en"))
                    date = dateFormat.parse(record.date) as Date
                } catch (e: Exception) {
                    try {
                        dateFormat =
                            SimpleDateFormat(DATE_FORMAT, Locale("hi"))
                        date = dateFormat.parse(record.date) as Date
                    } catch (e: Exception) {
                        try {
                            dateFormat =
                                SimpleDateFormat(DATE_FORMAT, Locale("fr"))
                            date = dateFormat.parse(record.date) as Date
                        } catch (e: Exception) {
                            try {
                                dateFormat =
                                    SimpleDateFormat(DATE_FORMAT, Locale("es"))
                                date = dateFormat.parse(record.date) as Date
                            } catch (e: Exception) {
                                try {
                                    dateFormat =
                                        SimpleDateFormat(DATE_FORMAT, Locale("pt"))
                                    date = dateFormat.parse(record.date) as Date
                                } catch (e: Exception) {
                                    try {
                                        dateFormat =
                                            SimpleDateFormat(DATE_FORMAT, Locale("de"))
                                        date = dateFormat.parse(record.date) as Date
                                    } catch (e: Exception) {
                                        try {
                                            dateFormat =
                                                SimpleDateFormat(DATE_FORMAT, Locale("en"))
                                            date = dateFormat.parse(record.date) as Date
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
            // From here on every stored date is normalized to the English format
            parseLocale = Locale("en")
            // Whatever locale succeeded, the date is re-rendered in English, so a date parsed
            // under French becomes English text such as "Jan 5, 2024" for the same day; the sort
            // and every later parse rely on this.
            dateFormat = SimpleDateFormat(DATE_FORMAT, parseLocale)
            val dateString2: String = dateFormat.format(date)
            record.date = dateString2
            val dateString: String = dateFormat.format(date)
            record.date = dateString
        }

        // The comparator parses both strings back to Date, so the order is chronological, not
        // alphabetical: "Feb 1, 2024" sorts before "Jan 5, 2025". A list with zero or one record
        // is left as is.
        if (records.size > 1)
            records.sortWith(Comparator<WeightRecord> { o1: WeightRecord, o2: WeightRecord ->
                compareValues(
                    dateFormat.parse(o1.date),
                    dateFormat.parse(o2.date)
                )
            })

        // entries and records are the same list, so the rewritten dates and the sort are visible
        // through entries.
        entries = records
        if (records.size > 0) {


            for (i in 0..entries.size - 1) {
                // The stored weight is converted to kilograms according to its unit type; every
                // figure below is in kilograms.
                val kgValue = BmiUtils.toKilograms(
                    requireContext(), entries[i].typeCurrentWeight, entries[i].currentWeight
                )
                dateLabels.add(entries[i].date)
                values.add(kgValue)

                var date: Date
                val savedLanguage: String = LocaleManager.getSavedLanguage(requireContext()) ?: "en"
                Log.e("XXXXX", savedLanguage)
                var entryLocale: Locale = localeFor(savedLanguage)
                date = Date()
                // The same locale chain as above, but entryLocale keeps the last locale tried,
                // which carries into the monthDates parsing below as its first attempt.
                try {
                    dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                    date = dateFormat.parse(entries[i].date) as Date
                } catch (e: Exception) {
                    try {
                        entryLocale = Locale("en")
                        dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                        date = dateFormat.parse(entries[i].date) as Date
                    } catch (e: Exception) {
                        try {
                            entryLocale = Locale("hi")
                            dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                            date = dateFormat.parse(entries[i].date) as Date
                        } catch (e: Exception) {
                            try {
                                entryLocale = Locale("fr")
                                dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                date = dateFormat.parse(entries[i].date) as Date
                            } catch (e: Exception) {
                                try {
                                    entryLocale = Locale("es")
                                    dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                    date = dateFormat.parse(entries[i].date) as Date
                                } catch (e: Exception) {
                                    try {
                                        entryLocale = Locale("pt")
                                        dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                        date = dateFormat.parse(entries[i].date) as Date
                                    } catch (e: Exception) {
                                        try {
                                            entryLocale = Locale("de")
                                            dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                            date = dateFormat.parse(entries[i].date) as Date
                                        } catch (e: Exception) {
                                            try {
                                                entryLocale = Locale("en")
                                                dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                                date = dateFormat.parse(entries[i].date) as Date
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

                val calendar = Calendar.getInstance()
                calendar.setTime(date)
                val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
                // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; month and year are the
                // grouping key for the monthly lists.
                val month: Int = calendar.get(Calendar.MONTH) + 1
                val year: Int = calendar.get(Calendar.YEAR)

                // Keep only the latest entry per month in the monthly lists
                if (monthDates.size > 0) {
                    var isExist = false
                    var existingDate = ""
                    var existingValue: Double = 0.0
                    // Inside this loop i is the monthDates index and shadows the outer entry
                    // index; after the loop, entries[i] refers to the outer record again.
                    for (i in 0..monthDates.size - 1) {

                        var date: Date
                        date = Date()
                        try {
                            // entryLocale starts as whichever locale last parsed the outer entry, so
                            // monthDates, which are already English, usually parse on the first
                            // attempt.
                            dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                            date = dateFormat.parse(monthDates[i]) as Date
                        } catch (e: Exception) {
                            try {
                                entryLocale = Locale("en")
                                dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                date = dateFormat.parse(monthDates[i]) as Date
                            } catch (e: Exception) {
                                try {
                                    entryLocale = Locale("hi")
                                    dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                    date = dateFormat.parse(monthDates[i]) as Date
                                } catch (e: Exception) {
                                    try {
                                        entryLocale = Locale("fr")
                                        dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                        date = dateFormat.parse(monthDates[i]) as Date
                                    } catch (e: Exception) {
                                        try {
                                            entryLocale = Locale("es")
                                            dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                            date = dateFormat.parse(monthDates[i]) as Date
                                        } catch (e: Exception) {
                                            try {
                                                entryLocale = Locale("pt")
                                                dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                                date = dateFormat.parse(monthDates[i]) as Date
                                            } catch (e: Exception) {
                                                try {
                                                    entryLocale = Locale("de")
                                                    dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                                    date = dateFormat.parse(monthDates[i]) as Date
                                                } catch (e: Exception) {
                                                    try {
                                                        entryLocale = Locale("en")
                                                        dateFormat = SimpleDateFormat(DATE_FORMAT, entryLocale)
                                                        date = dateFormat.parse(monthDates[i]) as Date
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

                        val cal = Calendar.getInstance()
                        cal.time = date
                        val dt: Int = cal.get(Calendar.DAY_OF_MONTH)
                        val mn: Int = cal.get(Calendar.MONTH) + 1
                        val yr: Int = cal.get(Calendar.YEAR)
                        // Matching uses year and month only: "Jan 5, 2024" and "Jan 20, 2024"
                        // match, while "Jan 5, 2025" does not.
                        if (yr == year && mn == month) {
                            existingDate = monthDates.get(i)
                            existingValue = monthValues.get(i)
                            isExist = true
                            break
                        }
                    }

                    // Because entries are in ascending date order, replacing keeps the latest
                    // record of each month: Jan 5 at 70 kg and Jan 20 at 72 kg leave monthDates
                    // ["Jan 20, 2024"] and monthValues [72.0].
                    if (isExist){
                        // The value is removed first because indexOf needs existingDate to still
                        // be in monthDates; reversing the two lines would make indexOf return -1.
                        monthValues.removeAt(monthDates.indexOf(existingDate))
                        monthDates.remove(existingDate)

                        monthDates.add(entries[i].date)
                        monthValues.add(kgValue)
                    }else {
                        monthDates.add(entries[i].date)
                        monthValues.add(kgValue)
                    }

                } else {
                    monthDates.add(entries[i].date)
                    monthValues.add(kgValue)
                }
            }

            // These come from separate queries rather than the sorted list, so the stats below
            // depend on what getFirstChecked and getLatest return.
            firstEntry =
                AppDatabase.getInstance(requireContext())!!.weightDao.getFirstChecked()

            lastEntry =
                AppDatabase.getInstance(requireContext())!!.weightDao.getLatest()

            dataBinding.layoutChartCard.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_chart
                )
            )

            // The summary views are shown as soon as records exist; when either query returns null
            // they stay visible with whatever text the layout already holds.
            dataBinding.tvCurrentWeight.setVisibility(View.VISIBLE)
            dataBinding.layoutEmpty.setVisibility(View.GONE)
            dataBinding.tvStartWeight.visibility = View.VISIBLE
            dataBinding.tvGoalWeight.visibility = View.VISIBLE
            dataBinding.tvGoalDifference.visibility = View.VISIBLE
            dataBinding.tvHeight.visibility = View.VISIBLE
            dataBinding.tvAverageWeight.visibility = View.VISIBLE
            dataBinding.tvChangeWeight.setVisibility(View.VISIBLE)
            dataBinding.layoutStats.setVisibility(View.VISIBLE)

            if (firstEntry != null && lastEntry != null) {
                val currentWeight = BmiUtils.toKilograms(
                    requireContext(),
                    lastEntry!!.typeCurrentWeight, lastEntry!!.currentWeight
                )
                // latestWeight is the latest entry's weight, the same value as currentWeight.
                val latestWeight: Double = BmiUtils.toKilograms(
                    requireContext(),
                    lastEntry!!.typeCurrentWeight, lastEntry!!.currentWeight
                )
                // The start figure uses the first record's start-weight fields, not its current
                // weight.
                val startingWeight: Double = BmiUtils.toKilograms(
                    requireContext(),
                    firstEntry!!.typeStartWeight, firstEntry!!.startWeight
                )
                // goalWeight holds the first record's goal weight, and that value is what
                // tvGoalWeight shows.
                val goalWeight = BmiUtils.toKilograms(
                    requireContext(),
                    firstEntry!!.typeTargetWeight,
                    firstEntry!!.targetWeight
                )
                // convertedHeight holds the first record's converted height, and that value is what
                // tvHeight shows.
                val convertedHeight: Double = BmiUtils.convertHeight(
                    requireContext(),
                    firstEntry!!.typeHeight,
                    firstEntry!!.height
                )
                // For example, goal 150 and latest 170 give averageWeight 160.0, goalDifference -20.0
                // and, with an initial weight of 180, weightChange -10.0.
                val averageWeight = (goalWeight + latestWeight) / 2
                // A positive goalDifference means the goal is above the latest weight;
                // weightChange is positive when the latest weight exceeds the start weight.
                val goalDifference = goalWeight - latestWeight
                val weightChange = latestWeight - startingWeight
                // Only the current, start and goal weights pass through roundToTwoDecimals; the
                // height, average, difference and change are shown with Double.toString as
                // computed.
                val roundedCurrentWeight: Double = roundToTwoDecimals(currentWeight)
                dataBinding.tvCurrentWeight.text = roundedCurrentWeight.toString()
                val roundedStartWeight: Double = roundToTwoDecimals(startingWeight)
                dataBinding.tvStartWeight.text = roundedStartWeight.toString()
                val roundedGoalWeight: Double = roundToTwoDecimals(goalWeight)
                dataBinding.tvGoalWeight.text = roundedGoalWeight.toString()

                // Zero counts as non-negative, so an exact match shows "+0.0" in the positive
                // colour.
                if (goalDifference >= 0.0) {
                    dataBinding.tvGoalDifference.text = "+$goalDifference"
                    dataBinding.tvGoalDifference.setTextColor(
                        requireContext().resources.getColor(
                            R.color.change_positive
                        )
                    )
                } else {
                    dataBinding.tvGoalDifference.text = goalDifference.toString()
                    dataBinding.tvGoalDifference.setTextColor(
                        requireContext().resources.getColor(
                            R.color.change_negative
                        )
                    )
                }
                // The rounded goal weight divided by 210 becomes the marker's horizontal bias: a
                // 63 kg goal gives 0.3, which places it 30% along its constraints.
                val progressPoint = (roundedGoalWeight.toFloat()/ 210)

                val layoutParams =
                    dataBinding.ivGoalMarker.getLayoutParams() as ConstraintLayout.LayoutParams
                layoutParams.horizontalBias = progressPoint.toFloat()
                dataBinding.ivGoalMarker.setLayoutParams(layoutParams)


                dataBinding.tvHeight.text = convertedHeight.toString()
                dataBinding.tvAverageWeight.text = averageWeight.toString()
                if (weightChange >= 0.0) {
                    dataBinding.tvChangeWeight.text = "+$weightChange"
                } else {
                    dataBinding.tvChangeWeight.text = weightChange.toString()
                }

                // With no BMI record, userProfile and profileGender are null, so neither gender
                // test matches and the preferences fallback decides.
                userProfile = AppDatabase.getInstance(requireContext())!!.bmiDao.getLatest()
                val profileGender = userProfile?.gender
                // The stored gender is compared with the text of the string resources in the
                // current configuration, so only an exact text match picks a gendered avatar here.
                if (profileGender == requireContext().resources.getString(R.string.male)) {
                    dataBinding.ivAvatar.setImageDrawable(
                        requireContext().resources.getDrawable(
                            R.drawable.ic_avatar_male
                        )
                    )
                } else if (profileGender == requireContext().resources.getString(R.string.female)) {
                    dataBinding.ivAvatar.setImageDrawable(
                        requireContext().resources.getDrawable(
                            R.drawable.ic_avatar_female
                        )
                    )
                } else {
                    // This is the fallback when the stored gender does not match. If
                    // isDataFirstProfile is true, getDataGender 0 selects the male avatar and any
                    // other value the female one. Otherwise the default avatar is shown.
                    if (AppPreferences.isDataFirstProfile(
                            requireActivity()
                        )
                    ) {
                        if (AppPreferences.getDataGender(
                                requireActivity()
                            ) == 0
                        ) {
                            dataBinding.ivAvatar.setImageDrawable(
                                requireContext().resources.getDrawable(
                                    R.drawable.ic_avatar_male
                                )
                            )
                        } else {
                            dataBinding.ivAvatar.setImageDrawable(
                                requireContext().resources.getDrawable(
                                    R.drawable.ic_avatar_female
                                )
                            )
                        }
                    } else {
                        dataBinding.ivAvatar.setImageDrawable(
                            requireContext().resources.getDrawable(
                                R.drawable.ic_avatar_default
                            )
                        )
                    }
                }
            }

            // Build Data Sets
            setupChart(dataBinding.barchartWeight, values, dateLabels)
        } else {
            // With no records the same background is set, and the stats are made INVISIBLE, which
            // keeps their layout space so the card does not collapse, while the empty-state layout
            // appears.
            dataBinding.layoutChartCard.setBackgroundDrawable(
                resources.getDrawable(
                    R.drawable.bg_chart
                )
            )
            dataBinding.tvCurrentWeight.setVisibility( View.INVISIBLE)
            dataBinding.layoutEmpty.setVisibility( View.VISIBLE)
            dataBinding.tvStartWeight.visibility = View.INVISIBLE
            dataBinding.tvGoalWeight.visibility = View.INVISIBLE
            dataBinding.tvGoalDifference.visibility = View.INVISIBLE
            dataBinding.tvHeight.visibility = View.INVISIBLE
            dataBinding.tvAverageWeight.visibility = View.INVISIBLE
            dataBinding.tvChangeWeight.setVisibility(View.INVISIBLE)
            dataBinding.layoutStats.setVisibility(View.INVISIBLE)
        }

        // Runs in both branches; with no entries it only hides the gauge thumb.
        updateSeekBar()

        }

    /**
     * Registered on every redraw so that selecting a bar has no further effect. It is a nested
     * class, not inner, so it holds no reference to the fragment.
     */
    class ChartSelectionListener : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
        }

        override fun onNothingSelected() {

        }
    }

    /**
     * The parameters shadow the fields of the same names, which lets the receiver pass either the
     * per-record or the monthly lists. Each call reapplies the full chart configuration and
     * replaces the chart's data.
     */
    private fun setupChart(barChart: BarChart, values: ArrayList<Double>, dateLabels: ArrayList<String>) {
        with(barChart) {
            description.isEnabled = false
            setPinchZoom(false)
            setDrawBarShadow(false)
            setDrawGridBackground(false)
            setGridBackgroundColor(Color.TRANSPARENT)
            setScaleYEnabled(false)
            setExtraBottomOffset(30f)
            extraTopOffset = 8f

            legend.isEnabled = false
            setNoDataText(getString(R.string.no_chart_data))

            axisRight.isEnabled = false

            // The x axis is zoomed in at least sevenfold, and at most ten bars are in view at
            // once, so longer histories are scrolled horizontally.
            setScaleMinima(7f, 1f)
            setVisibleXRangeMaximum(10f)
            setFitBars(true)
            setOnChartValueSelectedListener(ChartSelectionListener())
        }

        val axisLabels: ArrayList<String> = ArrayList()

        // Each stored English date is parsed back through the locale chain, then its month is
        // rendered in the saved language and followed by the day, so "Jan 5, 2024" with English
        // saved becomes the label "Jan 5".
        for (i in 0..dateLabels.size - 1) {
            var date = Date()

            val language: String = LocaleManager.getSavedLanguage(requireContext()) ?: "en"
            Log.e("XXXXX",language)
            val savedLocale: Locale = localeFor(language)
            try {
                dateFormat = SimpleDateFormat(DATE_FORMAT, savedLocale)
                date = dateFormat.parse(dateLabels[i]) as Date
            } catch (e: Exception) {
                try {
                    dateFormat = SimpleDateFormat(DATE_FORMAT, Locale("en"))
                    date = dateFormat.parse(dateLabels[i]) as Date
                } catch (e: Exception) {
                    try {
                        dateFormat = SimpleDateFormat(DATE_FORMAT, Locale("hi"))
                        date = dateFormat.parse(dateLabels[i]) as Date
                    } catch (e: Exception) {
                        try {
                            dateFormat = SimpleDateFormat(DATE_FORMAT, Locale("fr"))
                            date = dateFormat.parse(dateLabels[i]) as Date
                        } catch (e: Exception) {
                            try {
                                dateFormat = SimpleDateFormat(DATE_FORMAT, Locale("es"))
                                date = dateFormat.parse(dateLabels[i]) as Date
                            } catch (e: Exception) {
                                try {
                                    dateFormat = SimpleDateFormat(DATE_FORMAT, Locale("pt"))
                                    date = dateFormat.parse(dateLabels[i]) as Date
                                } catch (e: Exception) {
                                    try {
                                        dateFormat = SimpleDateFormat(DATE_FORMAT, Locale("de"))
                                        date = dateFormat.parse(dateLabels[i]) as Date
                                    } catch (e: Exception) {
                                        try {
                                            dateFormat = SimpleDateFormat(DATE_FORMAT, Locale("en"))
                                            date = dateFormat.parse(dateLabels[i]) as Date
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

            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(date)

            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            val monthLanguage: String = LocaleManager.getSavedLanguage(requireContext()) ?: "en"
            Log.e("XXXXX",language)
            val monthLocale: Locale = localeFor(monthLanguage)
            // Only the month abbreviation is localized; the day comes from the Calendar as a plain
            // number.
            val monthFormat: SimpleDateFormat = SimpleDateFormat("MMM",monthLocale) // "Jan"
            val monthString: String = monthFormat.format(calendar.getTime())

            // axisLabels[i] lines up with bar i, because both loops walk their lists by the same
            // index.
            axisLabels.add(monthString + " " + day)
        }

        // axis x
        with(barChart.xAxis) {
            // IndexAxisValueFormatter maps each integer x value to the label at that index;
            // granularity 1 keeps labels at whole indexes.
            valueFormatter = IndexAxisValueFormatter(axisLabels)
            typeface = ResourcesCompat.getFont(
                requireContext(), R.font.chart_font
            )
            setTextColor(Color.parseColor("#323232"))
            position = XAxis.XAxisPosition.BOTTOM
            setGranularity(1f)
            setTextSize(10f)
            setDrawAxisLine(false)
            setDrawGridLines(false)
            isEnabled = true
            setAxisLineColor(Color.parseColor("#B8BDBE"))
            setYOffset(8f)
        }

        // axis y
        with(barChart.axisLeft) {
            typeface = ResourcesCompat.getFont(
                requireContext(), R.font.chart_font
            )
            setTextColor(Color.parseColor("#323232"))
            setTextSize(8f)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

            valueFormatter = d_2()

            enableGridDashedLine(5f, 5f, 0f)

            isEnabled = true
            // The y range is fixed at 0 to 200 whatever the data, so the daily and monthly views
            // share one scale.
            setSpaceTop(35f)
            setAxisMinimum(0f)
            setAxisMaximum(200f)
            setAxisLineColor(Color.TRANSPARENT)
            setXOffset(20f)
        }

        // create bar chart
        val barEntries = ArrayList<BarEntry>()

        // Each bar sits at its list index on the x axis, with its kilogram value as the height.
        for (index in 0..values.size-1) {
            barEntries.add(BarEntry(index.toFloat(), values[index].toFloat()))
        }

        val barDataSet = BarDataSet(barEntries, getString(R.string.chart_weight))
        // Bar labels show no decimals: 70.6 is printed as "71".
        barDataSet.valueFormatter = DefaultValueFormatter(0)
        barDataSet.setValueTextSize(10f)
        barDataSet.valueTypeface = ResourcesCompat.getFont(requireContext(),
            R.font.chart_font
        )
        barDataSet.setValueTextColor(requireContext().resources.getColor(R.color.chart_value_text))

        val barData = BarData(arrayListOf<IBarDataSet>(barDataSet))
        barChart.data = barData

        // Each bar is 0.3 of an x unit wide. The -0.3 minimum leaves room to the left of the bar
        // at index 0. The fixed maximum of 50 keeps the same x extent however many bars there are.
        barData.setBarWidth(0.3f)
        barChart.xAxis.setAxisMinimum(-0.3f)
        barChart.xAxis.setAxisMaximum(50f)

        // The chart animates bar heights over 1000 ms, and invalidate requests the redraw with the
        // new data.
        barChart.animateY(1000)

        barChart.invalidate()


    }

    /**
     * Builds the gauge from firstEntry, lastEntry and entries as set by initViews, so it must run
     * after them; the goal marker stays hidden unless both records are present.
     */
    private fun updateSeekBar() {
        val segs: ArrayList<GaugeSegment> = arrayListOf()
        dataBinding.ivGoalMarker.setVisibility(View.GONE)
        if (!(firstEntry == null || lastEntry == null)) {
            dataBinding.ivGoalMarker.setVisibility(View.VISIBLE)
            // The segment colour compares goalWeight and weight, both in kilograms.
            val goalWeight = BmiUtils.toKilograms(requireActivity(), firstEntry!!.typeTargetWeight, firstEntry!!.targetWeight)
            val weight = BmiUtils.toKilograms(requireActivity(), lastEntry!!.typeCurrentWeight, lastEntry!!.currentWeight)
            // A single segment covering toSegmentPercent(200f) is added. Its colour reflects
            // whether the goal is exactly equal to, above or below the latest weight, compared as
            // doubles in kilograms.
            if (goalWeight == weight) {
                // toSegmentPercent(200f) is 200 / 305 * 100, about 65.57.
                segs.add(GaugeSegment(R.color.gauge_equal, toSegmentPercent(200f)))
            } else if (goalWeight > weight) {
                segs.add(GaugeSegment(R.color.gauge_above, toSegmentPercent(200f)))
            } else if (goalWeight < weight) {
                segs.add(GaugeSegment(R.color.gauge_below, toSegmentPercent(200f)))
            }
        }

        dataBinding.colorSeekBar.invalidate()
        dataBinding.colorSeekBar.setSegments(segs)

        // With no entries the thumb is made fully transparent; otherwise the else branch reads
        // lastEntry, which it expects initViews to have set.
        if (entries.size <= 0)
            dataBinding.colorSeekBar.thumb.mutate().alpha = 0
        else {
            dataBinding.layoutGauge.setVisibility(View.VISIBLE)
            val currentWeight: Double = BmiUtils.toKilograms(requireActivity(),lastEntry!!.typeCurrentWeight,lastEntry!!.currentWeight)

            Log.d("ntt", "innitDataToSeekbar: $currentWeight")
            Log.d("ntt", "innitDataToSeekbar progress: ${(currentWeight/100 * 100).toInt()}")

            // Progress is the kilogram weight as a percentage of 110, truncated: 66 kg gives 60
            // and 55 kg gives 50.
            dataBinding.colorSeekBar.progress = (currentWeight/110 * 100).toInt()
            // mutate gives this thumb its own drawable state before the alpha changes, so the 0 or
            // 255 alpha does not carry over to other users of the same drawable.
            dataBinding.colorSeekBar.getThumb().mutate().setAlpha(255)
        }

        // Returning true consumes every touch, so the gauge only displays values and the user
        // cannot drag it.
        dataBinding.colorSeekBar.setOnTouchListener{ v, event ->
            // Ignore all touch events
            true
        }
    }

    /**
     * Expresses a value as a percentage of 305: 305 gives 100 and 200 gives about 65.57.
     */
    private fun toSegmentPercent(value: Float): Float {
        return value/305 * 100
    }

    /**
     * Only the six listed codes get their own locale; any other code, such as "it", falls back to
     * English.
     */
    private fun localeFor(language: String): Locale {
        return when (language) {
            "en" -> Locale("en")
            "hi" -> Locale("hi")
            "fr" -> Locale("fr")
            "es" -> Locale("es")
            "pt" -> Locale("pt")
            "de" -> Locale("de")
            else -> Locale("en")
        }
    }

    /**
     * This keeps at most two decimals and rounds toward positive infinity, so 70.123 gives 70.13,
     * 70.1 stays 70.1, and -70.123 gives -70.12. The pattern uses the US decimal
     * separator. If the formatted text does not parse as a Double, the unrounded value is
     * returned.
     */
    fun roundToTwoDecimals(value: Double): Double {
        var rounded: Double = value
        try {
            val df = DecimalFormat("#.##")
            df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
            df.roundingMode = RoundingMode.CEILING
            val res: String = df.format(value)
            rounded = res.toDouble()
        } catch (e: java.lang.Exception) {

        }
        return rounded
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every view creation registers the receiver in initViews, and this call releases it;
        // unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // two calls must stay paired.
        requireContext().unregisterReceiver(weightFilterReceiver)
    }

    /**
     * Left empty because all loading happens in initViews.
     */
    override fun initData() {

    }
}
