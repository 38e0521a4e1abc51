/*
 * Declares the storage operations for note sync records. Insert returns a long key. Updates cover
 * whole records, the before state alone or the files to delete alone. Lookups go by a string note
 * id or a long note id.
 */
package app.sync2;

import com.renreria.notes.core.model.NoteSyncModel;
import com.renreria.notes.core.model.PartialFilesToDelete;
import com.renreria.notes.core.model.PartialSyncModelBeforeState;

import java.util.ArrayList;

public interface NoteSyncDao {
    long insertSyncModel(NoteSyncModel syncModel);
    void updateSyncModel(NoteSyncModel syncModel);
    void deleteSyncModel(NoteSyncModel syncModel);

    NoteSyncModel findByNoteId(String noteId);

    ArrayList<NoteSyncModel> getAllSyncModels();

    void updateBeforeState(PartialSyncModelBeforeState partialState);

    void updateFilesToDelete(PartialFilesToDelete partialFiles);

    ArrayList<NoteSyncModel> getSyncModelsForNote(long noteId);
}
