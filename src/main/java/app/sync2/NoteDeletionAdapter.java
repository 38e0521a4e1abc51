/*
 * Deletes one note row by its id. bind reads only getId, so every other field of the Note passed
 * in is ignored, and an id with no stored row removes nothing without raising an error.
 */
package app.sync2;

import com.renreria.notes.core.model.Note;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class NoteDeletionAdapter extends EntityDeletionOrUpdateAdapter {
  public NoteDeletionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `NOTES` WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    statement.bindLong(1, ((Note) entity).getId());
  }
}
