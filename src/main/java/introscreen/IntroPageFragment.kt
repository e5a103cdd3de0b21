/*
 * Inflates the onboarding layout chosen by the position argument that newInstance stores.
 */
package introscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * One onboarding page: shows the page layout of its position in IntroPagerAdapter.PAGES.
 */
class IntroPageFragment : Fragment() {

    /**
     * requireArguments throws if the fragment was not built through newInstance. A position
     * outside PAGES throws ArrayIndexOutOfBoundsException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(IntroPagerAdapter.PAGES[requireArguments().getInt(KEY_POSITION)], container, false)

    companion object {
        private const val KEY_POSITION = "position"

        fun newInstance(position: Int) = IntroPageFragment().apply {
            arguments = Bundle().apply { putInt(KEY_POSITION, position) }
        }
    }
}
