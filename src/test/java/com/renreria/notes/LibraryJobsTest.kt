/*
 * Tests the library's jobs under Robolectric at a tablet landscape size by default, with two tests
 * switching to a phone portrait size. Each test first resets the library through
 * LibraryScreen.reset(), seeds notes and topics, and starts MainActivity. It then acts through the
 * menus, long presses, dialogs and row clicks. Results are checked in the shown rows, where
 * section headers appear in brackets, in the stored sort and rail preferences, in the notes and
 * topics read back, and in the activities started. ShadowCrashes collects reported errors in a
 * static list that the import test clears before it counts them.
 */
package com.renreria.notes

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.document.FeatureFlags
import app.document.NoteDocumentFactory
import app.ink.InkDocumentHelper
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.nimbus.authentication.LoginActivity
import com.renreria.notes.AppSupport.context
import com.renreria.notes.AppSupport.offMain
import com.renreria.notes.AppSupport.prefs
import com.renreria.notes.AppSupport.waitFor
import com.renreria.notes.LibraryScreen.click
import com.renreria.notes.LibraryScreen.clickRow
import com.renreria.notes.LibraryScreen.dialog
import com.renreria.notes.LibraryScreen.longPress
import com.renreria.notes.LibraryScreen.makeNote
import com.renreria.notes.LibraryScreen.makeTopic
import com.renreria.notes.LibraryScreen.menu
import com.renreria.notes.LibraryScreen.notes
import com.renreria.notes.LibraryScreen.press
import com.renreria.notes.LibraryScreen.rows
import com.renreria.notes.LibraryScreen.settle
import com.renreria.notes.LibraryScreen.shoot
import com.renreria.notes.LibraryScreen.start
import com.renreria.notes.LibraryScreen.topics
import notes.repository.NotesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import popup.SortMenuSlots
import java.io.File

/** The library's jobs, each from MainActivity at tablet size as a user does them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class LibraryJobsTest {

    /** Records the errors that reach App Center's crash reports. */
    @Implements(Crashes::class)
    class ShadowCrashes {
        companion object {
            /**
             * Shared by all tests in the class and never cleared here, so a test that counts
             * errors must clear it first.
             */
            val errors = mutableListOf<Throwable>()

            @JvmStatic
            @Implementation
            fun trackError(throwable: Throwable) {
                // The error is only recorded here, so the test can count it.
                errors.add(throwable)
            }
        }
    }

    @Before
    fun setUp() = LibraryScreen.reset()

    @Test
    fun browseGroupsByDateRegroupsOnADateChangeAndExpandsTheRail() {
        // One second older than Physics lecture, so under oldest-first ordering it is the first
        // row after the header.
        val groceries = makeNote("Groceries", System.currentTimeMillis() - 1000)
        makeNote("Physics lecture")
        val activity = start()
        // Headers come back from rows() as their text in brackets.
        val today = "[" + activity.getString(R.string.section_title_today) + "]"
        // Modified date, oldest first, is the order a new user starts with.
        assertEquals(listOf(today, "Groceries", "Physics lecture"), rows(activity))
        shoot(activity, "library-tablet")
        // Each card's thumbnail comes through the note's page images.
        assertNotNull(activity.findViewById<ImageView>(R.id.noteImage).drawable)

        // ACTION_DATE_CHANGED reloads and regroups the list: a note whose stored day moved back
        // behind the screen's back shows under its new group.
        val monthAgo = System.currentTimeMillis() - 40L * 24 * 3600 * 1000
        // monthAgo is 40L*24*3600*1000 = 3,456,000,000 ms back. The L keeps the product a Long,
        // because as an Int it would pass 2,147,483,647. Both dates move so the note lands in an
        // older group.
        offMain { NotesRepository(activity).updateNote(groceries.copy(creationDate = monthAgo, lastModificationDate = monthAgo)) }
        activity.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        settle()
        // drop(1) skips the first header, the one for the older group, so only the order is
        // checked: Groceries first, then today's header and Physics lecture.
        assertEquals(listOf("Groceries", today, "Physics lecture"), rows(activity).drop(1))

        click(activity, R.id.toggleSizeButton)
        // The default of false makes the assertion fail if the preference was never written.
        assertTrue(prefs().getBoolean("keyIsNavigationRailExpanded", false))
        // The library button's label is shown only when the rail is expanded.
        assertTrue(activity.findViewById<View>(R.id.libraryButton).findViewById<View>(R.id.titleTextView).isShown)
        shoot(activity, "library-tablet-rail-expanded")
    }

    @Test
    fun searchShowsTheMatchingNoteOnlyAndTheLoginBanner() {
        makeNote("Groceries", System.currentTimeMillis() - 1000)
        makeNote("Physics lecture")
        val activity = start()
        menu(activity, R.id.search)
        assertEquals(R.id.librarySearchFragment, AppSupport.destination(activity))
        val toolbar = activity.findViewById<Toolbar>(R.id.libraryToolbar)
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("physics", true)
        settle()
        // Headers, which start with "[", are filtered out so that only note titles are compared.
        assertEquals(listOf("Physics lecture"), rows(activity).filter { !it.startsWith("[") })
        assertTrue(activity.findViewById<View>(R.id.syveriaLoginBanner).isShown)
        shoot(activity, "search")
    }

    @Test
    fun sortPopupOrdersNotesAndTopicsByTitleDescending() {
        makeNote("Groceries")
        makeNote("Physics lecture")
        // A document synced down without a title is stored untitled.
        makeNote("")
        makeTopic("Lectures")
        makeTopic("Travel")
        val activity = start()
        menu(activity, R.id.sort)
        // The popup window is set only once the sort menu has opened, so !! fails at once if it
        // did not.
        val sortView = SortMenuSlots.window!!.contentView
        sortView.findViewById<View>(R.id.alphabeticalRadioBtn).performClick()
        // Toggles the order from its ascending default to descending.
        sortView.findViewById<View>(R.id.orderItemTextView).performClick()
        settle()
        assertEquals("title", prefs().getString("keyNotesSortType", null))
        // A default of true makes the assertion fail if nothing was stored.
        assertFalse(prefs().getBoolean("keyNotesOrderByAscending", true))
        // Title descending puts P before G, and the untitled note comes last under an empty "[]"
        // header.
        assertEquals(listOf("[P]", "Physics lecture", "[G]", "Groceries", "[]", ""), rows(activity))
        shoot(activity, "sort")

        // Topics keep their own sort keys, so the popup has to be set again for them.
        click(activity, R.id.topicsButton)
        menu(activity, R.id.sort)
        val topicsSort = SortMenuSlots.window!!.contentView
        topicsSort.findViewById<View>(R.id.alphabeticalRadioBtn).performClick()
        topicsSort.findViewById<View>(R.id.orderItemTextView).performClick()
        settle()
        assertEquals("title", prefs().getString("keyTopicsSortType", null))
        assertFalse(prefs().getBoolean("keyTopicsOrderByAscending", true))
        assertEquals(listOf("[T]", "Travel", "[L]", "Lectures"), rows(activity))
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
        // An empty name disables the positive button, so an empty rename cannot be confirmed.
        assertFalse(rename.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        input.setText("Shopping list")
        press(rename, AlertDialog.BUTTON_POSITIVE)
        // Sets are compared so the check does not depend on stored order.
        assertEquals(setOf("Shopping list", "Physics lecture"), notes().map { it.title }.toSet())

        longPress(activity, "Physics lecture")
        // Ctrl+A: the window hands a Ctrl key press, that no view takes, to the activity as a shortcut.
        activity.dispatchKeyShortcutEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON))
        settle()
        // Both notes are now selected: the long-pressed one and the one added by Ctrl+A.
        assertEquals(2, LibraryScreen.list(activity).getAdapter().getSelection().size)
        menu(activity, R.id.deleteNote)
        press(dialog(activity, "com.renreria.notes.dialog.deleteNote"), AlertDialog.BUTTON_POSITIVE)
        assertEquals(emptyList<String>(), notes().map { it.title })
    }

    @Test
    fun topicsAreAddedRenamedMarkedDeletedAndOpened() {
        val physics = makeNote("Physics lecture")
        // The topic is created already holding the physics note, which the last step opens.
        makeTopic("Lectures", physics)
        val activity = start()
        click(activity, R.id.topicsButton)
        // Each topic takes its own add dialog, opened again from the menu.
        for (title in listOf("Physics", "Travel")) {
            menu(activity, R.id.addTopic)
            val add = dialog(activity, "com.renreria.notes.dialog.addTopic")
            add.findViewById<EditText>(R.id.inputDialogEditText)!!.setText(title)
            press(add, AlertDialog.BUTTON_POSITIVE)
        }
        assertEquals(setOf("Lectures", "Physics", "Travel"), topics().map { it.title }.toSet())

        longPress(activity, "Physics")
        menu(activity, R.id.renameTopic)
        val rename = dialog(activity, "com.renreria.notes.dialog.renameTopic")
        rename.findViewById<EditText>(R.id.inputDialogEditText)!!.setText("Science")
        press(rename, AlertDialog.BUTTON_POSITIVE)
        val list = activity.findViewById<RecyclerView>(R.id.libraryRecyclerView)
        // Passing a view id clicks that button inside the row, here marking Science as a
        // favourite.
        clickRow(list, "Science", R.id.favouriteTopicButton)
        longPress(activity, "Travel")
        menu(activity, R.id.deleteTopic)
        // The negative button deletes the topic only, not its notes.
        press(dialog(activity, "com.renreria.notes.dialog.deleteTopic"), AlertDialog.BUTTON_NEGATIVE)
        // The deleted topic is still stored but marked deleted, so it is filtered out before
        // favourites are compared.
        assertEquals(mapOf("Lectures" to false, "Science" to true), topics().filter { !it.isDeleted }.associate { it.title to it.isFavourite })
        shoot(activity, "topics")

        clickRow(list, "Lectures")
        // Opening a topic lists only its notes.
        assertEquals(listOf("Physics lecture"), rows(activity).filter { !it.startsWith("[") })
    }

    @Test
    fun selectedNotesAreAssignedToATickedAndANewTopic() {
        makeNote("Groceries", System.currentTimeMillis() - 1000)
        makeNote("Physics lecture")
        makeTopic("Lectures")
        val activity = start()
        longPress(activity, "Groceries")
        longPress(activity, "Physics lecture")
        menu(activity, R.id.topics)
        // On a tablet the topic manager is a dialog over the library.
        val manager = LibraryScreen.host(activity).childFragmentManager.fragments.last() as DialogFragment
        val root = manager.dialog!!.window!!.decorView
        // Ticks the existing topic for both selected notes.
        clickRow(root.findViewById(R.id.topicsManagerRV), "Lectures")
        root.findViewById<EditText>(R.id.createTopicEditText).setText("Exams")
        root.findViewById<View>(R.id.createButton).performClick()
        // Settling lets the new topic's row appear before it is ticked.
        settle()
        clickRow(root.findViewById(R.id.topicsManagerRV), "Exams")
        shoot(root, "topic-manager")
        root.findViewById<View>(R.id.submitTopicsButton).performClick()
        settle()
        val ids = notes().map { it.id }.toSet()
        // Both topics now hold every note's id.
        assertEquals(mapOf("Lectures" to ids, "Exams" to ids), topics().associate { it.title to it.noteIds })
    }

    @Test
    @Config(shadows = [ShadowCrashes::class], instrumentedPackages = ["com.microsoft.appcenter.crashes"])
    fun importTakesANoteFileTheAppWroteAndReportsABadOne() {
        // The ink file of a page is what the UIM export hands out.
        val exported = File(context().cacheDir, "Lecture.uim")
        // Writes a fresh note document as an ink file, the kind of file the export writes.
        InkDocumentHelper.saveModel(NoteDocumentFactory.createNoteDocument(null, context(), true), exported.path)
        val bad = File(context().cacheDir, "shopping.txt").apply { writeText("milk, eggs") }
        // The import menu item is reached only with this flag enabled.
        FeatureFlags.setEnabled("importExportWadocUim", true)
        ShadowCrashes.errors.clear()
        val activity = start()
        // The library is empty before the imports.
        assertTrue(activity.findViewById<View>(R.id.emptyLibraryLayout).isShown)
        for (file in listOf(exported, bad)) {
            menu(activity, R.id.importNote)
            // The import starts a chooser around an ACTION_OPEN_DOCUMENT picker, which is
            // unwrapped from EXTRA_INTENT.
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
            // Answers the picker with the file's URI as if the user had chosen it.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            settle()
        }
        waitFor("imported") { notes().isNotEmpty() }
        // single() requires exactly one note, so the bad file must have added none.
        val imported = notes().single()
        assertTrue(imported.title.startsWith(activity.getString(R.string.note_default_title)))
        assertEquals(1, imported.pages.size)
        // The bad file is tried as a page's ink file and as a document; both failures are reported.
        waitFor("both reported") { ShadowCrashes.errors.size >= 2 }
        // After waiting for at least two errors, this requires exactly two.
        assertEquals(2, ShadowCrashes.errors.size)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xhdpi")
    fun phoneDrawerShowsItsItemsAndEachLeadsWhereItSays() {
        makeNote("Groceries")
        val activity = start()
        val toolbar = activity.findViewById<Toolbar>(R.id.libraryToolbar)
        // Import is hidden from the toolbar at phone size.
        assertFalse(toolbar.menu.findItem(R.id.importNote).isVisible)
        // Each drawer item paired with the destination its click should reach.
        val items = mapOf(R.id.topicsItem to R.id.topicsFragment, R.id.settingsItem to R.id.settingsFragment, R.id.libraryItem to R.id.libraryNotesFragment)
        for ((item, destination) in items) {
            // The toolbar's navigation button opens the drawer.
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            settle()
            // The drawer is the parent of the library's content layout.
            val drawer = activity.findViewById<View>(R.id.contentLibraryLayout).parent as DrawerLayout
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))
            // One screenshot is taken, on the first drawer item's pass.
            if (item == R.id.topicsItem) shoot(activity, "drawer-phone")
            val label = activity.findViewById<View>(item).findViewById<TextView>(R.id.titleTextView)
            assertTrue(label.isShown && label.text.isNotEmpty())
            click(activity, item)
            assertEquals(destination, AppSupport.destination(activity))
            // Navigating closes the drawer, so the next pass has to open it again.
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        }
        // With no user logged in, the login item shows the no-user label.
        assertEquals(activity.getString(R.string.cloud_label_no_user), activity.findViewById<View>(R.id.loginItem).findViewById<TextView>(R.id.titleTextView).text)
        click(activity, R.id.loginItem)
        // The login item starts LoginActivity for a result.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xhdpi")
    fun theToolbarsCloseButtonEndsASelectionAndTheLibraryStaysAfterANoteIsRead() {
        makeNote("Groceries")
        val activity = start()
        val toolbar = activity.findViewById<Toolbar>(R.id.libraryToolbar)
        longPress(activity, "Groceries")
        // With a selection the navigation button shows close instead of the drawer.
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        settle()
        // Closing leaves the selection empty.
        assertEquals(0, LibraryScreen.list(activity).getAdapter().getSelection().size)
        clickRow(activity.findViewById(R.id.libraryRecyclerView), "Groceries")
        // Clicking a row with no selection opens the note in read mode.
        assertEquals(R.id.readModeFragment, AppSupport.destination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.libraryNotesFragment, AppSupport.destination(activity))
        // After back, the library shows the same header and note, with the header text written
        // out.
        assertEquals(listOf("[Today]", "Groceries"), rows(activity))
    }
}
