package app.bmi

import android.content.Context
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import com.elvora.stracker.bodydiary.R

object BmiUtils {

    /**
     * Height is in centimetres and becomes metres. Zero height returns 0.0 instead of dividing by
     * zero. Example: 70 kg at 175 cm gives 70 / 3.0625 = 22.857…, stored as 22.86.
     */
    fun calculateBmi(weight: Double, height: Double): Double {
        val heightM = height / 100
        return if (heightM != 0.0) {
            roundToTwoDecimals(weight / (heightM * heightM))
        } else 0.0
    }

    /**
     * The empty check runs first because substring(0, 1) would throw on an empty string.
     */
    fun startsWithDot(str: String): Boolean {
        return if (str.isEmpty()) false else str.substring(0, 1) == "."
    }

    // True when the text holds more than one dot, which toDouble() cannot read. One dot is a
    // decimal point, as in the ft and lb values the unit buttons and seek bars write.
    fun hasMultipleDots(str: String): Boolean {
        return if (str.isEmpty()) false else str.indexOf(".") != str.lastIndexOf(".")
    }

    fun normalizeHeight(context: Context, unit: String, height: Double): Double {
        return when (unit) {
            "cm" -> height
            "ft-in" -> height * 30.48
            else -> 0.0
        }
    }

    /**
     * Gives a height in centimetres from a height stored with its unit label: the metric label
     * keeps the value, the imperial (ft) label divides it by 0.03, the factor the weight screens
     * use between the two. An unmatched unit yields 0.0.
     */
    fun convertHeight(context: Context, unit: String, height: Double): Double {
        return when (unit) {
            context.resources.getString(R.string.unitMetric) -> height
            context.resources.getString(R.string.unitImperial) -> height / 0.03
            else -> 0.0
        }
    }

    fun toPounds(context: Context, from: String, value: Double): Double {
        return when (from) {
            // Units are matched against localized string resources. An unmatched unit yields 0.0.
            context.resources.getString(R.string.weightUnitKg) -> value * 2.21
            context.resources.getString(R.string.weightUnitLb) -> value
            else -> 0.0
        }
    }

    fun toKilograms(context: Context, from: String, value: Double): Double {
        return when (from) {
            context.resources.getString(R.string.weightUnitKg) -> value
            context.resources.getString(R.string.weightUnitLb) -> value / 2.21
            else -> 0.0
        }
    }

    /**
     * Formats to at most two decimals and parses the result back. Any failure yields 0.0.
     */
    fun roundToTwoDecimals(value: Double): Double {
        return try {
            val symbols = DecimalFormatSymbols(Locale.US)
            val df = DecimalFormat("#.##", symbols)
            // CEILING rounds toward positive infinity, so 22.851 becomes 22.86 and -1.239 becomes
            // -1.23.
            df.roundingMode = RoundingMode.CEILING
            df.format(value).toDouble()
        } catch (e: Exception) {
            0.0
        }
    }

    /**
     * Uses the same thresholds as getBmiCategory.
     */
    fun getBmiColor(context: Context, bmi: Double): Int {
        return when {
            bmi < 16 -> context.resources.getColor(R.color.colorBmi1)
            bmi < 17.0 -> context.resources.getColor(R.color.colorBmi2)
            bmi < 18.5 -> context.resources.getColor(R.color.colorBmi3)
            bmi < 25.0 -> context.resources.getColor(R.color.colorBmi4)
            bmi < 30.0 -> context.resources.getColor(R.color.colorBmi5)
            bmi < 35.0 -> context.resources.getColor(R.color.colorBmi6)
            bmi < 40.0 -> context.resources.getColor(R.color.colorBmi7)
            else -> context.resources.getColor(R.color.colorBmi8)
        }
    }

    fun getBmiCategory(bmi: Double): Int {
        return when {
            // Bands are tested in ascending order, so a boundary value goes to the upper band. For
            // example, 18.5 gives 4.
            bmi < 16 -> 1
            bmi < 17.0 -> 2
            bmi < 18.5 -> 3
            bmi < 25.0 -> 4
            bmi < 30.0 -> 5
            bmi < 35.0 -> 6
            bmi < 40.0 -> 7
            else -> 8
        }
    }
}
