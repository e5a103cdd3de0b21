package app.util

/**
 * Flags that one screen sets for another during this run of the app.
 */
object AppFlags {
    /** Set before StatisticActivity opens to show its weight page first. */
    var openWeightTab = false

    private var weightSaved = false

    /** Marks that a weight entry was saved. */
    fun setWeightSaved(weightSaved: Boolean) {
        this.weightSaved = weightSaved
    }
}
