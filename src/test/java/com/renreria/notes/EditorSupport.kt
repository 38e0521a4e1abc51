package com.renreria.notes

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.uim.decode.ViewFinder
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.renreria.notes.edit.EditModeFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** The editor as a returning user reaches it: the library's new-note button, then strokes and shots. */
object EditorSupport {

    fun prefs() = AppSupport.prefs()

    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The activity of the last openNewNote, to pause and resume it as the system does. */
    lateinit var controller: ActivityController<MainActivity>

    /**
     * Starts the app past the splash as a returning user and taps the library's new-note button;
     * started with another intent (a link), the app opens its note itself.
     */
    @JvmOverloads fun openNewNote(intent: Intent = MainActivityStartTest.launcherIntent()): Pair<MainActivity, EditModeFragment> {
        AppSupport.returningUser()
        // WorkManager keeps its instance in a static, made with an earlier test's app; this test's
        // app initialises its own (through its Configuration.Provider). The view models' shared
        // factory, which keeps an earlier test's app and so its prefs, goes too.
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.getInstance(ApplicationProvider.getApplicationContext<Context>())
        AppSupport.newProcess()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        idle(2000)
        if (intent.action == Intent.ACTION_MAIN) activity.findViewById<View>(R.id.createNoteBtn).performClick()
        return activity to waitForEditor(activity)
    }

    /** The editor fragment once its note has arrived from the database thread. */
    fun waitForEditor(activity: MainActivity): EditModeFragment {
        var editor: EditModeFragment? = null
        AppSupport.waitFor("the editor opened its note") {
            val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
            editor = host.childFragmentManager.primaryNavigationFragment as? EditModeFragment
            editor?.editModeViewModel?.let { it.note != null && it.pageIndexState.value != null } == true
        }
        idle()
        return editor!!
    }

    /** Draws a stroke with the stylus through the given view points. */
    fun stroke(editor: EditModeFragment, vararg points: Pair<Float, Float>) {
        val view = editor.requireView().findViewById<View>(R.id.pathRenderingView)
        stylus(*points) { view.dispatchTouchEvent(it) }
        idle(100)
    }

    /** Hands the stylus events of a gesture through the given points to target. */
    fun stylus(vararg points: Pair<Float, Float>, target: (MotionEvent) -> Unit) {
        val properties = arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_STYLUS })
        val start = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val coords = arrayOf(MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 0.5f })
            val event = MotionEvent.obtain(start, start + i * 16L, action, 1, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
            target(event)
            event.recycle()
        }
    }

    /** Drags the editor's selection from its centre in nine steps of (dx, dy), as a stylus on the window does. */
    fun dragSelection(activity: MainActivity, editor: EditModeFragment, dx: Float, dy: Float) {
        val selection = editor.selectionControlLayout
        val at = IntArray(2).also { selection.getLocationInWindow(it) }
        stylus(*Array(10) { (at[0] + selection.width / 2f + it * dx) to (at[1] + selection.height / 2f + it * dy) }) {
            activity.window.decorView.dispatchTouchEvent(it)
        }
    }

    /** Ten points from (x, y) to the right over length. */
    fun across(x: Float, y: Float, length: Float) = Array(10) { (x + it * length / 9) to y }

    /** A horizontal stroke of ten points at height y. */
    fun line(editor: EditModeFragment, x: Float, y: Float, length: Float) = stroke(editor, *across(x, y, length))

    /** Taps a view of the activity, as a user does. */
    fun click(activity: MainActivity, id: Int, millis: Long = 500) {
        activity.findViewById<View>(id).performClick()
        idle(millis)
    }

    /** The button of the dialog shown under tag by the editor. */
    fun dialogButton(editor: EditModeFragment, tag: String, which: Int = DialogInterface.BUTTON_POSITIVE): Button =
        ((editor.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog).getButton(which)

    /** The strokes stored in a page file, read with the app's own decoder. */
    fun storedStrokes(uri: String) = ViewFinder.decodeInkModel(File(uri).readBytes()).layers.strokes

    /** Saves a PNG of the window under target/screens/. */
    fun shoot(activity: MainActivity, name: String): File =
        File("target/screens/$name.png").also { AppSupport.shoot(activity.window.decorView, it) }
}
