package com.elvora.stracker.bodydiary

import android.app.NotificationManager
import addweight.AddWeightViewModel
import api.ApiHelper
import app.history.weight.RecyclerSimpleViewModel
import bodymetric.BodyMetricViewModel
import chartheader.ChartHeaderViewModel
import com.elvora.stracker.bodydiary.ui.base.BaseViewModel
import com.elvora.stracker.bodydiary.ui.base.ViewModelFactory
import com.elvora.stracker.bodydiary.ui.splash.SplashScreen
import data.DataManagerImpl
import dialog.DialogHandler
import form.FormViewModel
import gridmenu.GridMenuViewModel
import history.HistoryViewModel
import icongrid.IconGridViewModel
import intro.IntroViewModel
import listhandler.ListHandler
import listing.ListViewModel
import main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pager.PagerViewModel
import pages.PageHandler
import picker.PickerViewModel
import player.PlayerViewModel
import preferences.PreferencesHelperImpl
import resultbmi.ResultBmiViewModel
import scheduler.SchedulerProviderImpl
import settings.SettingsModel
import textpair.TextPairViewModel
import textpairalt.TextPairAltViewModel
import ui.bmi.ChartViewModel
import ui.result.RecyclerViewModel
import weightchart.WeightChartViewModel

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appStartsFromTheManifestAndCreatesTheReminderChannel() {
        assertEquals(App::class.java, app.javaClass)
        assertEquals("Body Diary", app.getString(R.string.app_name))
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("CHANNEL_ID")
        assertEquals(app.getString(R.string.channelName), channel.name)
    }

    @Test
    fun everyFactoryBranchReturnsItsOwnViewModel() {
        val factory = ViewModelFactory(
            DataManagerImpl(PreferencesHelperImpl(app, "BasePreference3"), ApiHelper()), SchedulerProviderImpl()
        )
        listOf<Class<out BaseViewModel>>(
            SplashScreen::class.java, PickerViewModel::class.java, DialogHandler::class.java,
            PagerViewModel::class.java, WeightChartViewModel::class.java, AddWeightViewModel::class.java,
            FormViewModel::class.java, SettingsModel::class.java, IconGridViewModel::class.java,
            HistoryViewModel::class.java, RecyclerViewModel::class.java, MainViewModel::class.java,
            ChartViewModel::class.java, RecyclerSimpleViewModel::class.java,
            ResultBmiViewModel::class.java, PlayerViewModel::class.java, IntroViewModel::class.java,
            TextPairViewModel::class.java, ListViewModel::class.java, GridMenuViewModel::class.java,
            TextPairAltViewModel::class.java, PageHandler::class.java, ListHandler::class.java,
            BodyMetricViewModel::class.java, ChartHeaderViewModel::class.java
        ).forEach { modelClass ->
            val viewModel: BaseViewModel = factory.create(modelClass)
            assertEquals(modelClass, viewModel.javaClass)
            assertNotNull(viewModel.progressBar)
        }
    }
}
