/*
 * Turns a ViewModel class request into a new instance and then initializes it with the shared data
 * manager and scheduler provider. BaseFragment.onAttach reaches create through ViewModelProvider.
 * The provider keeps the result in the owner's store under the class key, so create runs only when
 * that owner has no instance for the class yet. The result of the class match decides which
 * constructor runs, and init always follows before the instance is handed back.
 */
package com.elvora.stracker.bodydiary.ui.base

import form.AddWeightViewModel
import addweight.AddWeightFirstViewModel
import settings.CalculateBmiViewModel
import history.HistoryViewModel
import app.history.weight.WeightHistoryViewModel
import player.EditWeightViewModel
import intro.IntroViewModel
import chartheader.ChartHeaderViewModel
import textpair.TextPairViewModel
import textpairalt.TextPairAltViewModel
import listing.ListViewModel
import pages.LanguageViewModel
import dialog.MainViewModel
import picker.ProfileViewModel
import resultbmi.ResultBmiViewModel
import bodymetric.ResultWeightViewModel
import main.SettingsViewModel
import listhandler.LanguageNavViewModel
import pager.StatisticViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import weightchart.WeightChartViewModel
import com.elvora.stracker.bodydiary.ui.splash.SplashViewModel
import data.DataManager
import scheduler.SchedulerProvider
import ui.bmi.ChartViewModel
import ui.result.BmiHistoryViewModel
import gridmenu.AboutViewModel
import icongrid.IconGridViewModel

/**
 * Builds each listed ViewModel with its no-argument constructor. Every instance then shares the
 * same dataManager and schedulerProvider.
 */
class ViewModelFactory(dataManager: DataManager, schedulerProvider: SchedulerProvider) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The factory holds no state beyond these two references, so one factory can serve every
     * fragment.
     */
    private val dataManager: DataManager = dataManager
    private val schedulerProvider: SchedulerProvider = schedulerProvider

    /**
     * Branches are tried top to bottom, and the first match wins. isAssignableFrom matches when
     * modelClass is the listed class or any supertype of it. For example, requesting
     * BaseViewModel::class.java returns a SplashViewModel, because the first branch already matches.
     * New ViewModels must be added as a branch here. Any other class reaches the else branch and
     * throws IllegalArgumentException, with no reflective fallback to NewInstanceFactory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Typed as BaseViewModel so that init can be called once after the when, whichever branch
        // ran; every branch either assigns it or throws, which lets the val be assigned exactly
        // once.
        val viewModel: BaseViewModel
        when {
            // Order matters only for supertypes: a request for HistoryViewModel::class.java
            // reaches its own branch unless a class listed above it is a subclass of
            // HistoryViewModel.
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> {
                viewModel = SplashViewModel()
            }
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> {
                viewModel = ProfileViewModel()
            }
            modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                viewModel = MainViewModel()
            }
            modelClass.isAssignableFrom(StatisticViewModel::class.java) -> {
                viewModel = StatisticViewModel()
            }
            modelClass.isAssignableFrom(WeightChartViewModel::class.java) -> {
                viewModel = WeightChartViewModel()
            }
            modelClass.isAssignableFrom(AddWeightFirstViewModel::class.java) -> {
                viewModel = AddWeightFirstViewModel()
            }
            modelClass.isAssignableFrom(AddWeightViewModel::class.java) -> {
                viewModel = AddWeightViewModel()
            }
            modelClass.isAssignableFrom(CalculateBmiViewModel::class.java) -> {
                viewModel = CalculateBmiViewModel()
            }
            modelClass.isAssignableFrom(IconGridViewModel::class.java) -> {
                viewModel = IconGridViewModel()
            }
            modelClass.isAssignableFrom(HistoryViewModel::class.java) -> {
                viewModel = HistoryViewModel()
            }
            modelClass.isAssignableFrom(BmiHistoryViewModel::class.java) -> {
                viewModel = BmiHistoryViewModel()
            }
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> {
                viewModel = SettingsViewModel()
            }
            modelClass.isAssignableFrom(ChartViewModel::class.java) -> {
                viewModel = ChartViewModel()
            }
            modelClass.isAssignableFrom(WeightHistoryViewModel::class.java) -> {
                viewModel = WeightHistoryViewModel()
            }
            modelClass.isAssignableFrom(ResultBmiViewModel::class.java) -> {
                viewModel = ResultBmiViewModel()
            }
            modelClass.isAssignableFrom(EditWeightViewModel::class.java) -> {
                viewModel = EditWeightViewModel()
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
            modelClass.isAssignableFrom(AboutViewModel::class.java) -> {
                viewModel = AboutViewModel()
            }
            modelClass.isAssignableFrom(TextPairAltViewModel::class.java) -> {
                viewModel = TextPairAltViewModel()
            }
            modelClass.isAssignableFrom(LanguageViewModel::class.java) -> {
                viewModel = LanguageViewModel()
            }
            modelClass.isAssignableFrom(LanguageNavViewModel::class.java) -> {
                viewModel = LanguageNavViewModel()
            }
            modelClass.isAssignableFrom(ResultWeightViewModel::class.java) -> {
                viewModel = ResultWeightViewModel()
            }
            modelClass.isAssignableFrom(ChartHeaderViewModel::class.java) -> {
                viewModel = ChartHeaderViewModel()
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        // Runs before the instance is returned, so progressBar and the schedulers are set before
        // onAttach assigns baseView and before observeTracking subscribes to progressBar.
        viewModel.init(dataManager, schedulerProvider)
        // The unchecked cast holds because the matched class passed the isAssignableFrom test
        // against modelClass; since T is erased, no runtime check happens at this line.
        return viewModel as T
    }

}
