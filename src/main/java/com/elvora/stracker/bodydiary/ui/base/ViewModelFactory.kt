package com.elvora.stracker.bodydiary.ui.base

import form.FormViewModel
import addweight.AddWeightViewModel
import settings.SettingsModel
import history.HistoryViewModel
import app.history.weight.RecyclerSimpleViewModel
import player.PlayerViewModel
import intro.IntroViewModel
import chartheader.ChartHeaderViewModel
import textpair.TextPairViewModel
import textpairalt.TextPairAltViewModel
import listing.ListViewModel
import pages.PageHandler
import dialog.DialogHandler
import picker.PickerViewModel
import resultbmi.ResultBmiViewModel
import bodymetric.BodyMetricViewModel
import main.MainViewModel
import listhandler.ListHandler
import pager.PagerViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import weightchart.WeightChartViewModel
import com.elvora.stracker.bodydiary.ui.splash.SplashScreen
import data.DataManager
import scheduler.SchedulerProvider
import ui.bmi.ChartViewModel
import ui.result.RecyclerViewModel
import gridmenu.GridMenuViewModel
import icongrid.IconGridViewModel

/**
 * Builds each listed ViewModel with its no-argument constructor. Every instance then shares the
 * same dataManager and schedule.
 */
class ViewModelFactory(mDataManager: DataManager, mScheduler: SchedulerProvider) : ViewModelProvider.NewInstanceFactory() {

    private val dataManager: DataManager = mDataManager
    private val schedule: SchedulerProvider = mScheduler

    /**
     * Branches are tried top to bottom, and the first match wins. isAssignableFrom matches when
     * modelClass is the listed class or any supertype of it. For example, requesting
     * BaseViewModel::class.java returns a SplashScreen, because the first branch already matches.
     * New ViewModels must be added as a branch here. Any other class reaches the else branch and
     * throws IllegalArgumentException, with no reflective fallback to NewInstanceFactory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel: BaseViewModel
        when {
            modelClass.isAssignableFrom(SplashScreen::class.java) -> {
                viewModel = SplashScreen()
            }
            modelClass.isAssignableFrom(PickerViewModel::class.java) -> {
                viewModel = PickerViewModel()
            }
            modelClass.isAssignableFrom(DialogHandler::class.java) -> {
                viewModel = DialogHandler()
            }
            modelClass.isAssignableFrom(PagerViewModel::class.java) -> {
                viewModel = PagerViewModel()
            }
            modelClass.isAssignableFrom(WeightChartViewModel::class.java) -> {
                viewModel = WeightChartViewModel()
            }
            modelClass.isAssignableFrom(AddWeightViewModel::class.java) -> {
                viewModel = AddWeightViewModel()
            }
            modelClass.isAssignableFrom(FormViewModel::class.java) -> {
                viewModel = FormViewModel()
            }
            modelClass.isAssignableFrom(SettingsModel::class.java) -> {
                viewModel = SettingsModel()
            }
            modelClass.isAssignableFrom(IconGridViewModel::class.java) -> {
                viewModel = IconGridViewModel()
            }
            modelClass.isAssignableFrom(HistoryViewModel::class.java) -> {
                viewModel = HistoryViewModel()
            }
            modelClass.isAssignableFrom(RecyclerViewModel::class.java) -> {
                viewModel = RecyclerViewModel()
            }
            modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                viewModel = MainViewModel()
            }
            modelClass.isAssignableFrom(ChartViewModel::class.java) -> {
                viewModel = ChartViewModel()
            }
            modelClass.isAssignableFrom(RecyclerSimpleViewModel::class.java) -> {
                viewModel = RecyclerSimpleViewModel()
            }
            modelClass.isAssignableFrom(ResultBmiViewModel::class.java) -> {
                viewModel = ResultBmiViewModel()
            }
            modelClass.isAssignableFrom(PlayerViewModel::class.java) -> {
                viewModel = PlayerViewModel()
            }
            modelClass.isAssignableFrom(IntroViewModel::class.java) -> {
                viewModel = IntroViewModel()
            }
            modelClass.isAssignableFrom(TextPairViewModel::class.java) -> {
                viewModel = TextPairViewModel()
            }
            modelClass.isAssignableFrom(ListViewModel::class.java) -> {
                viewModel = ListViewModel()
            }
            modelClass.isAssignableFrom(GridMenuViewModel::class.java) -> {
                viewModel = GridMenuViewModel()
            }
            modelClass.isAssignableFrom(TextPairAltViewModel::class.java) -> {
                viewModel = TextPairAltViewModel()
            }
            modelClass.isAssignableFrom(PageHandler::class.java) -> {
                viewModel = PageHandler()
            }
            modelClass.isAssignableFrom(ListHandler::class.java) -> {
                viewModel = ListHandler()
            }
            modelClass.isAssignableFrom(BodyMetricViewModel::class.java) -> {
                viewModel = BodyMetricViewModel()
            }
            modelClass.isAssignableFrom(ChartHeaderViewModel::class.java) -> {
                viewModel = ChartHeaderViewModel()
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        // Runs for every branch before returning, so the lateinit schedulers and progressBar are
        // set before a fragment subscribes to progressBar in onViewCreated.
        viewModel.init(dataManager, schedule)
        // Unchecked because of erasure. The object comes from the first branch whose class is
        // assignable to modelClass.
        return viewModel as T
    }

}
