package app.util.listener

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches whether the soft keyboard is open, from the global layouts of an activity's content view.
 */
object ObserverBinder {

    // The keyboard counts as open when the visible frame is this much shorter than the root view.
    private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15f

    fun getContentView(activity: Activity): View = activity.findViewById<View>(android.R.id.content)!!

    /**
     * Calls the listener with true (keyboard open) or false after the first layout and again on
     * each change. The returned handle removes the layout listener.
     */
    fun setListener(activity: Activity, listener: (Boolean) -> Unit): Disposable {
        val contentView = getContentView(activity)
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastOpen: Boolean? = null

            override fun onGlobalLayout() {
                val open = isKeyboardOpen(contentView)
                if (open != lastOpen) {
                    lastOpen = open
                    listener(open)
                }
            }
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return WeakLayoutListenerHolder(activity, layoutListener)
    }

    private fun isKeyboardOpen(view: View): Boolean {
        val visibleFrame = Rect()
        view.getWindowVisibleDisplayFrame(visibleFrame)
        val rootHeight = view.rootView.height
        return rootHeight - visibleFrame.height() > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO
    }
}
