package popup

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

/**
 * A small menu shown under an anchor view. Its items are the views of the given layout that have
 * an id: tapping one closes the menu and reports that view's id to the listener.
 */
class CustomPopupMenu(
    private val activity: Activity,
    @LayoutRes private val layoutId: Int,
    private val listener: OnItemClickListener
) {

    interface OnItemClickListener {
        fun onItemClick(id: Int)
    }

    fun show(anchor: View) {
        val content = LayoutInflater.from(activity).inflate(layoutId, null)
        // Focusable, so a tap outside the menu or the back key closes it.
        val popupWindow = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        bindItems(content, popupWindow)
        popupWindow.showAsDropDown(anchor)
    }

    private fun bindItems(view: View, popupWindow: PopupWindow) {
        if (view.id != View.NO_ID) {
            view.setOnClickListener {
                popupWindow.dismiss()
                listener.onItemClick(it.id)
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                bindItems(view.getChildAt(i), popupWindow)
            }
        }
    }
}
