/*
 * Exercises read mode end to end on a landscape tablet configuration: notes are stored through
 * NotesRepository off the main thread, the app is started as a returning user, and a note is
 * tapped in the library. Paging, zoom shortcuts, the page browser, rename, delete, edit and
 * teaching tips are then driven through the real views, menus and dialogs. Helpers locate the
 * ReadModeFragment inside nested navigation hosts, read the shown note from its view model, and
 * poll stored state because saves and deletes finish on IO threads. setUp deletes every stored
 * note, so each test sees only the notes it stores itself.
 */
package com.renreria.notes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.renreria.notes.commonfragments.fragments.TopicManagerFragment;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.readmode.view.HighlightedNoteView;
import com.renreria.notes.uicommon.dialog.InputDialogFragment;
import com.renreria.notes.uicommon.views.RenreriaPageController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ink.model2.InkModel;
import notes.repository.NotesRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Read mode as a returning user reaches it: tap a note in the library, then read, rename, delete, edit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReadModeJobsTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        context = ApplicationProvider.getApplicationContext();
        AppSupport.returningUser();
        AppSupport.warmUpGraphics();
        // The app's database is a process-wide singleton that outlives each test's app.
        AppSupport.offMain(() -> {
            NotesRepository repository = new NotesRepository(context);
            for (Note note : repository.getAllNotes()) {
                repository.deleteNote(note);
            }
            // offMain runs the body off the main thread and hands back its result, so the lambda
            // returns null to fit a value-returning callable.
            return null;
        });
    }

    // ---- helpers shared by the read mode tests ----

    /** Stores a lined note with blank pages through the app's repository, off the main thread as the app does. */
    static Note storeNote(Context context, String title, int pages) throws Exception {
        return AppSupport.offMain(() -> {
            NotesRepository repository = new NotesRepository(context);
            // Positional constructor: id 0 until inserted, creation and modification set to now, a
            // 1000 by 1400 size and an empty page list; the other arguments are passed as they
            // stand.
            Note note = new Note(0L, System.currentTimeMillis(), System.currentTimeMillis(), title, false, false, null, 0,
                    "en_US", null, 1000f, 1400f, new LinkedList<>(), 1024);
            note.setId(repository.insertNote(note));
            List<InkModel> models = new ArrayList<>();
            // One empty InkModel per page; saveAllPages writes them at the note's 1000 by 1400
            // size, so the page count equals pages.
            for (int i = 0; i < pages; i++) {
                models.add(new InkModel());
            }
            repository.saveAllPages(note, models, 1000, 1400);
            note.setTemplateType(1);
            repository.saveNote(note, false);
            return note;
        });
    }

    static Note stored(Context context, long id) {
        // Returns null once the note is gone, which is the state the delete tests wait for.
        return AppSupport.offMain(() -> new NotesRepository(context).getNoteById(id));
    }

    static void idle() {
        AppSupport.idle();
    }

    /** Lets the app's IO threads run, then the main looper. */
    static void pause() throws InterruptedException {
        // The real sleep gives IO threads wall-clock time, which idling Robolectric's looper alone
        // does not give them.
        Thread.sleep(50);
        idle();
    }

    static void shoot(MainActivity activity, String name) throws IOException {
        // Screens are written under target/screens with a "readmode-" prefix on the name.
        AppSupport.shoot(activity.getWindow().getDecorView(), new File("target/screens/readmode-" + name + ".png"));
    }

    /** Starts the app and taps the note with this title in the library. */
    static MainActivity openFromLibrary(String title) throws InterruptedException {
        return tapNote(MainActivityStartTest.start(), title);
    }

    static MainActivity tapNote(MainActivity activity, String title) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.libraryRecyclerView);
        // The library loads its notes on an IO thread.
        for (int tries = 0; tries < 40; tries++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Rows without a noteTitle view return null and are skipped.
                TextView text = list.getChildAt(i).findViewById(R.id.noteTitle);
                if (text != null && title.contentEquals(text.getText())) {
                    list.getChildAt(i).performClick();
                    idle();
                    return activity;
                }
            }
            // Up to 40 passes of a 50 ms sleep plus an idle, about two seconds of waiting, before
            // the missing note fails the test.
            pause();
        }
        throw new AssertionError("no note " + title + " in the library");
    }

    static ReadModeFragment readMode(MainActivity activity) {
        // Read mode sits two hosts deep: the activity host's primary fragment holds
        // readModeNavHostFragment, whose primary fragment is the ReadModeFragment; the cast fails
        // when another screen is shown.
        Fragment base = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return (ReadModeFragment) base.getChildFragmentManager().findFragmentById(R.id.readModeNavHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static Note shownNote(MainActivity activity) {
        // The LiveData's current value, so null until the view model has loaded its note.
        return readMode(activity).readModeViewModel.note.getValue();
    }

    /** Picks an item of read mode's toolbar menu as a tap on it does. */
    static void menu(MainActivity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.readToolbar);
        // The assert fails if the menu did not handle the id, for example when the item is absent.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        idle();
    }

    static void shortcut(MainActivity activity, int keyCode) {
        // Ctrl plus the key, dispatched as a shortcut event so the activity's shortcut handling
        // receives it.
        activity.dispatchKeyShortcutEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, KeyEvent.META_CTRL_ON));
        idle();
    }

    static AlertDialog dialog(MainActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) readMode(activity).getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        // The assert names the tag when no fragment is found; the dialog is then cast to an
        // AlertDialog.
        return (AlertDialog) fragment.getDialog();
    }

    static void confirm(MainActivity activity, String tag) {
        dialog(activity, tag).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Rows of the shown page, down its middle, that have opaque pixels (its template lines or ink). */
    static int drawnRows(MainActivity activity) {
        Bitmap page = ((HighlightedNoteView) activity.findViewById(R.id.noteView)).bitmap;
        int opaque = 0;
        // Samples every fourth row down the page's centre column; a null bitmap gives 0 without a
        // loop.
        for (int y = 0; page != null && y < page.getHeight(); y += 4) {
            // Shifting right by 24 without sign keeps the alpha byte, so only fully opaque pixels
            // count; a blank page gives 0 and a lined template a positive count.
            opaque += (page.getPixel(page.getWidth() / 2, y) >>> 24) == 0xFF ? 1 : 0;
        }
        return opaque;
    }

    static float scale(MainActivity activity) {
        return ((HighlightedNoteView) activity.findViewById(R.id.noteView)).scaleFactor;
    }

    // ---- one test a job ----

    @Test
    public void tappingTheSecondNoteOpensItsFirstPage() throws Exception {
        storeNote(context, "First", 1);
        Note second = storeNote(context, "Second", 2);
        MainActivity activity = openFromLibrary("Second");

        assertEquals(R.id.readModeBaseFragment, MainActivityStartTest.destination(activity));
        assertEquals(second.getId(), shownNote(activity).getId());
        shoot(activity, "page");
        // The page shows its lined template.
        assertTrue(drawnRows(activity) > 0);
        // "1/2" is the first page of two, so tapping the note opens it on its first page.
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.pageNumber)).getText().toString());
    }

    @Test
    public void readingPagesNotesZoomAndPageBrowser() throws Exception {
        storeNote(context, "First", 1);
        storeNote(context, "Second", 2);
        MainActivity activity = openFromLibrary("Second");
        RenreriaPageController pages = activity.findViewById(R.id.readPageController);

        // The page buttons move the page controller and the view model's pageIndex together, which
        // is why both are checked.
        activity.findViewById(R.id.nextPageButton).performClick();
        idle();
        assertEquals(1, pages.getPosition());
        assertEquals(Integer.valueOf(1), readMode(activity).readModeViewModel.pageIndex.getValue());
        activity.findViewById(R.id.previousPageButton).performClick();
        idle();
        assertEquals(0, pages.getPosition());

        ViewPager2 notes = activity.findViewById(R.id.galdaTraPager);
        int start = notes.getCurrentItem();
        // Which key reaches "First" depends on where "Second" sits in galdaTraPager, so it is
        // chosen from the start index and the opposite key comes back.
        shortcut(activity, start == 0 ? KeyEvent.KEYCODE_PAGE_DOWN : KeyEvent.KEYCODE_PAGE_UP);
        assertNotEquals(start, notes.getCurrentItem());
        assertEquals("First", shownNote(activity).getTitle());
        shortcut(activity, start == 0 ? KeyEvent.KEYCODE_PAGE_UP : KeyEvent.KEYCODE_PAGE_DOWN);
        assertEquals("Second", shownNote(activity).getTitle());

        shortcut(activity, KeyEvent.KEYCODE_EQUALS);
        // Scales are compared with a 0.001 tolerance since float zoom steps are not exact.
        assertEquals(1.1f, scale(activity), 0.001f);
        shortcut(activity, KeyEvent.KEYCODE_EQUALS);
        shortcut(activity, KeyEvent.KEYCODE_MINUS);
        assertEquals(1.1f, scale(activity), 0.001f);
        shortcut(activity, KeyEvent.KEYCODE_0);
        assertEquals(1f, scale(activity), 0.001f);

        activity.findViewById(R.id.openBrowsePageViewButton).performClick();
        shoot(activity, "browser");
        // Opening the page browser sets searchOpen on the view model as well as showing its view.
        assertEquals(Boolean.TRUE, readMode(activity).readModeViewModel.getSearchOpen().getValue());
        assertTrue(activity.findViewById(R.id.browsePageView).isShown());
    }

    /** Lets the app's IO work finish until the stored note matches. */
    static Note awaitStored(Context context, long id, java.util.function.Predicate<Note> done) throws Exception {
        // A one-element array lets the lambda keep the last read note so it can be returned after
        // the wait.
        Note[] note = new Note[1];
        AppSupport.waitFor("note stored", () -> done.test(note[0] = stored(context, id)));
        return note[0];
    }

    @Test
    public void pageDownShowsTheNoteThatFollowsInTheLibraryAndTopicsAreForThatNote() throws Exception {
        storeNote(context, "First", 1);
        // The 10 ms gap gives the two notes distinct creation times, so their library order is
        // settled.
        Thread.sleep(10);
        storeNote(context, "Second", 1);
        MainActivity activity = MainActivityStartTest.start();
        RecyclerView list = activity.findViewById(R.id.libraryRecyclerView);
        List<String> titles = new ArrayList<>();
        // Titles are gathered in display order; the test does not assume which note comes first,
        // only that Page Down shows the one listed after it.
        AppSupport.waitFor("two notes listed", () -> {
            titles.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.noteTitle);
                if (text != null) titles.add(text.getText().toString());
            }
            return titles.size() == 2;
        });
        tapNote(activity, titles.get(0));
        shortcut(activity, KeyEvent.KEYCODE_PAGE_DOWN);
        Note shown = shownNote(activity);
        assertEquals(titles.get(1), shown.getTitle());
        menu(activity, R.id.topics);
        Fragment manager = find(activity.getSupportFragmentManager(), TopicManagerFragment.class);
        // The topic manager must receive exactly the id of the note shown now, not of the note
        // first tapped.
        assertArrayEquals(new long[] {shown.getId()}, manager.requireArguments().getLongArray("selectedNoteIds"));
    }

    private static Fragment find(FragmentManager fragments, Class<?> type) {
        for (Fragment fragment : fragments.getFragments()) {
            // Depth-first through child fragment managers; returns the first match in list order,
            // or null when none matches.
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void renameStoresTheNewTitleAndRefusesAnEmptyOne() throws Exception {
        Note note = storeNote(context, "Draft", 1);
        MainActivity activity = openFromLibrary("Draft");

        menu(activity, R.id.renameNote);
        String tag = "com.renreria.notes.dialog.renameNote";
        InputDialogFragment rename = (InputDialogFragment) readMode(activity).getChildFragmentManager().findFragmentByTag(tag);
        assertEquals("Draft", rename.inputField.getText().toString());
        // A title of spaces alone must leave the positive button disabled.
        rename.inputField.setText("  ");
        assertFalse(dialog(activity, tag).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        rename.inputField.setText("Minutes");
        confirm(activity, tag);

        // The rename is saved asynchronously, so the stored title is polled until it matches
        // before the shown note is checked.
        assertEquals("Minutes", awaitStored(context, note.getId(), n -> "Minutes".equals(n.getTitle())).getTitle());
        assertEquals("Minutes", shownNote(activity).getTitle());
    }

    @Test
    public void deleteAsksThenRemovesTheNoteAndReturnsToTheLibrary() throws Exception {
        Note note = storeNote(context, "Only", 1);
        MainActivity activity = openFromLibrary("Only");

        menu(activity, R.id.deleteNote);
        confirm(activity, "com.renreria.notes.dialog.deleteNote");

        // Waits until getNoteById finds nothing, then checks read mode has gone back to the
        // library.
        assertNull(awaitStored(context, note.getId(), n -> n == null));
        assertEquals(R.id.libraryFragment, MainActivityStartTest.destination(activity));
    }

    @Test
    public void pageBrowserSelectsDeletesAndExportsPages() throws Exception {
        Note note = storeNote(context, "Three", 3);
        MainActivity activity = openFromLibrary("Three");
        activity.findViewById(R.id.openBrowsePageViewButton).performClick();
        idle();
        RecyclerView menu = activity.findViewById(R.id.menuRecyclerView);
        RecyclerView thumbnails = activity.findViewById(R.id.pageRecyclerView);
        com.renreria.notes.uicommon.views.BrowsePageView browser = activity.findViewById(R.id.browsePageView);

        // The menu holds select all, delete and export.
        assertEquals(3, menu.getAdapter().getItemCount());
        // The first menu entry turns selection mode on; taps on the first and third thumbnails
        // then select those two pages.
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(browser.selectionMode);
        thumbnails.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pageImage).performClick();
        thumbnails.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.pageImage).performClick();
        assertEquals(2, browser.getSelectionList().size());
        // The middle page's id is kept to prove that the single page left after the delete is the
        // unselected one.
        String kept = note.getPages().get(1).getPageId();

        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        confirm(activity, "com.renreria.notes.dialog.deletePages");
        Note left = awaitStored(context, note.getId(), n -> n.getPages().size() == 1);
        assertEquals(kept, left.getPages().get(0).getPageId());
        // Deleting the selected pages also ends selection mode.
        assertFalse(browser.selectionMode);
        shoot(activity, "pages-deleted");
        assertTrue(drawnRows(activity) > 0);

        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // The export dialog is found under the tag held in ExportDialog.logger's value.
        assertNotNull(readMode(activity).getChildFragmentManager().findFragmentByTag(ui.export.ExportDialog.logger.getValue()));
        shoot(activity, "export");
    }

    @Test
    public void editOpensTheEditorOnTheSameNoteAndPage() throws Exception {
        // A note written in the editor: one stroke on its first page, two on its second.
        kotlin.Pair<MainActivity, EditModeFragment> opened = EditorSupport.INSTANCE.openNewNote();
        MainActivity activity = opened.getFirst();
        EditModeFragment writer = opened.getSecond();
        Note note = writer.editModeViewModel.getNote();
        EditorSupport.INSTANCE.line(writer, 100f, 100f, 300f);
        EditorSupport.INSTANCE.click(activity, R.id.nextPageButton, 500);
        EditorSupport.INSTANCE.line(writer, 100f, 200f, 300f);
        EditorSupport.INSTANCE.line(writer, 100f, 300f, 300f);
        // A copy of the second page's stroke keys, taken into a new HashSet so later changes to
        // the map do not alter it.
        java.util.Set<?> secondPage = new java.util.HashSet<>(writer.getCanvasViewModel().strokeSets.keySet());
        EditorSupport.INSTANCE.click(activity, R.id.btnClose, 500);
        // Closing the editor asks for a name; confirming it saves the note and returns to the
        // library, which waitFor observes.
        EditorSupport.INSTANCE.dialogButton(writer, EditModeFragment.PRESENTED_DIALOG_ASSIGN_NAME, DialogInterface.BUTTON_POSITIVE).performClick();
        AppSupport.waitFor("back in the library", () -> MainActivityStartTest.destination(activity) == R.id.libraryFragment);

        tapNote(activity, note.getTitle());
        // Read mode is moved to page two before Edit, so the editor must open on that page, shown
        // as "2/2" with the same strokes.
        activity.findViewById(R.id.nextPageButton).performClick();
        idle();
        menu(activity, R.id.edit);

        EditModeFragment editor = EditorSupport.INSTANCE.waitForEditor(activity);
        assertEquals(R.id.editModeFragment, MainActivityStartTest.destination(activity));
        assertEquals(note.getId(), editor.editModeViewModel.getNote().getId());
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.pageNumber)).getText().toString());
        assertEquals(secondPage, editor.getCanvasViewModel().strokeSets.keySet());
        shoot(activity, "edit-second-page");
        // The editor settles: nothing is left to run on the main looper, and it stays on the page.
        idle();
        // Nothing may be left queued on the main looper, so the editor does not keep scheduling
        // work, and the page number must not change.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.pageNumber)).getText().toString());
    }

    @Test
    public void readModeTeachingTipsShowOnce() throws Exception {
        storeNote(context, "Tips", 1);
        MainActivity activity = openFromLibrary("Tips");
        String semantic = "com.renreria.notes.ralbeTro.galdaTra";
        // The tip is a DialogFragment in read mode's child manager; dismissing it stores
        // "SEMANTIC_INK" among the displayed tips and lets the edit-note tip show next.
        DialogFragment tip = (DialogFragment) readMode(activity).getChildFragmentManager().findFragmentByTag(semantic);
        assertNotNull(tip);
        tip.dismiss();
        idle();
        java.util.Set<String> shown = AppSupport.prefs().getStringSet("keyDisplayedTeachingTips", null);
        assertTrue(shown.contains("SEMANTIC_INK"));
        // The edit tip comes next.
        assertNotNull(readMode(activity).getChildFragmentManager().findFragmentByTag("com.renreria.notes.ralbeTro.editNote"));

        MainActivity again = openFromLibrary("Tips");
        // A second open from the library finds no such tip, since it is stored as already shown.
        assertNull(readMode(again).getChildFragmentManager().findFragmentByTag(semantic));
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void aNoteWithoutPagesOpensWithNoPageDrawn() throws Exception {
        // Inserted without saving pages, unlike storeNote, so read mode has no page to draw and
        // drawnRows stays 0.
        AppSupport.offMain(() -> new NotesRepository(context).insertNote(new Note(0L, System.currentTimeMillis(), System.currentTimeMillis(),
                "Empty", false, false, null, 0, "en_US", null, 1000f, 1400f, new LinkedList<>(), 1024)));
        MainActivity activity = openFromLibrary("Empty");

        assertEquals("Empty", shownNote(activity).getTitle());
        assertEquals(0, drawnRows(activity));
    }

    @Test
    public void deletingOneOfSeveralNotesShowsItsNeighbour() throws Exception {
        Note first = storeNote(context, "First", 1);
        Note second = storeNote(context, "Second", 1);
        MainActivity activity = openFromLibrary("Second");

        menu(activity, R.id.deleteNote);
        confirm(activity, "com.renreria.notes.dialog.deleteNote");

        // Deleting "Second" keeps read mode open and shows "First", the remaining note.
        assertNull(awaitStored(context, second.getId(), n -> n == null));
        assertEquals(R.id.readModeBaseFragment, MainActivityStartTest.destination(activity));
        assertEquals(first.getId(), shownNote(activity).getId());
    }

    @Test
    public void deletingTheOnlyPageAsksToDeleteTheNote() throws Exception {
        storeNote(context, "Single", 1);
        MainActivity activity = openFromLibrary("Single");
        activity.findViewById(R.id.openBrowsePageViewButton).performClick();
        idle();

        RecyclerView menu = activity.findViewById(R.id.menuRecyclerView);
        // The second menu entry is delete; with only one page it must ask to delete the note and
        // show no pages dialog.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();

        assertNotNull(readMode(activity).getChildFragmentManager().findFragmentByTag("com.renreria.notes.dialog.deleteNote"));
        assertNull(readMode(activity).getChildFragmentManager().findFragmentByTag("com.renreria.notes.dialog.deletePages"));
    }

    @Test
    public void aNoteRemovedWhileReadLeavesReadModeWhenItsViewIsRebuilt() throws Exception {
        Note note = storeNote(context, "Gone", 1);
        // The controller is kept so the same activity can be recreated after the note is removed.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, MainActivityStartTest.launcherIntent()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapNote(controller.get(), "Gone");
        // Removed elsewhere (another screen or a sync) while read mode shows it.
        AppSupport.offMain(() -> {
            new NotesRepository(context).deleteNote(note);
            return null;
        });

        // recreate rebuilds the views; read mode then finds its note gone and the app goes back to
        // the library.
        controller.recreate();
        idle();

        assertEquals(R.id.libraryFragment, MainActivityStartTest.destination(controller.get()));
    }
}
