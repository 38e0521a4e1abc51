package com.renreria.notes;

import static com.renreria.notes.SyncSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.renreria.notes.core.db.RenreriaNotesDatabase;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.Topic;
import com.renreria.notes.library.navigation.panel.NavigationPanelItemView;
import com.renreria.notes.services.workers.AllNotesTextRecognitionWorker;

import conflicts.ConflictDialogFragment;
import conflicts.ConflictsBottomSheet;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.canvas.CanvasViewModel;
import app.document.NoteDocumentFactory;
import ink.model2.InkModel;
import notes.repository.NotesRepository;
import notes.viewmodel.NoteViewModel2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AccountStandIn;
import standin.StandInServer;
import standin.StorageStandIn;

/** The sync jobs from MainActivity, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {
    private StandInServer server;
    private NotesRepository notes;

    @Before
    public void setUp() throws Exception {
        SyncSupport.freshInstall();
        server = StandInServer.start();
        server.account.register(new AccountStandIn.User(SyncSupport.EMAIL, SyncSupport.PASSWORD, "Ada", "Lovelace", "GB"));
        notes = new NotesRepository(SyncSupport.context());
    }

    @After
    public void tearDown() throws Exception {
        SyncSupport.endWork();
        server.stop();
    }

    /**
     * A note with one page on a template, kept as the editor keeps a new one, with the straight
     * strokes {x0, y0, x1, y1} drawn with the stylus on the app's canvas model.
     */
    private Note note(String title, float[]... strokes) throws Exception {
        Note note = new Note(0L, System.currentTimeMillis(), System.currentTimeMillis(), title, false, true, null, 0, "en_US", null, 800f, 1200f, new LinkedList<>(), 1024);
        InkModel page = NoteDocumentFactory.createNoteDocument(note, SyncSupport.context(), true);
        CanvasViewModel canvas = new CanvasViewModel();
        canvas.loadInkModel(page, 800, 1200, true, false);
        for (float[] stroke : strokes) {
            SyncSupport.stylus(canvas.pointerListener::dispatchTouchEvent, stroke);
        }
        return offMain(() -> {
            note.setId(notes.insertNote(note));
            note.addNewPage(0, notes);
            notes.saveInkModel(note, page, 0, null);
            notes.saveTemplateBitmap(note, Bitmap.createBitmap(80, 120, Bitmap.Config.ARGB_8888));
            notes.saveNote(note, false);
            return note;
        });
    }

    private String cloudId(Note note) throws Exception {
        return offMain(() -> notes.getNoteById(note.getId()).getCloudId());
    }

    /** Retitles the note here, as an edit leaves it, and its document on another device. */
    private void changeOnBothSides(Note note, String here, String there) throws Exception {
        offMain(() -> {
            Note stored = notes.getNoteById(note.getId());
            stored.setTitle(here);
            stored.setModified(true);
            notes.saveNote(stored, false);
            return null;
        });
        StorageStandIn.Doc document = server.storage.documents.get(cloudId(note));
        server.storage.upload(SyncSupport.EMAIL, document.id, SyncSupport.retitled(document.versions.get(document.versions.size() - 1), there));
    }

    private static List<Long> ids(List<Note> found) {
        List<Long> ids = new ArrayList<>();
        for (Note note : found) {
            ids.add(note.getId());
        }
        return ids;
    }

    private static List<String> sorted(List<String> values) {
        List<String> copy = new ArrayList<>(values);
        Collections.sort(copy);
        return copy;
    }

    private static String loginItemLabel(MainActivity activity) {
        return ((NavigationPanelItemView) activity.findViewById(R.id.loginItem)).getTitle().getText().toString();
    }

    @Test
    public void notesAndTopicSync() throws Exception {
        Note first = note("Groceries");
        Note second = note("Lecture");
        Set<Long> ids = new HashSet<>(Arrays.asList(first.getId(), second.getId()));
        offMain(() -> RenreriaNotesDatabase.getInstance(SyncSupport.context()).templateDao().insertTopic(
                new Topic(0L, "Studies", System.currentTimeMillis(), System.currentTimeMillis(), null, ids, false, null, true, false)));

        // The login starts the sync: both notes become documents, the topic a directory of them.
        MainActivity activity = SyncSupport.logIn(SyncSupport.library());
        SyncSupport.runQueuedWork();
        Map<String, StorageStandIn.Doc> documents = server.storage.documents;
        assertEquals(2, documents.size());
        String groceries = offMain(() -> notes.getNoteById(first.getId()).getCloudId());
        String lecture = offMain(() -> notes.getNoteById(second.getId()).getCloudId());
        assertEquals("Groceries", documents.get(groceries).title);
        assertEquals("Lecture", documents.get(lecture).title);
        StorageStandIn.Dir studies = server.storage.directories.values().iterator().next();
        assertEquals("Studies", studies.label);
        assertEquals(new HashSet<>(Arrays.asList(groceries, lecture)), new HashSet<>(studies.documentIds));

        // Deleted here, deleted there; renamed here, renamed there.
        SyncSupport.longPress(activity, "Lecture");
        shadowOf(activity).clickMenuItem(R.id.deleteNote);
        SyncSupport.answer(activity, "com.renreria.notes.dialog.deleteNote", null, DialogInterface.BUTTON_POSITIVE);
        SyncSupport.runQueuedWork();
        assertTrue(documents.get(lecture).deleted);
        assertEquals(Collections.singletonList(groceries), studies.documentIds);

        SyncSupport.longPress(activity, "Groceries");
        shadowOf(activity).clickMenuItem(R.id.renameNote);
        SyncSupport.answer(activity, "com.renreria.notes.dialog.renameNote", "Shopping", DialogInterface.BUTTON_POSITIVE);
        SyncSupport.runQueuedWork();
        assertEquals("Shopping", documents.get(groceries).title);
        assertEquals(2, documents.get(groceries).version);

        // A document that another device added comes down on the next pull.
        if (MainActivityStartTest.destination(activity) != R.id.libraryFragment) {
            // This version opens a renamed note; back to the library.
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.storage.upload(SyncSupport.EMAIL, null, SyncSupport.retitled(documents.get(groceries).versions.get(1), "Recipes"));
        SyncSupport.pullToRefresh(activity);
        SyncSupport.runQueuedWork();
        assertEquals(Arrays.asList("Recipes", "Shopping"), sorted(SyncSupport.shownTitles(activity)));
        assertEquals(2, offMain(() -> notes.getAllNotes()).size());

        // Offline nothing is sent, and the drawer says why.
        SyncSupport.online(false);
        int calls = server.calls.size();
        assertFalse(SyncSupport.pullToRefresh(activity).isRefreshing());
        assertEquals(calls, server.calls.size());
        assertEquals(activity.getString(R.string.cloud_label_no_internet), loginItemLabel(activity));
    }

    @Test
    public void pullToRefreshSyncsAndTheSpinnerEnds() throws Exception {
        note("Groceries");
        MainActivity activity = SyncSupport.library();
        // Logged out there is nothing to sync: the spinner ends at once and the drawer says why.
        int calls = server.calls.size();
        assertFalse(SyncSupport.pullToRefresh(activity).isRefreshing());
        assertEquals(calls, server.calls.size());
        assertEquals(activity.getString(R.string.cloud_label_no_user), loginItemLabel(activity));

        SyncSupport.logIn(activity);
        SyncSupport.runQueuedWork();
        note("Lecture");
        // The spinner turns while the sync waits, and ends with its result.
        SwipeRefreshLayout swipe = SyncSupport.pullToRefresh(activity);
        assertTrue(swipe.isRefreshing());
        SyncSupport.runQueuedWork();
        assertFalse(swipe.isRefreshing());
        assertEquals(activity.getString(R.string.last_synched), loginItemLabel(activity));
        List<String> titles = new ArrayList<>();
        for (StorageStandIn.Doc document : server.storage.documents.values()) {
            titles.add(document.title);
        }
        assertEquals(Arrays.asList("Groceries", "Lecture"), sorted(titles));
    }

    @Test
    public void conflictsAreResolvedAsTheUserChooses() throws Exception {
        Note first = note("Groceries");
        Note second = note("Lecture");
        MainActivity activity = SyncSupport.logIn(SyncSupport.library());
        SyncSupport.runQueuedWork();
        Map<String, StorageStandIn.Doc> documents = server.storage.documents;
        StorageStandIn.Doc groceries = documents.get(cloudId(first));
        StorageStandIn.Doc lecture = documents.get(cloudId(second));

        // Changed here and on another device: the sync that runs every 15 minutes reports one
        // conflict; keeping the local copy sends it over the server's.
        changeOnBothSides(first, "Groceries (phone)", "Groceries (tablet)");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        SyncSupport.runQueuedWork();
        assertTrue(SyncSupport.dialog(activity, "single_conflict_fragment") instanceof ConflictDialogFragment);
        SyncSupport.answer(activity, "single_conflict_fragment", null, DialogInterface.BUTTON_NEGATIVE);
        AccountSupport.waitFor("local copy kept", () -> groceries.version == 3);
        assertEquals("Groceries (phone)", groceries.title);

        // Two conflicts make a list (a sheet on a phone): keep the server's copy of one, then of all.
        changeOnBothSides(first, "Groceries (phone 2)", "Groceries (tablet 2)");
        changeOnBothSides(second, "Lecture (phone)", "Lecture (tablet)");
        SyncSupport.pullToRefresh(activity);
        SyncSupport.runQueuedWork();
        ConflictsBottomSheet sheet = (ConflictsBottomSheet) SyncSupport.dialog(activity, "conflicts_fragment");
        RecyclerView list = sheet.getDialog().findViewById(R.id.conflicts_dialog_recycler_view);
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.conflict_keep_server_btn).performClick();
        AccountSupport.waitFor("one server copy kept", () -> offMainTitles().contains("Groceries (tablet 2)") || offMainTitles().contains("Lecture (tablet)"));
        sheet.getDialog().findViewById(R.id.conflicts_dialog_keep_all_server_btn).performClick();
        List<String> serverTitles = Arrays.asList("Groceries (tablet 2)", "Lecture (tablet)");
        AccountSupport.waitFor("all server copies kept", () -> sorted(offMainTitles()).equals(serverTitles));
        AccountSupport.waitFor("server copies shown", () -> sorted(SyncSupport.shownTitles(activity)).equals(serverTitles));
        // The server's copies are kept as they are, and the notes hold their versions.
        assertEquals(2, lecture.version);
        Note kept = offMain(() -> notes.getNoteById(second.getId()));
        assertEquals(2, kept.getCloudVersion());
        assertFalse(kept.isModified());
    }

    private List<String> offMainTitles() {
        try {
            List<String> titles = new ArrayList<>();
            for (Note note : offMain(() -> notes.getAllNotes())) {
                titles.add(note.getTitle());
            }
            return titles;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void textOfAllNotesIsRecognizedAfterLogin() throws Exception {
        Note written = note("Groceries", new float[] {100, 100, 400, 100}, new float[] {500, 100, 500, 400});
        Note blank = note("Lecture");
        server.inkToText.failures = 1;
        MainActivity activity = SyncSupport.logIn(SyncSupport.library());

        // The recognition falls due first (10 s after the login); the server fails, the note stays
        // unrecognized and the work waits to be tried again.
        assertTrue(SyncSupport.runNextWork());
        assertNull(offMain(() -> notes.getNoteById(written.getId()).getRecognizedText()));
        WorkInfo recognition = WorkManager.getInstance(activity).getWorkInfosByTag(AllNotesTextRecognitionWorker.class.getName()).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, recognition.getState());
        assertEquals(1, recognition.getRunAttemptCount());

        SyncSupport.runQueuedWork();
        assertEquals("dash bar\n", offMain(() -> notes.getNoteById(written.getId()).getRecognizedText()));
        assertEquals("", offMain(() -> notes.getNoteById(blank.getId()).getRecognizedText()));

        // The library's search (the search screen's query) finds the note by its handwriting.
        NoteViewModel2 library = new ViewModelProvider(activity).get(NoteViewModel2.class);
        library.loadNotesContaining(null, "bar");
        AccountSupport.waitFor("found", () -> library.filteredNotesLiveData.getValue() != null);
        assertEquals(Collections.singletonList(written.getId()), ids(library.filteredNotesLiveData.getValue()));
    }
}
