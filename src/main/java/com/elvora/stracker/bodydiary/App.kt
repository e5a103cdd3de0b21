/*
 * Builds the app's shared services when the application starts. onCreate creates one preferences
 * helper, scheduler, API helper and data manager, wires them into a single ViewModelFactory, opens
 * the database, and creates the notification channel. The overrides of the p_2 base return fixed
 * strings, flags or null. Activities based on BaseActivity then call injectDependencies to receive
 * the shared factory, data manager and scheduler.
 */
package com.elvora.stracker.bodydiary

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.base.ViewModelFactory
import com.elvora.stracker.bodydiary.ui.permission.PermissionActivity
import com.elvora.stracker.bodydiary.ui.splash.SplashActivity
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.p_2
import com.nlbn.ads.util.AppResumeManager
import common.NotificationChannelFactory
import data.DataManager
import data.DataManagerImpl
import api.ApiHelper
import preferences.PreferencesHelper
import preferences.PreferencesHelperImpl
import scheduler.SchedulerProvider
import scheduler.SchedulerProviderImpl

class App : p_2() {

    override fun h(): String {
        return "kkx9ihphlwcg"
    }

    override fun d(): Boolean {
        return true
    }

    private lateinit var preferencesHelper: PreferencesHelper
    private lateinit var mApiHelper: ApiHelper
    private lateinit var dataManager: DataManager
    private lateinit var scheduler: SchedulerProvider
    private lateinit var factory: ViewModelFactory
    private lateinit var database: com.elvora.stracker.bodydiary.database.AppDatabase


    override fun l(): MutableList<*>? {
        return null
    }

    override fun o(revenue: Double, currency: String?) {
        b_2.b().d("vtb0rb", revenue, currency)

        // Passes the revenue on a second time under another key, scaled to 80 percent, so 2.5
        // becomes 2.0 here.
        b_2.b().d("q81ecc", revenue * 0.8, currency)
    }

    override fun n(): String {
        // Read from a string resource rather than written in code.
        return getString(R.string.adsConfigValue)
    }

    override fun k(): String {
        return "interval_show_interstitial"
    }

    override fun c() = false
    override fun e() = true

    override fun onCreate() {
        super.onCreate()
        preferencesHelper = PreferencesHelperImpl(this, "BasePreference3")
        scheduler = SchedulerProviderImpl()
        mApiHelper = ApiHelper()
        // The preferences and API helper must be built before this line, since the data manager
        // receives both.
        dataManager = DataManagerImpl(preferencesHelper, mApiHelper)

        // The !! throws during startup if getInstance returns null.
        database = com.elvora.stracker.bodydiary.database.AppDatabase.getInstance(this)!!

        // This one factory is handed to every activity that injects through this class.
        factory = ViewModelFactory(dataManager, scheduler)

        AppResumeManager.getInstance().disableResumeForActivity(SplashActivity::class.java)
        // SplashActivity is always registered; PermissionActivity is registered only when
        // isAdsEnabled() returns false.
        if (!AdsManager.getInstance().isAdsEnabled()) {
            AppResumeManager.getInstance().disableResumeForActivity(PermissionActivity::class.java)
        }

        initNotificationChannel()
    }

    private fun initNotificationChannel() {
        // Notification channels exist only from API 26, so older versions skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = getString(R.string.channelName)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Notifications must be posted with this same literal id to land in this channel.
            val mChannel = NotificationChannelFactory.create("CHANNEL_ID", name, importance)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Must run after onCreate, because reading a lateinit field before it is set throws.
     */
    fun injectDependencies(activity: BaseActivity<*, *>) {
        activity.inject(factory, dataManager, scheduler)
    }

    companion object
}
