package data

import api.ApiHelper
import com.elvora.stracker.bodydiary.database.AppDatabase
import preferences.PreferencesHelper

class DataManagerImpl(
    private val preferencesHelper: PreferencesHelper,
    private val apiHelper: ApiHelper
) : DataManager {

    override fun hasWeightRecords(): Boolean =
        AppDatabase.getInstance(preferencesHelper.context)?.statsDao?.firstChecked != null
}
