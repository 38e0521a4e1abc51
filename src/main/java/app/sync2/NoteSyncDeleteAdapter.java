/*
 * Deletes one NOTE_SYNC_MODELS row by its dbId, and is used by NoteSyncDaoImpl.deleteSyncModel
 * inside that method's transaction.
 */
package app.sync2;

import com.renreria.notes.core.model.NoteSyncModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NoteSyncDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public NoteSyncDeleteAdapter(RoomDatabase mediaType) {
        super(mediaType);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `NOTE_SYNC_MODELS` WHERE `dbId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statementVar, Object obj) {
        // Only dbId is read, and an object that is not a NoteSyncModel fails the cast.
        statementVar.bindLong(1, ((NoteSyncModel) obj).getDbId());
    }
}
