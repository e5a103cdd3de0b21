package historyscreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.history.weight.WeightHistoryFragment
import ui.result.ResultBmiFragment

/**
 * The history screen's two pages: 0 lists the BMI records, 1 the weight records.
 */
class HistoryPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) ResultBmiFragment() else WeightHistoryFragment()
}
