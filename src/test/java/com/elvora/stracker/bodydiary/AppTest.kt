/*
 * Runs two Robolectric checks against the running application. The first checks that the
 * manifest's App class was created, that it carries its name string, and that the reminder
 * notification channel already exists after startup. The second builds ViewModelFactory by hand
 * and asks it for each listed BaseViewModel class. Each result must be exactly that class and must
 * expose a progress bar. No activity is started, so only the application and the factory's own
 * branches are involved.
 */
package com.elvora.stracker.bodydiary

import android.app.NotificationManager
import addweight.AddWeightFirstViewModel
import api.ApiHelper
import app.history.weight.WeightHistoryViewModel
import bodymetric.ResultWeightViewModel
import chartheader.ChartHeaderViewModel
import com.elvora.stracker.bodydiary.ui.base.BaseViewModel
import com.elvora.stracker.bodydiary.ui.base.ViewModelFactory
import com.elvora.stracker.bodydiary.ui.splash.SplashViewModel
import data.DataManagerImpl
import dialog.MainViewModel
import form.AddWeightViewModel
import gridmenu.AboutViewModel
import history.HistoryViewModel
import icongrid.IconGridViewModel
import intro.IntroViewModel
import listhandler.LanguageNavViewModel
import listing.ListViewModel
import main.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pager.StatisticViewModel
import pages.LanguageViewModel
import picker.ProfileViewModel
import player.EditWeightViewModel
import preferences.PreferencesHelperImpl
import resultbmi.ResultBmiViewModel
import scheduler.SchedulerProviderImpl
import settings.CalculateBmiViewModel
import textpair.TextPairViewModel
import textpairalt.TextPairAltViewModel
import ui.bmi.ChartViewModel
import ui.result.BmiHistoryViewModel
import weightchart.WeightChartViewModel

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Robolectric creates a fresh application for each test method, and JUnit creates a new test
     * instance for each, so this is never shared between tests.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appStartsFromTheManifestAndCreatesTheReminderChannel() {
        assertEquals(App::class.java, app.javaClass)
        assertEquals("Body Diary", app.getString(R.string.app_name))
        // getNotificationChannel returns null for an unknown id, so if startup did not create
        // "CHANNEL_ID" the next line fails with a NullPointerException rather than an assertion
        // message.
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("CHANNEL_ID")
        assertEquals(app.getString(R.string.channelName), channel.name)
    }

    @Test
    fun everyFactoryBranchReturnsItsOwnViewModel() {
        // The factory is wired from a DataManagerImpl over the "BasePreference3" preferences file
        // and a real SchedulerProviderImpl, with no screen involved.
        val factory = ViewModelFactory(
            DataManagerImpl(PreferencesHelperImpl(app, "BasePreference3"), ApiHelper()), SchedulerProviderImpl()
        )
        // One entry per model class the factory should build; a class added to the factory is only
        // covered once it is listed here.
        listOf<Class<out BaseViewModel>>(
            SplashViewModel::class.java, ProfileViewModel::class.java, MainViewModel::class.java,
            StatisticViewModel::class.java, WeightChartViewModel::class.java, AddWeightFirstViewModel::class.java,
            AddWeightViewModel::class.java, CalculateBmiViewModel::class.java, IconGridViewModel::class.java,
            HistoryViewModel::class.java, BmiHistoryViewModel::class.java, SettingsViewModel::class.java,
            ChartViewModel::class.java, WeightHistoryViewModel::class.java,
            ResultBmiViewModel::class.java, EditWeightViewModel::class.java, IntroViewModel::class.java,
            TextPairViewModel::class.java, ListViewModel::class.java, AboutViewModel::class.java,
            TextPairAltViewModel::class.java, LanguageViewModel::class.java, LanguageNavViewModel::class.java,
            ResultWeightViewModel::class.java, ChartHeaderViewModel::class.java
        ).forEach { modelClass ->
            val viewModel: BaseViewModel = factory.create(modelClass)
            // Compares exact classes, so a branch that returns another model, even a subclass,
            // fails here.
            assertEquals(modelClass, viewModel.javaClass)
            // Every built model must also expose a non-null progressBar.
            assertNotNull(viewModel.progressBar)
        }
    }
}
