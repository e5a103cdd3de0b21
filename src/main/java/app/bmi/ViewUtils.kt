/*
 * Reads the screen's pixel width from the activity's default display and wires view clicks through
 * a BaseClickListener subclass that hands each clicked view to a lambda.
 */
package app.bmi

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import v1.BaseClickListener

object ViewUtils {

    fun getScreenWidth(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun setOnClickAction(view: View, action: (View) -> Unit) {
        view.setOnClickListener(object : BaseClickListener() {
            // The action runs only when BaseClickListener calls onViewClicked, and it receives the
            // view passed there.
            override fun onViewClicked(clickedView: View) {
                action(clickedView)
            }
        })
    }
}
