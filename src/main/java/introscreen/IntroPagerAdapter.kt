package introscreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elvora.stracker.bodydiary.R

/**
 * The onboarding pages, one fragment per page layout, in the order they are shown.
 */
class IntroPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = PAGES.size

    override fun createFragment(position: Int): Fragment = IntroPageFragment.newInstance(position)

    companion object {
        val PAGES = intArrayOf(
            R.layout.fragment_bmi_stats,
            R.layout.fragment_statistic_intro,
            R.layout.fragment_healthy,
            R.layout.fragment_achieve
        )
    }
}
