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
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.renreria.notes.core.db.RenreriaNotesDatabase
import com.renreria.notes.core.model.Note
import popup.RangeMath
import document.TemplateType
import ink.model2.InkModel
import library.LibraryBaseFragment
import notes.repository.NotesRepository
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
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

    /**
     * The database and the sort popup are held in statics that outlive a test in the same sandbox:
     * each test starts from empty tables and no popup.
     */
    fun reset() {
        offMain { RenreriaNotesDatabase.getInstance(context).clearAllTables() }
        RangeMath.window = null
        RangeMath.sheet = null
    }

    /** Starts MainActivity as a returning user, whom the splash sends to the library. */
    fun start(): MainActivity {
        FakeAndroidKeyStore.install()
        prefs.edit().putBoolean("keyOnBoardingCompleted", true).putBoolean("keyAnalyticsSeen", true)
            .putBoolean("keyWhatsNewSeen1.12", true).commit()
        return MainActivityStartTest.start().also { settle() }
    }

    /** Lets the main looper and the background database work run until the screen is still. */
    fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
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
            repository.saveAllPages(note, listOf(InkModel()), 600, 800)
            repository.saveNote(note, false)
            note
        }
    }

    fun notes(): List<Note> = offMain { NotesRepository(context).getAllNotes() }

    /** The screen shown in the library's own navigation host. */
    fun shown(activity: MainActivity): Fragment {
        val library = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        return library.childFragmentManager.findFragmentById(R.id.libraryNavHostFragment)!!
            .childFragmentManager.primaryNavigationFragment!!
    }

    fun list(activity: MainActivity) = shown(activity) as LibraryBaseFragment

    /** Titles of the headers and notes in the shown list, in order; headers in brackets. */
    fun rows(activity: MainActivity): List<String> = list(activity).getAdapter().items.map {
        if (it is app.notes.list.ListItem.HeaderItem) "[" + it.title + "]" else (it as app.notes.list.ListItem.NoteItem).title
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

    /** Draws the window a few frames apart, as animations need, and saves it as a PNG. */
    fun shoot(activity: MainActivity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        repeat(5) {
            settle()
            root.draw(Canvas(bitmap))
        }
        val dir = File("target/library").apply { mkdirs() }
        FileOutputStream(File(dir, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
