/*
 * Binds stored BMI records to history rows in a RecyclerView list. For each row the view holder
 * converts the stored weight and height to kilograms and centimetres through BmiUtils and computes
 * the BMI. It then fills in the value, an icon, a category label, a date reformatted for the saved
 * app language, and the change from the record that follows. Clicks go from the holder's
 * onItemClick to notifyClick and out through the onClickItem callback with the record and its row
 * position.
 */
package ui.result

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.bmi.BmiUtils
import app.binding.ItemHistoryBmiBinding
import app.util.LocaleManager
import com.elvora.stracker.bodydiary.ui.base.BaseAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import model.BmiRecord
import com.elvora.stracker.bodydiary.R

/**
 * The context supplies resources and the saved language to every row. onClickItem receives the
 * tapped record together with its row position.
 */
class ResultBmiAdapter(
    val context: Context,
    listBMI: List<BmiRecord>,
    val onClickItem: (BmiRecord, Int) -> Unit
) : BaseAdapter(listBMI) {

    @LayoutRes
    override fun getLayoutId() = R.layout.item_history_bmi

    override
    fun inflateViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        // The item_history_bmi layout must inflate to an ItemHistoryBmiBinding, or this cast throws
        // ClassCastException.
        return createHolder(binding as ItemHistoryBmiBinding)
    }

    protected
    fun createHolder(binding: ItemHistoryBmiBinding): RecyclerView.ViewHolder {
        return ResultBmiViewHolder(binding)
    }

    /**
     * Maps a BMI already cut to one decimal onto a label, checking fixed bands from top to bottom.
     * Anything under 16 is severe thinness, and anything past 39.9 falls to the else branch, obese
     * class 3. For example, 29.9 is overweight and 30.0 is obese class 1.
     */
    private fun resolveCategory(bmi: Double): String = when {
        bmi < 16 -> context.resources.getString(R.string.severeThinness)
        bmi in 16.0..16.9 -> context.resources.getString(R.string.moderateThinness)
        bmi in 17.0..18.4 -> context.resources.getString(R.string.mildThinness)
        bmi in 18.5..24.9 -> context.resources.getString(R.string.normal)
        bmi in 25.0..29.9 -> context.resources.getString(R.string.overweight)
        bmi in 30.0..34.9 -> context.resources.getString(R.string.obeseClass1)
        bmi in 35.0..39.9 -> context.resources.getString(R.string.obeseClass2)
        else -> context.resources.getString(R.string.obeseClass3)
    }

    @SuppressLint("NewApi")
    private fun loadIcon(category: Int): Drawable {
        var icon: Drawable = context.resources.getDrawable(R.drawable.iconBmiType1)
        when (category) {
            1 -> icon = context.resources.getDrawable(R.drawable.iconBmiType1)
            2 -> icon = context.resources.getDrawable(R.drawable.iconBmiType2)
            3 -> icon = context.resources.getDrawable(R.drawable.iconBmiType3)
            4 -> icon = context.resources.getDrawable(R.drawable.iconBmiType4)
            5 -> icon = context.resources.getDrawable(R.drawable.iconBmiType5)
            6 -> icon = context.resources.getDrawable(R.drawable.iconBmiType6)
            7 -> icon = context.resources.getDrawable(R.drawable.iconBmiType7)
            8 -> icon = context.resources.getDrawable(R.drawable.iconBmiType8)
        }
        return icon
    }

    /**
     * Both bindItem and onItemClick cast the item to BmiRecord, so listData must hold only
     * BmiRecord entries or these calls throw ClassCastException.
     */
    inner class ResultBmiViewHolder(binding: ItemHistoryBmiBinding) : BaseAdapter.ViewHolder(binding) {
        override fun bindItem(item: Any?) {
            bindData(item as BmiRecord)
        }

        override fun onItemClick(item: Any?) {
            notifyClick(item as BmiRecord)
        }

        @SuppressLint("SetTextI18n")
        fun bindData(data: BmiRecord) {
            (binding as ItemHistoryBmiBinding).presenter = data
            // Units are normalised before the calculation so that records stored in different
            // units give comparable BMI values. The same three steps are repeated for the next
            // record below and in the fragment's click handler.
            val weightInKg = BmiUtils.toKilograms(context, data.typeWeight, data.weight)
            val heightInCm = BmiUtils.normalizeHeight(context, data.typeHeight, data.height)
            val bmi = BmiUtils.calculateBmi(weightInKg, heightInCm)
            (binding as ItemHistoryBmiBinding).bmiText.text =
                context.getString(R.string.bmi) + ": " + bmi
            (binding as ItemHistoryBmiBinding).iconView.setBackgroundDrawable(loadIcon(BmiUtils.getBmiCategory(bmi)))
            // The bands are in tenths, so the BMI is cut to one decimal: 24.95 is still normal.
            (binding as ItemHistoryBmiBinding).categoryView.text = resolveCategory(Math.floor(bmi * 10) / 10)

            // A missing saved language becomes English. The code is then matched by checking
            // whether it is a prefix of each supported code, so "fr" picks French, while a longer
            // tag such as "fr-CA" matches none and falls back to English.
            var language = LocaleManager.getSavedLanguage(context)
            if (language == null) {
                language = "en"
            }
            Log.e("XXXXX", language)
            val locale = when {
                "en".startsWith(language) -> Locale("en")
                "hi".startsWith(language) -> Locale("hi")
                "fr".startsWith(language) -> Locale("fr")
                "es".startsWith(language) -> Locale("es")
                "pt".startsWith(language) -> Locale("pt")
                "de".startsWith(language) -> Locale("de")
                else -> Locale("en") // fallback default
            }
            val inputFormat = SimpleDateFormat("MMM d, yyyy", locale)
            var date  = Date() // current date, kept if every parse below fails
            // Parsing tries the display locale first, then English, Hindi, French, Spanish,
            // Portuguese, German and English again, and keeps the first result that succeeds. This
            // lets a date whose month name was written in one language still be read after the
            // user switches to another, for example an English month name while French is
            // selected.
            try {
                date = SimpleDateFormat("MMM d, yyyy", locale).parse(data.date)
            }catch (e : Exception){

                try {
                     date =  SimpleDateFormat("MMM d, yyyy", Locale("en")).parse(data.date)

                }catch (e: Exception){
                    try {
                         date =  SimpleDateFormat("MMM d, yyyy", Locale("hi")).parse(data.date)
                    }catch (e: Exception){
                        try {
                             date =  SimpleDateFormat("MMM d, yyyy", Locale("fr")).parse(data.date)
                        }catch (e: Exception){
                            try {
                                 date =  SimpleDateFormat("MMM d, yyyy", Locale("es")).parse(data.date)
                            }catch (e: Exception){
                                try {
                                     date =  SimpleDateFormat("MMM d, yyyy", Locale("pt")).parse(data.date)
                                }catch (e: Exception){
                                    try {
                                         date =  SimpleDateFormat("MMM d, yyyy", Locale("de")).parse(data.date)
                                    }catch (e: Exception){
                                        try {
                                             date =  SimpleDateFormat("MMM d, yyyy", Locale("en")).parse(data.date)
                                        }catch (e: Exception){
                                             e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            LocaleManager.getSavedLanguage(context)

            Log.e("XXXXX", language)
            // The same prefix match chooses the output locale, so the parsed date is always
            // written out in the saved language, whichever locale managed to parse it.
            val displayLocale = when {
                "en".startsWith(language) -> Locale("en")
                "hi".startsWith(language) -> Locale("hi")
                "fr".startsWith(language) -> Locale("fr")
                "es".startsWith(language) -> Locale("es")
                "pt".startsWith(language) -> Locale("pt")
                "de".startsWith(language) -> Locale("de")
                else -> Locale("en") // fallback default
            }
            val localizedFormatter = SimpleDateFormat("MMM d, yyyy", displayLocale)
            (binding as ItemHistoryBmiBinding).dateView.text = localizedFormatter.format(date)

            /**
             * mark (+/-) difference of BMI between current item and next item
             * */
            if (position == listData.size - 1) {
                (binding as ItemHistoryBmiBinding).diffView.text = "(+00.0)"
                (binding as ItemHistoryBmiBinding).diffView.setTextColor(
                    context.resources.getColor(R.color.noChange)
                )

            } else {
                // The change is measured against the record one row below in listData, whose BMI
                // is recomputed the same way. The last row has no neighbour and is shown as no
                // change.
                val nextItem = listData[position + 1] as BmiRecord
                val nextWeightInKg =
                    BmiUtils.toKilograms(context, nextItem.typeWeight, nextItem.weight)
                val nextHeightInCm =
                    BmiUtils.normalizeHeight(context, nextItem.typeHeight, nextItem.height)
                val nextBMI = BmiUtils.calculateBmi(nextWeightInKg, nextHeightInCm)
                // A positive difference gets an explicit "(+" prefix and the increase colour. A
                // negative one is written with no added sign and gets the reduce colour. For
                // example, 24.3 against 23.8 gives about 0.5, which is rounded and shown after
                // "(+".
                val diff = bmi - nextBMI
                if (diff > 0) {
                    (binding as ItemHistoryBmiBinding).diffView.text =
                        "(+" + BmiUtils.roundToTwoDecimals(diff) + ")"
                    (binding as ItemHistoryBmiBinding).diffView.setTextColor(
                        context.resources.getColor(R.color.increase)
                    )
                } else if (diff == 0.0) {
                    (binding as ItemHistoryBmiBinding).diffView.text = "(+00.0)"
                    (binding as ItemHistoryBmiBinding).diffView.setTextColor(
                        context.resources.getColor(R.color.noChange)
                    )
                } else {
                    (binding as ItemHistoryBmiBinding).diffView.text =
                        "(" + BmiUtils.roundToTwoDecimals(diff) + ")"
                    (binding as ItemHistoryBmiBinding).diffView.setTextColor(
                        context.resources.getColor(R.color.reduce)
                    )
                }
            }
        }

        /**
         * The holder's position is read at click time, so the callback receives the row index the
         * record occupies at that moment.
         */
        fun notifyClick(data: BmiRecord) {
            onClickItem(data, position)
        }
    }
}
