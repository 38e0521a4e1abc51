/*
 * Runs as a no-argument Kotlin function that cleans up page files queued for deletion by note
 * sync, with the app it was built with as its only state. It reads every sync model from the sync
 * DAO, keeps those with a non-empty pending list, then loads all notes and pairs each note with
 * the first kept model that has its id. For each pair it deletes the queued .uim paths that the
 * note no longer references, then writes an empty pending list back under the model's database id.
 * Models that match no note are left untouched.
 */
package notes.sync;

import android.content.Context;

import com.microsoft.appcenter.crashes.Crashes;
import com.renreria.notes.application.RenreriaNotesApp;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.NoteSyncModel;
import com.renreria.notes.core.model.PartialFilesToDelete;

import app.document.AppStorageProvider;
import app.document.NoteSyncRepository;
import app.sync2.NoteSyncDao;
import app.sync.Logger2;
import notes.repository.NotesRepository;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class NoteCleanupTask extends Lambda<Unit> implements Function0<Unit> {

    public final RenreriaNotesApp app;

    public NoteCleanupTask(RenreriaNotesApp renreriaNotesApp) {
        super(0);
        this.app = renreriaNotesApp;
    }

    // Deletes .uim files pending deletion that no note uses any more, then clears each pending list.
    @Override
    public final Unit invoke() {
        AppStorageProvider companion = NoteSyncRepository.Companion;
        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        NoteSyncRepository noteSyncRepository = (NoteSyncRepository) companion.get(applicationContext);
        Iterable syncModels = ((NoteSyncDao) noteSyncRepository.syncDao.delegate).getAllSyncModels();
        ArrayList filter;
        if (syncModels != null) {
            filter = new ArrayList<>();
            for (Object syncModel : syncModels) {
                if (!((NoteSyncModel) syncModel).getPagesFilesToDelete().isEmpty()) {
                    filter.add(syncModel);
                }
            }
        } else {
            filter = null;
        }
        // Notes are loaded only when at least one model has pending files.
        if (filter != null && !filter.isEmpty()) {
            Context applicationContext2 = app.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
            for (Note note : (ArrayList<Note>) new NotesRepository(applicationContext2).getAllNotes()) {
                Iterator iterator = filter.iterator();
                Object match;
                // Linear search for the first model whose note id equals this note's id, leaving
                // null if none does; with models for notes 3 and 7, note 7 skips 3 and matches,
                // while note 5 gets null.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (((NoteSyncModel) match).getNoteId() != note.getId());
                NoteSyncModel model = (NoteSyncModel) match;
                if (model != null) {
                    LinkedList<String> allInkModelUris = note.getAllInkModelUris();
                    for (String path : model.getPagesFilesToDelete()) {
                        // The suffix check is case-sensitive, and a path still listed among the
                        // note's ink model URIs is kept on disk.
                        if (StringsKt.endsWith(path, ".uim", false) && !allInkModelUris.contains(path)) {
                            try {
                                if (path.length() != 0) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            } catch (Exception e) {
                                // A failure on one file is reported to App Center, and the loop
                                // goes on with the next path.
                                Crashes.trackError(e);
                            }
                        }
                    }
                    // The whole list is replaced with an empty one, so non-.uim paths and files
                    // that were not deleted are dropped from it as well.
                    long dbId = model.getDbId();
                    ArrayList<String> emptyFiles = new ArrayList<>();
                    PartialFilesToDelete delete = new PartialFilesToDelete(dbId, emptyFiles);
                    Logger2 daoHolder = noteSyncRepository.syncDao;
                    ((NoteSyncDao) daoHolder.delegate).updateFilesToDelete(delete);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
