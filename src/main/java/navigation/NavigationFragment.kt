package navigation

import androidx.fragment.app.Fragment

/**
 * A fragment that a host activity can switch to through ActivityNavigator.switchFragment.
 */
abstract class NavigationFragment : Fragment()
