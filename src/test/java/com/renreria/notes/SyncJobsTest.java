package com.renreria.notes;

import static com.renreria.notes.SyncSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.renreria.notes.core.db.RenreriaNotesDatabase;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.Topic;
import com.renreria.notes.library.navigation.panel.NavigationPanelItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ink.model2.InkModel;
import notes.repository.NotesRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.AccountStandIn;
import standin.StandInServer;
import standin.StorageStandIn;

/** The sync jobs from MainActivity, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncJobsTest {
    private StandInServer server;
    private NotesRepository notes;

    @Before
    public void setUp() throws ReflectiveOperationException {
        FakeAndroidKeyStore.install();
        SyncSupport.newProcess();
        server = StandInServer.start();
        server.account.register(new AccountStandIn.User(SyncSupport.EMAIL, SyncSupport.PASSWORD, "Ada", "Lovelace", "GB"));
        notes = new NotesRepository(SyncSupport.context());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A note with one empty page, kept as the editor keeps a new one. */
    private Note note(String title) throws Exception {
        Note note = new Note(0L, System.currentTimeMillis(), System.currentTimeMillis(), title, false, true, null, 0, "en_US", null, 800f, 1200f, new LinkedList<>(), 1024);
        return offMain(() -> {
            note.setId(notes.insertNote(note));
            note.addNewPage(0, notes);
            notes.saveInkModel(note, new InkModel(), 0, null);
            notes.saveNote(note, false);
            return note;
        });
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
        MainActivity activity = SyncSupport.loggedInLibrary(server);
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
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        server.storage.upload(SyncSupport.EMAIL, null, SyncSupport.retitled(documents.get(groceries).versions.get(1), "Recipes"));
        SyncSupport.pullToRefresh(activity);
        SyncSupport.runQueuedWork();
        assertEquals(Arrays.asList("Recipes", "Shopping"), sorted(SyncSupport.shownTitles(activity)));
        assertEquals(2, offMain(() -> notes.getAllNotes()).size());

        // Offline nothing is sent, and the drawer says why.
        SyncSupport.online(false);
        server.calls.clear();
        assertFalse(SyncSupport.pullToRefresh(activity).isRefreshing());
        assertTrue(server.calls.isEmpty());
        assertEquals(activity.getString(R.string.cloud_label_no_internet), loginItemLabel(activity));
    }
}
