/*
 * Pairs a Context with the SharedPreferences instance its implementers expose.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

interface PreferencesHelper {
    val context: Context
    val preferences: SharedPreferences
}
