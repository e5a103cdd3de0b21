/*
 * Stores and reads app settings and counters in one private SharedPreferences file named "data",
 * with one method per key so callers never handle keys or editors. Every method opens the file
 * afresh from the passed Context, so any Context of the app reaches the same values. The mark
 * methods only ever store true, and no method here sets those flags back to false. Increment
 * methods read the current value and write it plus one, so the read default decides the first
 * stored number. Most writes use commit, which blocks until written, while the counts_home writes
 * use apply, which returns at once.
 */
package app.rating

import android.content.Context

/**
 * Each key keeps one value type: reading a key with a getter of a different type than it was
 * written with makes SharedPreferences throw ClassCastException, so typeDataHeight stays Int and
 * dataHeight stays String.
 */
object AppPreferences {

    fun setTypeDataHeight(context: Context, typeDataHeight: Int) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putInt("typeDataHeight", typeDataHeight)
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here and in the other setters.
        editor.commit()
    }

    fun setTypeDataWeight(context: Context, typeDataWeight: Int) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putInt("typeDataWeight", typeDataWeight)
        editor.commit()
    }

    fun markFirstOpenProfile(context: Context) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putBoolean("isFirstOpenProfile", true)
        editor.commit()
    }

    fun markSchedule(context: Context) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putBoolean("isSchedule", true)
        editor.commit()
    }

    fun markRated(context: Context) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putBoolean("rated", true)
        editor.commit()
    }

    fun markFirstProfile(context: Context) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putBoolean("dataFirstProfile", true)
        editor.commit()
    }

    fun markIntroductionShown(context: Context) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putBoolean("isShowIntroduction", true)
        editor.commit()
    }

    /**
     * Returns 0 until incrementCountsCalculateBmi has run; after three such calls it returns 3.
     */
    fun getCountsCalculateBmi(context: Context): Int {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE)
            .getInt("counts_calculate_bmi", 0)
    }

    /**
     * Defaults to 1, not 0, matching incrementCounts, so a fresh install reads 1 and the first
     * increment stores 2.
     */
    fun getCounts(context: Context): Int {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("counts", 1)
    }

    fun getDataAge(context: Context): Int {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("dataAge", 1)
    }

    fun getDataGender(context: Context): Int {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("dataGender", 0)
    }

    /**
     * Height and weight are kept as text; with nothing stored, height reads as an empty string
     * while weight reads as "0".
     */
    fun getDataHeight(context: Context): String? {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("dataHeight", "")
    }

    fun getDataWeight(context: Context): String? {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("dataWeight", "0")
    }

    /**
     * Returns 0 when setTypeDataHeight has never run.
     */
    fun getTypeDataHeight(context: Context): Int {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("typeDataHeight", 0)
    }

    fun getTypeDataWeight(context: Context): Int {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("typeDataWeight", 0)
    }

    /**
     * Reads the stored count with default 0 and writes count + 1, so with nothing stored the first
     * call stores 1; the read and the write are two separate steps.
     */
    fun incrementCountsCalculateBmi(context: Context) {

        val sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val counts = sharedPreferences.getInt("counts_calculate_bmi", 0)
        editor.putInt("counts_calculate_bmi", counts + 1)
        editor.commit()
    }

    fun incrementCountsHome(context: Context) {
        val sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val counts = sharedPreferences.getInt("counts_home", 0)
        editor.putInt("counts_home", counts + 1)
        // apply queues the disk write and returns at once, unlike the commit used by the other
        // counters; a read right after it in the same process still sees the new value from
        // memory.
        editor.apply()
    }

    fun incrementCounts(context: Context) {
        val sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Default 1 here, so the first call turns an absent value into 2.
        val counts = sharedPreferences.getInt("counts", 1)
        editor.putInt("counts", counts + 1)
        editor.commit()
    }

    /**
     * Each is* flag reads false until its mark method has stored true.
     */
    fun isFirstOpenProfile(context: Context): Boolean {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE)
            .getBoolean("isFirstOpenProfile", false)
    }

    fun isRated(context: Context): Boolean {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE)
            .getBoolean("rated", false)
    }

    fun isSchedule(context: Context): Boolean {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE)
            .getBoolean("isSchedule", false)
    }

    fun isDataFirstProfile(context: Context): Boolean {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE)
            .getBoolean("dataFirstProfile", false)
    }

    fun isShowIntroduction(context: Context): Boolean {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE)
            .getBoolean("isShowIntroduction", false)
    }

    /**
     * Sets counts_home back to 0 with apply, so the next incrementCountsHome stores 1.
     */
    fun resetCountsHome(context: Context) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putInt("counts_home", 0)
        editor.apply()
    }

    fun setDataAge(context: Context, dataAge: Int) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putInt("dataAge", dataAge)
        editor.commit()
    }

    fun setDataGender(context: Context, dataGender: Int) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putInt("dataGender", dataGender)
        editor.commit()
    }

    fun setDataHeight(context: Context, dataHeight: String) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putString("dataHeight", dataHeight)
        editor.commit()
    }

    fun setDataWeight(context: Context, dataWeight: String) {
        val editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
        editor.putString("dataWeight", dataWeight)
        editor.commit()
    }

}
