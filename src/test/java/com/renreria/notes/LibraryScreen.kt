package com.renreria.notes

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.document.FeatureFlags
import app.document.NoteDocumentFactory
import app.notes.list.ListItem
import com.renreria.notes.core.db.RenreriaNotesDatabase
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.Topic
import document.TemplateType
import library.LibraryBaseFragment
import notes.repository.NotesRepository
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import popup.RangeMath
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The steps the library tests share: a returning user's start, notes made as the editor makes them,
 * the toolbar menu as a click reaches it, and screenshots under target/library/.
 */
object LibraryScreen {
    val context: Context get() = ApplicationProvider.getApplicationContext()
    val prefs: SharedPreferences get() = context.getSharedPreferences(context.packageName + ".pref", Context.MODE_PRIVATE)

    /** The started activity's window, drawn as a device draws frames: scrolls and drawers move on draw. */
    private var window: View? = null
    private var frame: Bitmap? = null

    /**
     * The database and the sort popup are held in statics that outlive a test in the same sandbox:
     * each test starts from empty tables and no popup.
     */
    fun reset() {
        offMain { RenreriaNotesDatabase.getInstance(context).clearAllTables() }
        RangeMath.window = null
        RangeMath.sheet = null
        window = null
        FeatureFlags.setEnabled("importExportWadocUim", false)
    }

    /** Starts MainActivity as a returning user, whom the splash sends to the library. */
    fun start(): MainActivity {
        FakeAndroidKeyStore.install()
        prefs.edit().putBoolean("keyOnBoardingCompleted", true).putBoolean("keyAnalyticsSeen", true)
            .putBoolean("keyWhatsNewSeen1.12", true).commit()
        frame = null
        return MainActivityStartTest.start().also { window = it.window.decorView; settle() }
    }

    /** Lets the main looper, frames and the background database work run until the screen is still. */
    fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            window?.let { root -> if (root.width > 0) root.draw(Canvas(frame ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it })) }
            Thread.sleep(30)
        }
    }

    /** Lets the app run, up to ten seconds, until the condition holds (background work done). */
    fun waitUntil(condition: () -> Boolean) {
        for (attempt in 0 until 50) {
            if (condition()) return
            settle()
        }
    }

    /** Room refuses the main thread, so the database is read and written from another one. */
    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /**
     * Robolectric's native graphics look their Java classes up on the first thread that decodes a
     * file; a worker thread (the thumbnails') can't, so the test thread decodes one first.
     */
    private fun warmUpGraphics() {
        val probe = File(context.cacheDir, "probe.png")
        FileOutputStream(probe).use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        BitmapFactory.decodeFile(probe.path)
    }

    /** A note with one empty lined page, stored as the editor saves a new one. */
    fun makeNote(title: String, created: Long = System.currentTimeMillis()): Note {
        warmUpGraphics()
        return offMain {
            val repository = NotesRepository(context)
            val note = Note(title = title, languageCode = "en_US", width = 600f, height = 800f,
                creationDate = created, lastModificationDate = created)
            note.id = repository.insertNote(note)
            note.addNewPage(0, repository)
            note.setTemplateType(TemplateType.LINED.ordinal)
            repository.saveAllPages(note, listOf(NoteDocumentFactory.createNoteDocument(note, context, true)), 600, 800)
            repository.saveNote(note, false)
            note
        }
    }

    fun notes(): List<Note> = offMain { NotesRepository(context).getAllNotes() }

    fun topics(): List<Topic> = offMain { RenreriaNotesDatabase.getInstance(context).templateDao().allTopics }

    /** A topic holding these notes, stored as a new topic is. */
    fun makeTopic(title: String, vararg notes: Note) = offMain {
        RenreriaNotesDatabase.getInstance(context).templateDao().insertTopic(Topic(title = title, noteIds = notes.map { it.id }.toSet()))
    }

    /** Clicks the row of a list that shows this text. */
    fun clickRow(list: RecyclerView, text: String, id: Int = 0) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            (row as? ViewGroup)?.let { group -> (0 until group.childCount).any { (group.getChildAt(it) as? TextView)?.text?.toString() == text } } == true
        }
        (if (id == 0) row else row.findViewById(id)).performClick()
        settle()
    }

    /** The library's own navigation host. */
    fun host(activity: MainActivity): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.libraryNavHostFragment)!!

    /** The screen shown in the library's own navigation host. */
    fun shown(activity: MainActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    fun list(activity: MainActivity) = shown(activity) as LibraryBaseFragment

    /** Titles of the headers and notes (or topics) in the shown list, in order; headers in brackets. */
    fun rows(activity: MainActivity): List<String> = list(activity).getAdapter().items.map {
        if (it is ListItem.HeaderItem) "[" + it.title + "]" else it.title
    }

    /** Picks a toolbar menu item as a tap on it (or on its overflow entry) does; it must be shown. */
    fun menu(activity: MainActivity, id: Int) {
        settle()
        val menu = activity.findViewById<Toolbar>(R.id.libraryToolbar).menu
        assertTrue("menu item " + activity.resources.getResourceEntryName(id) + " shown", menu.findItem(id)?.isVisible == true)
        menu.performIdentifierAction(id, 0)
        settle()
    }

    /** Holds a finger on the note or topic with this title until the selection takes it. */
    fun longPress(activity: MainActivity, title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.libraryRecyclerView)
        val item = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(R.id.noteTitle)?.text == title || row.findViewById<TextView>(R.id.topicTitle)?.text == title }
        val x = item.left + item.width / 2f
        val y = item.top + item.height / 2f
        val finger = MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_FINGER }
        val at = MotionEvent.PointerCoords().apply { this.x = x; this.y = y }
        val down = SystemClock.uptimeMillis()
        fun event(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, arrayOf(finger), arrayOf(at), 0, 0, 1f, 1f, 0, 0, 0, 0)
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP))
        settle()
    }

    /** The dialog shown under this request key by the shown library screen. */
    fun dialog(activity: MainActivity, key: String): AlertDialog {
        settle()
        return (shown(activity).childFragmentManager.findFragmentByTag(key) as DialogFragment).dialog as AlertDialog
    }

    fun press(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        settle()
    }

    fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    fun shoot(activity: MainActivity, name: String) = shoot(activity.window.decorView, name)

    /** Saves a window as a PNG once its animations have run. */
    fun shoot(root: View, name: String) {
        settle()
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/library").apply { mkdirs() }
        FileOutputStream(File(dir, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
