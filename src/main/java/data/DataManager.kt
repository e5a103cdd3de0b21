package data

/**
 * What the screens and view models read besides the database and preferences they open
 * themselves.
 */
interface DataManager {
    /**
     * Whether the first-weight row exists.
     */
    fun hasFirstWeightRecord(): Boolean
}
