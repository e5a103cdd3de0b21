package com.elvora.stracker.bodydiary.ui.main

import alarm.AlarmScheduler
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import app.binding.ActivityMainBinding
import app.binding.LayoutBottomNavMainBindingImpl
import app.bmi.ViewUtils
import app.rating.AppPreferences
import app.util.AppFlags
import com.elvora.stracker.bodydiary.ui.about_information_bmi.add_weight.AddWeightActivity
import com.elvora.stracker.bodydiary.ui.base.BaseActivity
import com.elvora.stracker.bodydiary.ui.calculate_bmi.CalculateBmiActivity
import com.elvora.stracker.bodydiary.ui.history.HistoryActivity
import com.elvora.stracker.bodydiary.ui.settings.SettingsActivity
import com.elvora.stracker.bodydiary.ui.statistic.StatisticActivity
import dialog.MainViewModel
import java.util.Calendar
import com.elvora.stracker.bodydiary.R

/**
 * The home screen. Four cards (Calculate BMI, Add weight, BMI chart, Weight chart) and the bottom
 * bar (Home, Statistics, History, Settings) open the other screens. It is declared singleTask, so
 * the screens that return here reuse the one instance. On the first run it arms the daily
 * reminder; the reminder's notification opens it with "FROM_NOTIFY_KEY" = true.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    override fun getContentView(): Int {
        return R.layout.activity_main
    }

    override fun createViewModel(): Class<out ViewModel> {
        return MainViewModel::class.java
    }

    override fun initView() {
        // The first reminder is the next 09:00: today's if it is still ahead, else tomorrow's.
        // AlarmBoardCastDaily arms each following day itself.
        if (!AppPreferences.isSchedule(this)) {
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 9)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                if (timeInMillis <= System.currentTimeMillis()) {
                    add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            AlarmScheduler.instance.schedule(calendar.timeInMillis, this)
            AppPreferences.markSchedule(this)
        }
    }

    override fun bindViewModel() {
        ViewUtils.setOnClickAction(mDataBinding.positiveButton) {
            openFromHome(CalculateBmiActivity::class.java)
        }
        ViewUtils.setOnClickAction(mDataBinding.negativeButton) {
            openFromHome(AddWeightActivity::class.java)
        }
        ViewUtils.setOnClickAction(mDataBinding.neutralButton) {
            openStatistic(false)
        }
        ViewUtils.setOnClickAction(mDataBinding.closeButton) {
            openStatistic(true)
        }

        // The bottom bar is included in activity_main; tab 1 is this screen.
        val bottomBar: LayoutBottomNavMainBindingImpl = DataBindingUtil.bind(findViewById<View>(R.id.bottomNav)!!)!!
        bottomBar.setModel(mViewModel as MainViewModel)
        ViewUtils.setOnClickAction(bottomBar.cellLayout2) {
            openStatistic(false)
        }
        ViewUtils.setOnClickAction(bottomBar.cellLayout3) {
            openFromHome(HistoryActivity::class.java)
        }
        ViewUtils.setOnClickAction(bottomBar.cellLayout4) {
            openFromHome(SettingsActivity::class.java)
        }
    }

    /**
     * Calculate BMI, Add weight, History and Settings read "open" = "home" to know they were
     * opened from here.
     */
    private fun openFromHome(screen: Class<*>) {
        val bundle = Bundle().apply {
            putString("open", "home")
        }
        showActivity(screen, bundle)
    }

    /**
     * StatisticActivity opens on its weight tab when AppFlags.openWeightTab is set, else on the
     * BMI tab.
     */
    private fun openStatistic(weightTab: Boolean) {
        AppFlags.openWeightTab = weightTab
        showActivity(StatisticActivity::class.java)
    }
}
