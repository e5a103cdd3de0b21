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
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The host's part, not a test: Robolectric plays the phone. It creates App from the manifest,
 * starts the manifest's launcher activity and follows the steps in -Dsteps (';'-separated):
 * wait:MS, click:ID, type:ID=TEXT, seek:ID=N, pick:ID=N, back, alarm, notification. After each
 * step it prints the foreground activity and the texts of its visible views, and writes a PNG of
 * the window to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shot = 0

    @Test
    fun start() {
        File("target/screens").deleteRecursively()
        File("target/screens").mkdirs()
        Phone.installProviders()
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        report("start")
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            perform(step)
            settle()
            report(step)
        }
    }

    private fun perform(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        val name = arg.substringBefore('=')
        val value = arg.substringAfter('=', "")
        when (verb) {
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(arg.toLong()))
            "click" -> find(name).performClick()
            "type" -> (find(name) as EditText).setText(value)
            "seek" -> (find(name) as SeekBar).let { bar ->
                bar.progress = value.toInt()
                shadowOf(bar).onSeekBarChangeListener?.apply {
                    onStartTrackingTouch(bar)
                    onProgressChanged(bar, value.toInt(), true)
                    onStopTrackingTouch(bar)
                }
            }
            "pick" -> pick(find(name), value.toInt())
            "back" -> dialog()?.onBackPressed() ?: top().onBackPressed()
            "alarm" -> fireAlarm()
            "notification" -> shadowOf(app.getSystemService(NotificationManager::class.java))
                .allNotifications.last().contentIntent.send()
            else -> throw IllegalArgumentException("unknown step: $step")
        }
    }

    /** Sets a number picker's value and tells its listener, as a user's scroll would. */
    private fun pick(view: View, value: Int) {
        val old = view.javaClass.getMethod("getValue").invoke(view) as Int
        view.javaClass.getMethod("setValue", Int::class.javaPrimitiveType).invoke(view, value)
        var type: Class<*>? = view.javaClass
        while (type != null) {
            for (field in type.declaredFields) {
                if (field.type.simpleName == "OnValueChangeListener") {
                    field.isAccessible = true
                    val listener = field.get(view) ?: continue
                    field.type.methods.first { it.name == "onValueChange" }.invoke(listener, view, old, value)
                }
            }
            type = type.superclass
        }
    }

    /** Delivers the next alarm that AlarmManager holds, as the system would at its time. */
    private fun fireAlarm() {
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
            ?: throw IllegalStateException("no alarm is set")
        val intent = shadowOf(alarm.operation).savedIntent
        val receiver = Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance()
        (receiver as BroadcastReceiver).onReceive(app, intent)
    }

    private fun top(): Activity = stack.last().get()

    /** The newest dialog that is showing over the foreground activity. */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) == top() }

    private fun owner(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    private fun find(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val roots = listOfNotNull(dialog()?.window?.decorView, top().window.decorView)
        return roots.firstNotNullOfOrNull { it.findViewById<View>(id) }
            ?: throw IllegalArgumentException("no view $name on ${top().javaClass.simpleName}")
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val info = app.packageManager.getActivityInfo(intent.component!!, 0)
        val existing = stack.indexOfFirst { it.get().javaClass == cls }
        if (existing >= 0 && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
                    intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)) {
            while (stack.size > existing + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.last().newIntent(intent).restart().start().resume()
            return
        }
        stack.lastOrNull()?.pause()
        stack.lastOrNull()?.stop()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs the main looper, starts the activities that were asked for and drops finished ones. */
    private fun settle() {
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                if (next.component?.packageName == app.packageName) open(next)
                else println("-> outside intent: $next extras=${next.extras?.keySet()?.associateWith { next.extras?.get(it) }}")
                continue
            }
            val finished = stack.filter { it.get().isFinishing }
            if (finished.isEmpty() || stack.isEmpty()) return
            val wasTop = finished.contains(stack.last())
            finished.forEach { it.pause().stop().destroy(); stack.remove(it) }
            if (stack.isEmpty()) return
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
        val roots = listOfNotNull(top().window.decorView, dialog()?.window?.decorView)
        roots.forEach { printTexts(it) }
        val decor = roots.first()
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        roots.drop(1).forEach { view ->
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/%02d-%s.png".format(shot++, step.replace(Regex("[^A-Za-z0-9]+"), "_")))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            val id = if (view.id == View.NO_ID) "-" else runCatching { app.resources.getResourceEntryName(view.id) }.getOrDefault("-")
            println("  [$id] ${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
