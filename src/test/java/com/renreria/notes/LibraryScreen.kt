package com.renreria.notes

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.document.FeatureFlags
import app.document.NoteDocumentFactory
import app.notes.list.ListItem
import com.renreria.notes.AppSupport.context
import com.renreria.notes.AppSupport.offMain
import com.renreria.notes.core.db.RenreriaNotesDatabase
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.Topic
import document.TemplateType
import library.LibraryBaseFragment
import notes.repository.NotesRepository
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import popup.SortMenuSlots
import java.time.Duration

/**
 * The steps the library tests share: a returning user's start, notes made as the editor makes them,
 * the toolbar menu as a click reaches it, and screenshots once the screen is still.
 */
object LibraryScreen {
    /** The started activity's window, drawn as a device draws frames: scrolls and drawers move on draw. */
    private var window: View? = null
    private var frame: Bitmap? = null

    /**
     * The database and the sort popup are held in statics that outlive a test in the same sandbox:
     * each test starts from empty tables and no popup.
     */
    fun reset() {
        AppSupport.newProcess()
        offMain { RenreriaNotesDatabase.getInstance(context()).clearAllTables() }
        SortMenuSlots.window = null
        SortMenuSlots.sheet = null
        window = null
        FeatureFlags.setEnabled("importExportWadocUim", false)
    }

    /** Starts MainActivity as a returning user, whom the splash sends to the library. */
    fun start(): MainActivity {
        FakeAndroidKeyStore.install()
        AppSupport.returningUser()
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

    /** A note with one empty lined page, stored as the editor saves a new one. */
    fun makeNote(title: String, created: Long = System.currentTimeMillis()): Note {
        AppSupport.warmUpGraphics()
        return offMain {
            val repository = NotesRepository(context())
            val note = Note(title = title, languageCode = "en_US", width = 600f, height = 800f,
                creationDate = created, lastModificationDate = created)
            note.id = repository.insertNote(note)
            note.addNewPage(0, repository)
            note.setTemplateType(TemplateType.LINED.ordinal)
            repository.saveAllPages(note, listOf(NoteDocumentFactory.createNoteDocument(note, context(), true)), 600, 800)
            repository.saveNote(note, false)
            note
        }
    }

    fun notes(): List<Note> = offMain { NotesRepository(context()).getAllNotes() }

    fun topics(): List<Topic> = offMain { RenreriaNotesDatabase.getInstance(context()).templateDao().allTopics }

    /** A topic holding these notes, stored as a new topic is. */
    fun makeTopic(title: String, vararg notes: Note) = offMain {
        RenreriaNotesDatabase.getInstance(context()).templateDao().insertTopic(Topic(title = title, noteIds = notes.map { it.id }.toSet()))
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

    /** The list screen shown in the library's own navigation host. */
    fun list(activity: MainActivity) = host(activity).childFragmentManager.primaryNavigationFragment as LibraryBaseFragment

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
        AppSupport.longPress(activity, title)
        settle()
    }

    /** The dialog shown under this request key. */
    fun dialog(activity: MainActivity, key: String): AlertDialog {
        settle()
        return AppSupport.dialog(activity, key).dialog as AlertDialog
    }

    fun press(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        settle()
    }

    fun click(activity: MainActivity, id: Int) {
        AppSupport.click(activity.window.decorView, id)
        settle()
    }

    fun shoot(activity: MainActivity, name: String) = shoot(activity.window.decorView, name)

    /** Saves a window as a PNG once its animations have run. */
    fun shoot(root: View, name: String) {
        settle()
        AppSupport.shoot(root, name)
    }
}
