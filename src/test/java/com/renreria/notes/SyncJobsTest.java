package com.renreria.notes;

import static com.renreria.notes.AppSupport.context;
import static com.renreria.notes.AppSupport.offMain;
import static com.renreria.notes.AppSupport.waitFor;
import static com.renreria.notes.CloudSupport.EMAIL;
import static com.renreria.notes.CloudSupport.PASSWORD;
import static com.renreria.notes.CloudSupport.logInFromDrawer;
import static com.renreria.notes.CloudSupport.note;
import static com.renreria.notes.CloudSupport.runQueuedWork;
import static com.renreria.notes.CloudSupport.server;
import static com.renreria.notes.CloudSupport.startInLibrary;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import notes.repository.NotesRepository;
import notes.viewmodel.NoteViewModel2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StorageStandIn;

/** The sync jobs from MainActivity, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {
    @Rule
    public final CloudSupport cloud = new CloudSupport();
    private NotesRepository notes;

    @Before
    public void setUp() {
        // Built fresh before each test over AppSupport's context, so it reads the rows the app's
        // own sync jobs write.
        notes = new NotesRepository(context());
    }

    private String cloudId(Note note) {
        // Reloads the note by id instead of reading the passed object, because the cloud id is
        // stored by a sync that runs after the note was made.
        return offMain(() -> notes.getNoteById(note.getId()).getCloudId());
    }

    /** Retitles the note here, as an edit leaves it, and its document on another device. */
    private void changeOnBothSides(Note note, String here, String there) {
        // The local edit is saved as modified, so the next sync treats the note as changed here.
        offMain(() -> {
            Note stored = notes.getNoteById(note.getId());
            stored.setTitle(here);
            stored.setModified(true);
            notes.saveNote(stored, false);
            return null;
        });
        // The note must already be synced: without a cloud id the lookup finds no document and the
        // next line fails.
        StorageStandIn.Doc document = server.storage.documents.get(cloudId(note));
        // Uploads the latest version, retitled, under the same document id, so the server's
        // version moves past the one the note holds.
        server.storage.upload(EMAIL, document.id, CloudSupport.retitled(document.versions.get(document.versions.size() - 1), there));
    }

    private static List<Long> ids(List<Note> found) {
        // Keeps the order of found, so a one-item result can be compared with a singleton list.
        List<Long> ids = new ArrayList<>();
        for (Note note : found) {
            ids.add(note.getId());
        }
        return ids;
    }

    private static List<String> sorted(List<String> values) {
        // Sorts a copy so the comparisons do not depend on the order the screen or the database
        // returns, and the caller's list is left as it was.
        List<String> copy = new ArrayList<>(values);
        Collections.sort(copy);
        return copy;
    }

    private static String loginItemLabel(MainActivity activity) {
        // The login item's title is where the drawer shows the sync status, such as no user, no
        // internet or the last sync.
        return ((NavigationPanelItemView) activity.findViewById(R.id.loginItem)).getTitle().getText().toString();
    }

    @Test
    public void notesAndTopicSync() throws Exception {
        Note first = note("Groceries");
        Note second = note("Lecture");
        // The topic stores note ids, so it holds both notes before any sync has run.
        Set<Long> ids = new HashSet<>(Arrays.asList(first.getId(), second.getId()));
        offMain(() -> RenreriaNotesDatabase.getInstance(context()).templateDao().insertTopic(
                new Topic(0L, "Studies", System.currentTimeMillis(), System.currentTimeMillis(), null, ids, false, null, true, false)));

        // The login starts the sync: both notes become documents, the topic a directory of them.
        MainActivity activity = logInFromDrawer(startInLibrary(), EMAIL, PASSWORD);
        // The login only queues the sync; the documents exist only after the queued work runs.
        runQueuedWork();
        Map<String, StorageStandIn.Doc> documents = server.storage.documents;
        // One document per note; the topic becomes a directory, not a document.
        assertEquals(2, documents.size());
        String groceries = offMain(() -> notes.getNoteById(first.getId()).getCloudId());
        String lecture = offMain(() -> notes.getNoteById(second.getId()).getCloudId());
        assertEquals("Groceries", documents.get(groceries).title);
        assertEquals("Lecture", documents.get(lecture).title);
        // Takes the only directory, the one made from the topic.
        StorageStandIn.Dir studies = server.storage.directories.values().iterator().next();
        assertEquals("Studies", studies.label);
        // Compared as sets, because the order of the directory's document ids is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(groceries, lecture)), new HashSet<>(studies.documentIds));

        // Deleted here, deleted there; renamed here, renamed there.
        AppSupport.longPress(activity, "Lecture");
        CloudSupport.menu(activity, R.id.deleteNote);
        AppSupport.answer(activity, "com.renreria.notes.dialog.deleteNote", null, DialogInterface.BUTTON_POSITIVE);
        runQueuedWork();
        // The deleted document stays in the map with its deleted flag set, and its id leaves the
        // directory.
        assertTrue(documents.get(lecture).deleted);
        assertEquals(Collections.singletonList(groceries), studies.documentIds);

        AppSupport.longPress(activity, "Groceries");
        CloudSupport.menu(activity, R.id.renameNote);
        AppSupport.answer(activity, "com.renreria.notes.dialog.renameNote", "Shopping", DialogInterface.BUTTON_POSITIVE);
        runQueuedWork();
        assertEquals("Shopping", documents.get(groceries).title);
        // The first upload made version 1; the rename sends version 2.
        assertEquals(2, documents.get(groceries).version);

        // A document that another device added comes down on the next pull.
        if (MainActivityStartTest.destination(activity) != R.id.libraryFragment) {
            // This version opens a renamed note; back to the library.
            activity.getOnBackPressedDispatcher().onBackPressed();
            // Lets the back navigation finish, so the pull to refresh below acts on the library.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A null id creates a new document. Its content is the second stored version, the
        // "Shopping" one, retitled "Recipes".
        server.storage.upload(EMAIL, null, CloudSupport.retitled(documents.get(groceries).versions.get(1), "Recipes"));
        CloudSupport.pullToRefresh(activity);
        runQueuedWork();
        assertEquals(Arrays.asList("Recipes", "Shopping"), sorted(CloudSupport.shownTitles(activity)));
        // After the pull there are two local notes: the renamed one and the one downloaded.
        assertEquals(2, offMain(() -> notes.getAllNotes()).size());

        // Offline nothing is sent, and the drawer says why.
        CloudSupport.online(false);
        // Counts the requests so far, so the next check can prove that the pull sent none.
        int calls = server.calls.size();
        // The spinner has already stopped when pullToRefresh returns, because no sync was started.
        assertFalse(CloudSupport.pullToRefresh(activity).isRefreshing());
        assertEquals(calls, server.calls.size());
        assertEquals(activity.getString(R.string.cloud_label_no_internet), loginItemLabel(activity));
    }

    @Test
    public void pullToRefreshSyncsAndTheSpinnerEnds() throws Exception {
        note("Groceries");
        MainActivity activity = startInLibrary();
        // Logged out there is nothing to sync: the spinner ends at once and the drawer says why.
        int calls = server.calls.size();
        assertFalse(CloudSupport.pullToRefresh(activity).isRefreshing());
        assertEquals(calls, server.calls.size());
        assertEquals(activity.getString(R.string.cloud_label_no_user), loginItemLabel(activity));

        CloudSupport.logInFromDrawer(activity, EMAIL, PASSWORD);
        runQueuedWork();
        // Created after the login's sync has run, so only the pull below can send this note.
        note("Lecture");
        // The spinner turns while the sync waits, and ends with its result.
        SwipeRefreshLayout swipe = CloudSupport.pullToRefresh(activity);
        // The sync is queued but not run yet, so the spinner is still turning.
        assertTrue(swipe.isRefreshing());
        runQueuedWork();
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
        MainActivity activity = logInFromDrawer(startInLibrary(), EMAIL, PASSWORD);
        runQueuedWork();
        Map<String, StorageStandIn.Doc> documents = server.storage.documents;
        // The same document objects are read again after the server updates them, so their version
        // and title fields show later changes.
        StorageStandIn.Doc groceries = documents.get(cloudId(first));
        StorageStandIn.Doc lecture = documents.get(cloudId(second));

        // Changed here and on another device: the sync that runs every 15 minutes reports one
        // conflict; keeping the local copy sends it over the server's.
        changeOnBothSides(first, "Groceries (phone)", "Groceries (tablet)");
        // Advancing the clock by 15 minutes makes the periodic sync fall due; runQueuedWork then
        // runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        runQueuedWork();
        // The work's output reaches the library through WorkManager's live data, posted to the main thread.
        waitFor("conflict shown", () -> AppSupport.dialog(activity, "single_conflict_fragment") instanceof ConflictDialogFragment);
        // The negative button keeps the local copy. Version trace: sync made 1, the other device
        // 2, this upload 3.
        AppSupport.answer(activity, "single_conflict_fragment", null, DialogInterface.BUTTON_NEGATIVE);
        // Polled, because the upload runs off the main thread after the answer.
        waitFor("local copy kept", () -> groceries.version == 3);
        assertEquals("Groceries (phone)", groceries.title);

        // Two conflicts make a list (a sheet on a phone): keep the server's copy of one, then of all.
        changeOnBothSides(first, "Groceries (phone 2)", "Groceries (tablet 2)");
        changeOnBothSides(second, "Lecture (phone)", "Lecture (tablet)");
        CloudSupport.pullToRefresh(activity);
        runQueuedWork();
        waitFor("conflicts listed", () -> AppSupport.dialog(activity, "conflicts_fragment") != null);
        ConflictsBottomSheet sheet = (ConflictsBottomSheet) AppSupport.dialog(activity, "conflicts_fragment");
        RecyclerView list = sheet.getDialog().findViewById(R.id.conflicts_dialog_recycler_view);
        // One row per conflicting note.
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.conflict_keep_server_btn).performClick();
        // The order of the rows is not fixed, so either note may be the one whose server copy was
        // kept.
        waitFor("one server copy kept", () -> offMainTitles().contains("Groceries (tablet 2)") || offMainTitles().contains("Lecture (tablet)"));
        sheet.getDialog().findViewById(R.id.conflicts_dialog_keep_all_server_btn).performClick();
        List<String> serverTitles = Arrays.asList("Groceries (tablet 2)", "Lecture (tablet)");
        waitFor("all server copies kept", () -> sorted(offMainTitles()).equals(serverTitles));
        waitFor("server copies shown", () -> sorted(CloudSupport.shownTitles(activity)).equals(serverTitles));
        // The server's copies are kept as they are, and the notes hold their versions.
        assertEquals(2, lecture.version);
        Note kept = offMain(() -> notes.getNoteById(second.getId()));
        // The note takes the server's version and is no longer marked modified, so the next sync
        // finds nothing to send.
        assertEquals(2, kept.getCloudVersion());
        assertFalse(kept.isModified());
    }

    private List<String> offMainTitles() {
        List<String> titles = new ArrayList<>();
        // Queries the database on each call, so every poll of waitFor sees the current titles.
        for (Note note : offMain(() -> notes.getAllNotes())) {
            titles.add(note.getTitle());
        }
        return titles;
    }

    @Test
    public void textOfAllNotesIsRecognizedAfterLogin() throws Exception {
        Note written = note("Groceries", new float[] {100, 100, 400, 100}, new float[] {500, 100, 500, 400});
        Note blank = note("Lecture");
        // Makes the first ink-to-text request fail, so the first recognition run has to be
        // retried.
        server.inkToText.failures = 1;
        MainActivity activity = logInFromDrawer(startInLibrary(), EMAIL, PASSWORD);

        // The recognition falls due first (10 s after the login); the server fails, the note stays
        // unrecognized and the work waits to be tried again.
        assertTrue(CloudSupport.runNextWork());
        assertNull(offMain(() -> notes.getNoteById(written.getId()).getRecognizedText()));
        WorkInfo recognition = WorkManager.getInstance(activity).getWorkInfosByTag(AllNotesTextRecognitionWorker.class.getName()).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, recognition.getState());
        // One failed run: the work is enqueued again, with an attempt count of 1.
        assertEquals(1, recognition.getRunAttemptCount());

        runQueuedWork();
        assertEquals("dash bar\n", offMain(() -> notes.getNoteById(written.getId()).getRecognizedText()));
        // A note with no ink is still processed and gets an empty text, not null.
        assertEquals("", offMain(() -> notes.getNoteById(blank.getId()).getRecognizedText()));

        // The library's search (the search screen's query) finds the note by its handwriting.
        NoteViewModel2 library = new ViewModelProvider(activity).get(NoteViewModel2.class);
        library.loadNotesContaining(null, "bar");
        // Loading is asynchronous; the wait ends once the live data holds a value.
        waitFor("found", () -> library.filteredNotesLiveData.getValue() != null);
        // Only the note whose ink was recognized as containing "bar" is found.
        assertEquals(Collections.singletonList(written.getId()), ids(library.filteredNotesLiveData.getValue()));
    }
}
