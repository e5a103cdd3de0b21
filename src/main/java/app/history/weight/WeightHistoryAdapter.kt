/*
 * Shows weight records as history cards in a RecyclerView and sends taps back to the screen that
 * owns the list. The adapter gives BaseAdapter its layout and wraps each binding in a
 * WeightViewHolder, and BaseAdapter keeps the list (reached here as listData) and calls bindItem
 * and onItemClick with untyped items. Each card shows the weight with its unit, three
 * measurements, the entry date shown again in the saved app language, and the signed change from
 * the record after it in the list, colored by direction. The stored date text is parsed by trying
 * the saved locale first and then a fixed series of other locales.
 */
package app.history.weight

import android.content.Context
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHistoryWeightBinding
import app.bmi.BmiUtils
import com.elvora.stracker.bodydiary.R
import app.util.LocaleManager
import com.elvora.stracker.bodydiary.ui.base.BaseAdapter
import model.WeightRecord
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The weights list goes to BaseAdapter, which keeps it. onItemClick receives the tapped record and
 * its adapter position.
 */
class WeightHistoryAdapter(
    val context: Context,
    private val weights: MutableList<WeightRecord>,
    val onItemClick: (WeightRecord, Int) -> Unit
) : BaseAdapter(weights) {

    override fun inflateViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        // Only ItemHistoryWeightBinding is expected here, because getLayoutId names the one layout
        // this adapter inflates. Any other binding type throws ClassCastException.
        return newViewHolder(binding as ItemHistoryWeightBinding)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_history_weight
    }

    protected fun newViewHolder(binding: ItemHistoryWeightBinding): RecyclerView.ViewHolder {
        return WeightViewHolder(binding)
    }

    /**
     * It is an inner class so bindItem can reach the adapter's context and listData, and
     * onItemClicked can reach the adapter's onItemClick callback.
     */
    inner class WeightViewHolder(binding: ItemHistoryWeightBinding) : BaseAdapter.ViewHolder(binding) {
        /**
         * BaseAdapter passes items as Any?, so a null or non-WeightRecord item fails the cast
         * here.
         */
        override fun bindItem(item: Any?) {
            bindItem(item as WeightRecord)
        }

        override fun onItemClick(item: Any?) {
            onItemClicked(item as WeightRecord)
        }

        fun bindItem(data: WeightRecord) {
            val binding = this.binding as ItemHistoryWeightBinding
            binding.cardModel = data
            binding.actionText.text = data.currentWeight.toString() + data.typeCurrentWeight

            val measurementsText = "1st: " + data.measurement1 + " | 2nd: " + data.measurement2 + " | 3nd: " + data.measurement3
            binding.dateText.text = measurementsText

            var locale: Locale?
            var date: Date?

            var langCode = LocaleManager.getSavedLanguage(context)
            // If no language has been saved, "en" is used for both parsing and display.
            if (langCode == null) langCode = "en"
            Log.e("XXXXX", langCode)
            val format: DateFormat
            // The saved code is checked with contains on each short literal, so "de" matches the
            // "de" branch. A longer code such as "en-US" matches none of them and falls to
            // Locale("en").
            locale = if ("en".contains(langCode)) Locale("en") else if ("hi".contains(langCode)) Locale(
                "hi"
            ) else if ("fr".contains(langCode)) Locale(
                "fr"
            ) else if ("es".contains(langCode)) Locale(
                "es"
            ) else if ("pt".contains(langCode)) Locale(
                "pt"
            ) else if ("de".contains(langCode)) Locale(
                "de"
            ) else Locale("en")


            format = SimpleDateFormat("MMM d, yyyy", locale)
            var parsedDate = Date()

            // Try each supported locale until the stored date parses; otherwise keep the current date.
            try {
                // parse throws ParseException when the text doesn't fit "MMM d, yyyy" in that
                // locale's month names. That exception moves control to the next fallback locale.
                parsedDate = SimpleDateFormat("MMM d, yyyy", locale).parse(data.date)
            } catch (e: Exception) {
                try {
                    parsedDate = SimpleDateFormat("MMM d, yyyy", Locale("en")).parse(data.date)
                }catch (e: Exception) {
                    try {
                        parsedDate = SimpleDateFormat("MMM d, yyyy", Locale("hi")).parse(data.date)
                    }catch (e: Exception) {
                        try {
                            parsedDate = SimpleDateFormat("MMM d, yyyy", Locale("fr")).parse(data.date)
                        }catch (e: Exception) {
                            try {
                                parsedDate = SimpleDateFormat("MMM d, yyyy", Locale("es")).parse(data.date)
                            }catch (e: Exception) {
                                try {
                                    parsedDate = SimpleDateFormat("MMM d, yyyy", Locale("pt")).parse(data.date)
                                }catch (e: Exception) {
                                    try {
                                        parsedDate = SimpleDateFormat("MMM d, yyyy", Locale("de")).parse(data.date)
                                    }catch (e: Exception) {
                                        try {
                                            parsedDate = SimpleDateFormat("MMM d, yyyy", Locale("en")).parse(data.date)
                                        }catch (e: Exception) {
                                            // If every locale fails, parsedDate keeps the Date()
                                            // set above, so the card shows the current date.
                                            e.printStackTrace()
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            date = parsedDate
            LocaleManager.getSavedLanguage(context)
            Log.e("XXXXX", langCode)
            locale = if ("en".contains(langCode)
            ) Locale("en") else if ("hi".contains(langCode)
            ) Locale("hi") else if ("fr".contains(langCode)
            ) Locale("fr") else if ("es".contains(langCode)
            ) Locale("es") else if ("pt".contains(langCode)
            ) Locale("pt") else if ("de".contains(langCode)
            ) Locale("de") else Locale("en")

            // The date is formatted again in the saved language. For example, a date that only
            // parsed with Locale("fr") is shown with English month names when the saved code is
            // "en".
            val finalDateFormat = SimpleDateFormat("MMM d, yyyy", locale)

            binding.subtitleText.text = finalDateFormat.format(date)

            // Views are reused across rows, so the change text is cleared first. The last row
            // keeps it empty because it has no following record to compare with.
            binding.titleText.text = ""
            if (position != listData.size - 1) {
                // position + 1 stays in range because the last index is excluded above. The cast
                // assumes every list entry is a WeightRecord.
                val nextWeight = listData[position + 1] as WeightRecord
                val nextWeightInRowUnit: Double
                // Both values are converted to this row's unit so a kg row next to a pound row
                // still subtracts like for like, e.g. 70.0 kg minus 68.5 kg gives 1.5.
                // BmiUtils.toPounds returns pounds and toKilograms kilograms, so a kg row goes
                // through toKilograms and any other row through toPounds.
                val weightInRowUnit = if (data.typeCurrentWeight != context.resources.getString(R.string.unitKg)) {
                    nextWeightInRowUnit =
                        BmiUtils.toPounds(context, nextWeight.typeCurrentWeight!!, nextWeight.currentWeight)
                    BmiUtils.toPounds(context, data.typeCurrentWeight!!, data.currentWeight)
                } else {
                    nextWeightInRowUnit = BmiUtils.toKilograms(context, nextWeight.typeCurrentWeight!!, nextWeight.currentWeight)
                    BmiUtils.toKilograms(context, data.typeCurrentWeight!!, data.currentWeight)
                }

                val weightChange = weightInRowUnit - nextWeightInRowUnit

                // An exact 0.0 difference is shown as "(+00.0)" in the unchanged color. A
                // difference of -0.0 also equals 0.0 and takes this branch.
                if (weightChange == 0.0) {
                    binding.titleText.text = "(+" + "00.0" + ")"
                    binding.titleText.setTextColor(context.resources.getColor(R.color.weight_unchanged))
                } else if (weightChange > 0) {
                    // Positive changes get an explicit "+". Negative changes already carry "-"
                    // from the number itself.
                    binding.titleText.text = "(+" + roundUpToTwoDecimals(weightChange) + ")"
                    binding.titleText.setTextColor(context.resources.getColor(R.color.weight_increase))
                } else {
                    binding.titleText.text = "(" + roundUpToTwoDecimals(weightChange) + ")"
                    binding.titleText.setTextColor(context.resources.getColor(R.color.weight_decrease))
                }

            }
        }

        fun onItemClicked(data: WeightRecord) {
            // position is the holder's adapter position when the tap happens, which may differ
            // from the position it had when the card was bound.
            onItemClick.invoke(data, position)
        }

        fun roundUpToTwoDecimals(value: Double): Double {
            return try {
                val df = DecimalFormat("#.##")
                df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
                df.roundingMode = RoundingMode.CEILING
                val data = df.format(value)

                data.toDouble()
            } catch (e: Exception) {
                value
            }

        }


    }
}
