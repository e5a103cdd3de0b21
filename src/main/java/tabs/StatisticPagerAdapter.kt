package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.weightchart.WeightChartFragment
import ui.bmi.BmiChartFragment

/**
 * The statistic screen's two pages: 0 charts the BMI records, 1 the weight records.
 */
class StatisticPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) BmiChartFragment() else WeightChartFragment()
}
