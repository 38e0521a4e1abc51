package com.renreria.notes

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.renreria.notes.LibraryScreen.dialog
import com.renreria.notes.LibraryScreen.longPress
import com.renreria.notes.LibraryScreen.menu
import com.renreria.notes.LibraryScreen.press
import org.junit.Assert.assertFalse
import popup.RangeMath
import com.renreria.notes.LibraryScreen.click
import com.renreria.notes.LibraryScreen.makeNote
import com.renreria.notes.LibraryScreen.offMain
import com.renreria.notes.LibraryScreen.prefs
import com.renreria.notes.LibraryScreen.rows
import com.renreria.notes.LibraryScreen.settle
import com.renreria.notes.LibraryScreen.shoot
import com.renreria.notes.LibraryScreen.start
import notes.repository.NotesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The library's jobs, each from MainActivity at tablet size as a user does them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class LibraryJobsTest {

    @Before
    fun setUp() = LibraryScreen.reset()

    @Test
    fun browseGroupsByDateRegroupsOnADateChangeAndExpandsTheRail() {
        val groceries = makeNote("Groceries", System.currentTimeMillis() - 1000)
        makeNote("Physics lecture")
        val activity = start()
        val today = "[" + activity.getString(R.string.section_title_today) + "]"
        // Modified date, oldest first, is the order a new user starts with.
        assertEquals(listOf(today, "Groceries", "Physics lecture"), rows(activity))

        // The note's day moves back a month, as it does for a note left over a date change.
        val monthAgo = System.currentTimeMillis() - 40L * 24 * 3600 * 1000
        offMain { NotesRepository(activity).updateNote(groceries.copy(creationDate = monthAgo, lastModificationDate = monthAgo).also { it.pages = groceries.pages }) }
        activity.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        settle()
        assertEquals(listOf("Groceries", today, "Physics lecture"), rows(activity).drop(1))

        click(activity, R.id.toggleSizeButton)
        assertTrue(prefs.getBoolean("keyIsNavigationRailExpanded", false))
        shoot(activity, "browse-tablet")
        val image = activity.findViewById<android.widget.ImageView>(R.id.noteImage)
        println("THUMB " + image.drawable)
    }

    @Test
    fun searchShowsTheMatchingNoteOnlyAndTheLoginBanner() {
        makeNote("Groceries", System.currentTimeMillis() - 1000)
        makeNote("Physics lecture")
        val activity = start()
        menu(activity, R.id.search)
        assertEquals(R.id.librarySearchFragment, LibraryScreen.shown(activity).findNavController().currentDestination!!.id)
        val toolbar = activity.findViewById<Toolbar>(R.id.libraryToolbar)
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("physics", true)
        settle()
        assertEquals(listOf("Physics lecture"), rows(activity).filter { !it.startsWith("[") })
        assertTrue(activity.findViewById<View>(R.id.syveriaLoginBanner).isShown)
        shoot(activity, "search")
    }

    @Test
    fun sortPopupOrdersNotesAndTopicsByTitleDescending() {
        makeNote("Groceries")
        makeNote("Physics lecture")
        val activity = start()
        menu(activity, R.id.sort)
        val sortView = RangeMath.window!!.contentView
        sortView.findViewById<View>(R.id.alphabeticalRadioBtn).performClick()
        sortView.findViewById<View>(R.id.orderItemTextView).performClick()
        settle()
        assertEquals("title", prefs.getString("keyNotesSortType", null))
        assertFalse(prefs.getBoolean("keyNotesOrderByAscending", true))
        assertEquals(listOf("[P]", "Physics lecture", "[G]", "Groceries"), rows(activity))
        shoot(activity, "sort")
    }

    @Test
    fun selectRenameRefusesAnEmptyNameThenSelectAllDeletes() {
        makeNote("Groceries")
        makeNote("Physics lecture")
        val activity = start()
        longPress(activity, "Groceries")
        menu(activity, R.id.renameNote)
        val rename = dialog(activity, "com.renreria.notes.dialog.renameNote")
        val input = rename.findViewById<EditText>(R.id.inputDialogEditText)!!
        input.setText("")
        assertFalse(rename.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        input.setText("Shopping list")
        press(rename, AlertDialog.BUTTON_POSITIVE)
        assertEquals(setOf("Shopping list", "Physics lecture"), LibraryScreen.notes().map { it.title }.toSet())

        longPress(activity, "Physics lecture")
        // Ctrl+A: the window hands a Ctrl key press, that no view takes, to the activity as a shortcut.
        activity.dispatchKeyShortcutEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON))
        settle()
        assertEquals(2, LibraryScreen.list(activity).getAdapter().getSelection().size)
        menu(activity, R.id.deleteNote)
        press(dialog(activity, "com.renreria.notes.dialog.deleteNote"), AlertDialog.BUTTON_POSITIVE)
        assertEquals(emptyList<String>(), LibraryScreen.notes().map { it.title })
    }
}
