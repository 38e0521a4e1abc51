/*
 * Writes only the cloudVersion column of one note, found by id. bind fills three placeholders from
 * a PartialNoteCloudVersion. The id is written both as the new value and as the WHERE key, so the
 * row's key never changes.
 */
package app.sync2;

import com.renreria.notes.core.model.PartialNoteCloudVersion;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class CloudVersionUpdater extends EntityDeletionOrUpdateAdapter {
  public CloudVersionUpdater(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `NOTES` SET `id` = ?,`cloudVersion` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    final PartialNoteCloudVersion entity = (PartialNoteCloudVersion) o;
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getCloudVersion());
    statement.bindLong(3, entity.getId());
  }
}
