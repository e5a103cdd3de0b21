package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences in the file named by prefFileName.
 */
class PreferencesHelperImpl(override val context: Context, prefFileName: String) : PreferencesHelper {
    override val preferences: SharedPreferences =
        context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
}
