package v1

import android.view.View

/**
 * A click listener that hands the clicked view to onViewClicked.
 */
abstract class BaseClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        onViewClicked(v)
    }

    abstract fun onViewClicked(clickedView: View)
}
