/*
 * Drives the app in Robolectric from a step script and records what each step leaves on screen. A
 * list of ActivityControllers stands in for the back stack. open() pushes or reuses an activity,
 * and settle() runs the main looper until no launch is pending and nothing on the stack is
 * finishing. top() is always the last entry. The test opens the launcher activity, then calls
 * perform(), settle() and report() for each step. Each report therefore shows the state after
 * queued work and follow-on launches. A file-level set, filled by AffinityShadow, lets settle()
 * also close the activities below one that called finishAffinity().
 */
package com.elvora.stracker.bodydiary

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap

/**
 * The host's part, not a test: Robolectric plays the phone. It creates App from the manifest,
 * starts the manifest's launcher activity and follows the steps in -Dsteps (';'-separated):
 * wait:MS, click:ID[#N], type:ID=TEXT, seek:ID=N, pick:ID=N, item:ID=N, rate:ID=N, touch:ID=X,Y,
 * back, alarm, notification, grant:PERMISSION. An ID is a view id name of the app, or android:NAME
 * for the framework's. After each step it prints the foreground activity, the texts of its visible
 * views, dialogs and popup windows, the toast and the notification's channel that the step showed,
 * and writes a PNG of the window to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [Start.AffinityShadow::class])
class Start {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers in launch order: open() appends, settle() removes finished ones, and top() reads
     * the last. An empty list means the app has closed.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * Prefix for screenshot names, padded to two digits so files sort in step order: the start
     * report is 00, the first step 01.
     */
    private var shot = 0

    /** Notes the activities that called finishAffinity(), so that the ones below them close too. */
    @Implements(Activity::class)
    class AffinityShadow : ShadowActivity() {
        /**
         * Robolectric injects the activity this shadow instance stands for.
         */
        @RealObject
        private lateinit var activity: Activity

        @Implementation
        override fun finishAffinity() {
            affinityFinished.add(activity)
            super.finishAffinity()
        }
    }

    @Test
    fun start() {
        // Old screenshots are removed so the folder holds only this run's files, whose numbering
        // restarts at 00.
        File("target/screens").deleteRecursively()
        File("target/screens").mkdirs()
        // Providers must exist before the launcher activity and its startup code run, as they
        // would on a device.
        Phone.installProviders()
        // The !! fails at once if the manifest declares no launcher activity.
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        report("start")
        val notificationManager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Steps are split on ';', trimmed and blanks dropped, so "click:a; ;back;" gives two
        // steps. With no steps property only the start state is reported.
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            // The toast count is taken before the step so only a toast it showed is printed. If
            // several were shown, only the latest text appears.
            val toasts = ShadowToast.shownToastCount()
            // Notifications are remembered by identity, not equals, so a newly posted notification
            // counts as new even if it equals an older one.
            val notifications = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            notifications.addAll(notificationManager.allNotifications)
            perform(step)
            settle()
            report(step)
            if (ShadowToast.shownToastCount() > toasts) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
            notificationManager.allNotifications.filter { it !in notifications }
                .forEach { println("  notification on channel ${it.channelId}") }
        }
    }

    /**
     * Splits at the first ':' and then the first '='. For example, "type:label3=70" gives verb
     * "type", name "label3" and value "70". "wait:500" gives arg "500" and an empty value, and
     * "back" gives an empty arg. "click:android:button1" keeps "android:button1" whole as the
     * name.
     */
    private fun perform(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        val name = arg.substringBefore('=')
        val value = arg.substringAfter('=', "")
        // An unrecognised verb throws, which fails the test at that step rather than skipping it.
        when (verb) {
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(arg.toLong()))
            "click" -> {
                // A view that takes no clicks passes the tap to its nearest ancestor that does.
                val view = find(name)
                (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
            }
            "type" -> (find(name) as EditText).setText(value)
            "seek" -> (find(name) as SeekBar).let { bar ->
                bar.progress = value.toInt()
                // Setting progress in code reports fromUser as false, so the listener is then
                // driven as a drag would be: start, a change marked fromUser, stop. A bar without
                // a listener only moves.
                shadowOf(bar).onSeekBarChangeListener?.apply {
                    onStartTrackingTouch(bar)
                    onProgressChanged(bar, value.toInt(), true)
                    onStopTrackingTouch(bar)
                }
            }
            "pick" -> pick(find(name), value.toInt())
            "item" -> (find(name) as AdapterView<*>).let { list ->
                val position = value.toInt()
                // Child indexes count from the first visible row. Position 5 with first visible 3
                // uses child 2, and an off-screen position passes a null view.
                list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.getItemIdAtPosition(position))
            }
            "rate" -> (find(name) as RatingBar).let { bar ->
                val listener = bar.onRatingBarChangeListener
                // The listener is detached while the rating is set, so it hears one change with
                // fromUser true instead of the framework's call with fromUser false.
                bar.onRatingBarChangeListener = null
                bar.rating = value.toFloat()
                bar.onRatingBarChangeListener = listener
                listener?.onRatingChanged(bar, value.toFloat(), true)
            }
            "touch" -> find(name).let { view ->
                val (x, y) = value.split(',').map { it.trim().toFloat() }
                // A finger taps what the screen has drawn, also below the first screen's fold.
                view.draw(Canvas(Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)))
                // Both events share this down time, while each gets its own event time. X and Y
                // are in the view's own coordinates.
                val time = SystemClock.uptimeMillis()
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
                    view.dispatchTouchEvent(event)
                    // Obtained events are recycled once dispatched.
                    event.recycle()
                }
            }
            "grant" -> {
                // The arg is the permission name.
                shadowOf(app).grantPermissions(arg)
                // Pausing and resuming the foreground activity reruns any permission checks it
                // makes in its pause or resume callbacks.
                stack.last().pause().resume()
            }
            "back" -> dialog()?.onBackPressed() ?: top().onBackPressed()
            "alarm" -> fireAlarm()
            "notification" -> shadowOf(app.getSystemService(NotificationManager::class.java))
                .allNotifications.last().contentIntent.send()
            else -> throw IllegalArgumentException("unknown step: $step")
        }
    }

    /** Sets a number picker's value and tells its listener, as a user's scroll would. */
    private fun pick(view: View, value: Int) {
        // Called by name through reflection, so any view with int getValue and setValue works. The
        // old value is read first so the listener gets both old and new.
        val old = view.javaClass.getMethod("getValue").invoke(view) as Int
        view.javaClass.getMethod("setValue", Int::class.javaPrimitiveType).invoke(view, value)
        var type: Class<*>? = view.javaClass
        while (type != null) {
            for (field in type.declaredFields) {
                // Fields are matched by the simple name of their type, and a null listener is
                // skipped. Every matching field with a listener is called, not just the first.
                if (field.type.simpleName == "OnValueChangeListener") {
                    field.isAccessible = true
                    val listener = field.get(view) ?: continue
                    field.type.methods.first { it.name == "onValueChange" }.invoke(listener, view, old, value)
                }
            }
            // Climbs to the superclasses so a listener field declared in a parent class is found
            // too.
            type = type.superclass
        }
    }

    /** Delivers the next alarm that AlarmManager holds, as the system would at its time. */
    private fun fireAlarm() {
        // Throws when nothing is scheduled, which fails the step with that message.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
            ?: throw IllegalStateException("no alarm is set")
        // The broadcast intent is taken from the alarm's PendingIntent.
        val intent = shadowOf(alarm.operation).savedIntent
        // The receiver is built with its no-argument constructor from the explicit component and
        // called directly on the application. An intent without a component fails at the !!.
        val receiver = Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance()
        (receiver as BroadcastReceiver).onReceive(app, intent)
    }

    /**
     * Throws NoSuchElementException once the stack is empty, so steps after the app has closed
     * fail.
     */
    private fun top(): Activity = stack.last().get()

    /** The newest dialog that is showing over the foreground activity. */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) == top() }

    /**
     * Unwraps ContextWrapper layers but stops at an Activity, so a dialog built on a
     * ContextThemeWrapper around an activity maps back to that activity.
     */
    private fun owner(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /** The shown windows of the foreground activity, newest first: popups and dialogs, then the activity's own. */
    private fun windows(): List<View> {
        // The decor is excluded from the filter and appended last, so views in popups and dialogs
        // are searched before the activity's own.
        val decor = top().window.decorView
        // WindowManagerGlobal lists windows in the order they were added. Reversing the list puts
        // the newest first, and only shown windows of the foreground activity are kept.
        return WindowManagerGlobal.getInstance().windowViews
            .filter { it !== decor && it.isShown && owner(it.context) === top() }.reversed() + decor
    }

    /** ID or ID#N: the Nth shown view (from 0) with that id name, looking through windows() in order. */
    private fun find(name: String): View {
        val idName = name.substringBefore('#')
        // getIdentifier returns 0 for an unknown name, which no view here carries, so find() then
        // fails with the message below.
        val id = if (idName.startsWith("android:")) app.resources.getIdentifier(idName.substringAfter(':'), "id", "android")
        else app.resources.getIdentifier(idName, "id", app.packageName)
        val found = ArrayList<View>()
        windows().forEach { collect(it, id, found) }
        // "label3#1" picks the second shown label3 and a bare name picks index 0. A non-numeric
        // suffix throws NumberFormatException.
        return found.getOrNull(name.substringAfter('#', "0").toInt())
            ?: throw IllegalArgumentException("no view $name on ${top().javaClass.simpleName}")
    }

    private fun collect(view: View, id: Int, found: MutableList<View>) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole. Matches are collected depth-first in layout order.
        if (!view.isShown) return
        if (view.id == id) found.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), id, found)
    }

    private fun open(intent: Intent) {
        // Only explicit intents can be opened. The class name must resolve in the test's class
        // loader.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val info = app.packageManager.getActivityInfo(intent.component!!, 0)
        // The lowest instance of the class is the one reused.
        val existing = stack.indexOfFirst { it.get().javaClass == cls }
        // Reuse happens only for a singleTask activity or a CLEAR_TOP intent. Any other launch
        // pushes a new instance, even if one of that class already exists.
        if (existing >= 0 && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
                    intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)) {
            // Example: with [Main, Add, Result], opening Main with CLEAR_TOP destroys Result and
            // then Add before Main receives the intent.
            while (stack.size > existing + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.last().newIntent(intent).restart().start().resume()
            return
        }
        // The old top is paused and stopped before the new activity is set up, matching the
        // device's order.
        stack.lastOrNull()?.pause()
        stack.lastOrNull()?.stop()
        // setup() creates, starts and resumes the activity and makes it visible.
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs the main looper, starts the activities that were asked for and drops finished ones. */
    private fun settle() {
        // Loops because a newly opened activity, or a finish, can post work or start further
        // activities.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Launches are taken one at a time, and the looper runs again after each.
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                // Intents for other packages are printed with their extras, not opened.
                if (next.component?.packageName == app.packageName) open(next)
                else println("-> outside intent: $next extras=${next.extras?.keySet()?.associateWith { next.extras?.get(it) }}")
                continue
            }
            // An entry closes if it is finishing itself or sits below an activity recorded by
            // AffinityShadow.
            val finished = stack.filterIndexed { i, controller ->
                controller.get().isFinishing || stack.drop(i + 1).any { it.get() in affinityFinished }
            }
            // The loop ends once a pass starts nothing and finishes nothing.
            if (finished.isEmpty() || stack.isEmpty()) return
            // Read before removal, since only losing the top needs a new activity resumed.
            val wasTop = finished.contains(stack.last())
            // Example: if Result, the top of [Main, Add, Result], calls finishAffinity, all three
            // entries are selected and the stack empties.
            finished.forEach { it.pause().stop().destroy(); stack.remove(it) }
            if (stack.isEmpty()) return
            // The entry now on top was stopped by open(), so it is restarted before being resumed.
            if (wasTop) stack.last().restart().start().resume()
        }
    }

    private fun report(step: String) {
        println("== $step")
        if (stack.isEmpty()) {
            println("(the app has closed)")
            return
        }
        println(top().javaClass.name)
        // Decor first, then other windows from oldest to newest, so later windows print after and
        // draw over earlier ones.
        val roots = windows().reversed()
        roots.forEach { printTexts(it) }
        val decor = roots.first()
        // maxOf(…, 1) keeps createBitmap from throwing on a view that has not been laid out yet.
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A white background stands in for the window background behind transparent areas.
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        roots.drop(1).forEach { view ->
            canvas.save()
            // A popup window sits where its layout params put it, kept on the screen; a dialog is centred.
            val params = view.layoutParams as WindowManager.LayoutParams
            // Example: on a 1080-wide bitmap, a 400-wide popup at x = 900 is moved to x = 680 so
            // it stays inside. Y is used as given.
            if ((params.gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP)
                canvas.translate(minOf(params.x, bitmap.width - view.width).toFloat(), params.y.toFloat())
            else canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        // With shot 3, step "type:label3=70" is saved as "03-type_label3_70.png", because each run
        // of non-alphanumeric characters becomes one '_'.
        val file = File("target/screens/%02d-%s.png".format(shot++, step.replace(Regex("[^A-Za-z0-9]+"), "_")))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun printTexts(view: View) {
        // Hidden subtrees print nothing.
        if (!view.isShown) return
        // Buttons and EditTexts are TextViews too, so their labels and typed text are printed.
        if (view is TextView && view.text.isNotBlank()) {
            // getResourceEntryName throws for ids that come from no resource, such as generated
            // ones, so those print as "-".
            val id = if (view.id == View.NO_ID) "-" else runCatching { app.resources.getResourceEntryName(view.id) }.getOrDefault("-")
            println("  [$id] ${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

/**
 * File-level so that AffinityShadow, a nested class without access to a Start instance, can write
 * it. Activities are compared by identity.
 */
private val affinityFinished = Collections.newSetFromMap(IdentityHashMap<Activity, Boolean>())
