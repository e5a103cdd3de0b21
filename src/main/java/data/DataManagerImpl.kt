/*
 * Answers DataManager's query from the app database, opened with the preferences helper's context.
 */
package data

import api.ApiHelper
import com.elvora.stracker.bodydiary.database.AppDatabase
import preferences.PreferencesHelper

class DataManagerImpl(
    private val preferencesHelper: PreferencesHelper,
    private val apiHelper: ApiHelper
) : DataManager {

    /**
     * Also false when the database or its weightDao is null.
     */
    override fun hasFirstWeightRecord(): Boolean =
        AppDatabase.getInstance(preferencesHelper.context)?.weightDao?.firstChecked != null
}
