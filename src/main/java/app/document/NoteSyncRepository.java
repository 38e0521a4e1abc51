/*
 * Keeps per-note sync records (NoteSyncModel rows) that collect page and note changes waiting to
 * be sent. Every database call goes through syncDao.delegate, which is the NoteSyncDao taken from
 * the app database and wrapped in Logger2. Saving a note collapses its stored records to one, then
 * updates that record or inserts a new one, matched by sync id. Upserting a record instead merges
 * it into each stored record of the note that is not yet sent for sync, and inserts it only when
 * no such record exists. mergeInto holds the rules for folding one record's changes into another.
 */
package app.document;

import android.content.Context;

import com.renreria.notes.core.db.RenreriaNotesDatabase;
import com.renreria.notes.core.model.BlockState;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.NoteSyncModel;
import com.renreria.notes.core.model.PageState;

import app.sync.Logger2;

import app.sync2.NoteSyncDao;

import notes.repository.NotesRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

/**
 * Note syncing repository
 *
 */
public final class NoteSyncRepository
{
    public static final Companion Companion = new Companion();

    public static NoteSyncRepository getInstance(Context context) {
        return Companion.get(context);
    }

    public final NoteSyncDao database;
    public final Logger2 syncDao;
    public NoteSyncRepository(Context app) {
        database = RenreriaNotesDatabase.Companion.getInstance(app).noteDao();
        syncDao = new Logger2(database);
    }

    /**
     * Only the values read here and the ids are passed on. Every other argument is null, false or
     * empty.
     */
    public static NoteSyncModel copyModel(final NoteSyncModel noteSyncModel) {
        HashMap<String, List<BlockState>> pageStatesBefore = noteSyncModel.getPagesStatesBefore();
        Float width = noteSyncModel.getWidth();
        Float height = noteSyncModel.getHeight();
        String cloudId = noteSyncModel.getCloudId();
        ArrayList<String> pageFilesToDelete = noteSyncModel.getPagesFilesToDelete();

        // The copy keeps dbId and syncId, so the later lookup by sync id in saveNoteSync finds it
        // and updates it. Its page states start as a fresh empty map, so the stored record's page
        // states are not carried over.
        NoteSyncModel model = new NoteSyncModel(noteSyncModel.getDbId(), noteSyncModel.getSyncId(), noteSyncModel.getNoteId(), cloudId, noteSyncModel.getCloudVersion(), noteSyncModel.getExternalId(), null, false, width, height, false, null, null,
                false, null, new HashMap<>(), pageStatesBefore, pageFilesToDelete, false, null);

        return model;
    }

    public final List<NoteSyncModel> getSyncModels(long noteId) {
        return ((NoteSyncDao) syncDao.delegate).getSyncModelsForNote(noteId);
    }

    public final void updateSyncModel(NoteSyncModel model) {
        ((NoteSyncDao) syncDao.delegate).updateSyncModel(model);
    }

    /**
     * A record whose sync id is already stored is left alone. Otherwise, if the note has one sent
     * and one unsent record, the new changes merge into the unsent one and nothing is inserted. If
     * every stored record is sent, or there is none, the new record is inserted.
     */
    public final void upsertSyncModel(NoteSyncModel syncModel) {
        if (((NoteSyncDao) syncDao.delegate).findByNoteId(syncModel.getSyncId()) == null) {
            boolean wasMerged = false;

            for (NoteSyncModel model : this.getSyncModels(syncModel.getNoteId())) {
                if (!model.isSentForSync()) {
                    mergeInto(syncModel, model);
                    // Each merged record is written back straight away, because mergeInto only
                    // changes it in memory.
                    updateSyncModel(model);
                    wasMerged = true;
                }
            }

            if (!wasMerged) {
                ((NoteSyncDao) syncDao.delegate).insertSyncModel(syncModel);
            }
        }

    }

    public final void deleteSyncModels(long noteId) {
        Iterator iterator = this.getSyncModels(noteId).iterator();

        while (iterator.hasNext()) {
            NoteSyncModel model = (NoteSyncModel) iterator.next();
            this.deleteSyncModel(model);
        }

    }

    public final void deleteSyncModel(NoteSyncModel noteSyncModel) {
        ((NoteSyncDao) syncDao.delegate).deleteSyncModel(noteSyncModel);
    }

    public final void saveNoteAndNotify(Note note, boolean syncChanges, NotesRepository noteRepository) {
        // Removing every stored record first means the save below finds none and inserts a fresh
        // record with the note's title, size and cloud ids and no page states.
        this.deleteSyncModels(note.getId());
        // Mask 6 sets both page-state maps to null.
        saveNoteSync$default(this, note, null, null, 6);

        note.setModified(true);
        // The note is marked modified even when it is not saved through the notes repository; that
        // save happens only when syncChanges is true and a repository is given.
        if (syncChanges && noteRepository != null) {
            noteRepository.saveNote(note, false);
        }
    }

    /**
     * Writes the changes of newSyncModel into existingSyncModel, and the caller must then persist
     * that record. Boolean change flags only ever go from false to true, and nullable values
     * replace existing ones only when the new value is not null.
     */
    public static void mergeInto(
            final NoteSyncModel newSyncModel,
            final NoteSyncModel existingSyncModel) {
        for (Map.Entry<String, PageState> updatedEntry : newSyncModel.getPageStates().entrySet()) {
            // A page the existing record has not seen yet is taken over as it is.
            if (!existingSyncModel.getPageStates().containsKey(updatedEntry.getKey())) {
                existingSyncModel.getPageStates().put(updatedEntry.getKey(), updatedEntry.getValue());
            } else {
               PageState pageState = existingSyncModel.getPageStates().get(updatedEntry.getKey());

                // A key that is present but mapped to null is left as it is.
                if (pageState != null) {
                    // A page with no before-state whose new after-state is null is removed from
                    // the record entirely; otherwise the latest after-state, width and height
                    // replace the old ones.
                    if (existingSyncModel.getPagesStatesBefore().get(pageState.getPageId()) == null && updatedEntry.getValue().getAfterState() == null) {
                        existingSyncModel.getPageStates().remove(updatedEntry.getKey());
                    } else {
                        pageState.setAfterState(updatedEntry.getValue().getAfterState());
                        pageState.setWidth(updatedEntry.getValue().getWidth());
                        pageState.setHeight(updatedEntry.getValue().getHeight());
                    }

                }
            }
        }

        // The title is copied only together with the rename flag.
        if (newSyncModel.isNoteRename()) {
            existingSyncModel.setNoteRename(true);
            existingSyncModel.setTitle(newSyncModel.getTitle());
        }

        if (newSyncModel.getHasBackgroundChanges()) {
            existingSyncModel.setHasBackgroundChanges(true);
        }

        if (newSyncModel.getTemplatePayloadId() != null) {
            existingSyncModel.setTemplatePayloadId(newSyncModel.getTemplatePayloadId());
        }

        if (newSyncModel.getTemplatePageIds() != null) {
            existingSyncModel.setTemplatePageIds(newSyncModel.getTemplatePageIds());
        }

        if (newSyncModel.getHasPageOrderChanges()) {
            existingSyncModel.setHasPageOrderChanges(true);
        }

        if (newSyncModel.getPageOrder() != null) {
            existingSyncModel.setPageOrder(newSyncModel.getPageOrder());
        }

        if (newSyncModel.getWidth() != null) {
            existingSyncModel.setWidth(newSyncModel.getWidth());
        }

        if (newSyncModel.getHeight() != null) {
            existingSyncModel.setHeight(newSyncModel.getHeight());
        }

        if (newSyncModel.getCloudId() != null) {
            existingSyncModel.setCloudId(newSyncModel.getCloudId());
        }

        if (newSyncModel.getExternalId() != null) {
            existingSyncModel.setExternalId(newSyncModel.getExternalId());
        }
    }

    /**
     * Behaves like saveNoteAndNotify with syncChanges false and no repository.
     */
    public static void saveNote(NoteSyncRepository repository, Note note, int i) {
        repository.saveNoteAndNotify(note, false, null);
    }

    /**
     * Saves the note's sync model with the given before-states of its pages, and no page states.
     */
    public final NoteSyncModel saveNoteSync(Note note, HashMap<String, List<BlockState>> pageStates) {
        // Mask 4 clears only the page-state map, so the given before-states are kept.
        return saveNoteSync$default(this, note, pageStates, null, 4);
    }

    /**
     * Follows the Kotlin default-argument pattern: bit 2 of i sets pageStates to null and bit 4
     * sets pageStates2 to null, so 6 clears both and 4 keeps pageStates. Returns the record as
     * saved for the note.
     */
    public static NoteSyncModel saveNoteSync$default(
            NoteSyncRepository _this,
            Note note,
            HashMap<String, List<BlockState>> pageStates,
            LinkedHashMap<String, PageState> pageStates2,
            int i) {
        if ((i & 0x2) != 0) {
            pageStates = null;
        }
        if ((i & 0x4) != 0) {
            pageStates2 = null;
        }

        // A dbId of 0 and a random sync id describe a record that is not stored yet; it is used
        // only when the note has no stored record.
        NoteSyncModel newSyncModel = new NoteSyncModel(0L, UUID.randomUUID().toString(), note.getId(), note.getCloudId(), note.getCloudVersion(),

              null, note.getTitle(), false, note.getWidth(), note.getHeight(), false, null,

                null, false, null, new HashMap<>(), new HashMap<>(), new ArrayList<>(), false, null);

        NoteSyncModel lastModel = newSyncModel;
        boolean hasUpdated = false;

        // the first stored model is reused, all further ones are removed
        for (NoteSyncModel model : _this.getSyncModels(note.getId())) {
            if (hasUpdated) {
                _this.deleteSyncModel(model);
            } else {
                newSyncModel = copyModel(model);
                lastModel = newSyncModel;
                hasUpdated = true;
            }
        }

        // putAll adds entries to the kept record, and entries with equal keys are overwritten.
        if (pageStates != null) {
            newSyncModel.getPagesStatesBefore().putAll(pageStates);
        }

        if (pageStates2 != null) {
            newSyncModel.getPageStates().putAll(pageStates2);
        }

        // A copied record is found by its sync id and updated; a fresh record is not found and is
        // inserted.
        if (((NoteSyncDao) _this.syncDao.delegate).findByNoteId(newSyncModel.getSyncId()) != null) {
            _this.updateSyncModel(newSyncModel);
        } else {
            ((NoteSyncDao) _this.syncDao.delegate).insertSyncModel(newSyncModel);
        }

        NoteSyncModel syncModel;
        // A fresh record is read back from the database so the caller gets the stored row;
        // CollectionsKt.first throws NoSuchElementException if the list is still empty.
        if (!hasUpdated) {
            syncModel = (NoteSyncModel) CollectionsKt.first(_this.getSyncModels(note.getId()));
        } else {
            syncModel = lastModel;
        }

        return syncModel;
    }

    public static final class Companion extends AppStorageProvider<NoteSyncRepository, Context>
    {
        public Companion() {
            super(RepositoryConstructor.INSTANCE);
        }
    }

}
