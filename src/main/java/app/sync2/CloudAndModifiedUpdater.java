/*
 * Writes a note's cloudId, cloudVersion and isModified columns, choosing the row by its id. Room
 * prepares the SQL from createQuery, then calls bind for each object passed to handle. Every other
 * column of the row keeps its stored value.
 */
package app.sync2;

import com.renreria.notes.core.model.PartialNoteCloudAndModified;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class CloudAndModifiedUpdater extends EntityDeletionOrUpdateAdapter {
  public CloudAndModifiedUpdater(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT rolls back only this statement's changes when a constraint fails, and then throws.
    // The id is set to its own value, so the row keeps its key.
    return "UPDATE OR ABORT `NOTES` SET `id` = ?,`cloudId` = ?,`cloudVersion` = ?,`isModified` = ?"
        + " WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    final PartialNoteCloudAndModified entity = (PartialNoteCloudAndModified) o;
    statement.bindLong(1, entity.getId());
    if (entity.getCloudId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getCloudId());
    }
    statement.bindLong(3, entity.getCloudVersion());
    // The flag is stored as 1 or 0, which the readers in NoteDaoImpl turn back into true or false
    // by testing for non-zero.
    final int _tmp = entity.isModified() ? 1 : 0;
    statement.bindLong(4, _tmp);
    statement.bindLong(5, entity.getId());
  }
}
