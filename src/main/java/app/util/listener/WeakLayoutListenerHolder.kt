/*
 * Removes a global layout listener from an activity's content view without keeping the activity or
 * the listener alive. Both are held only through weak references. dispose removes the listener
 * only if both are still reachable, then clears both references, so later dispose calls do
 * nothing.
 */
package app.util.listener

import android.app.Activity
import android.view.ViewTreeObserver

import java.lang.ref.WeakReference

class WeakLayoutListenerHolder(activity: Activity, globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener) :
    Disposable {
    private val activityRef: WeakReference<Activity>
    private val listenerRef: WeakReference<ViewTreeObserver.OnGlobalLayoutListener>

    init {
        this.activityRef = WeakReference(activity)
        this.listenerRef = WeakReference(globalLayoutListener)
    }

    override fun dispose() {
        val activity = activityRef.get()
        val listener = listenerRef.get()
        if (activity != null && listener != null) {
            // The listener is removed from the tree observer of the view that
            // ObserverBinder.getContentView returns for this activity.
            ObserverBinder.getContentView(activity).viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        activityRef.clear()
        listenerRef.clear()
    }
}
