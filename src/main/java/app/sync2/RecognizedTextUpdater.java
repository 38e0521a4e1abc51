/*
 * Writes only the recognizedText column of one note, matched by id. The id is bound as both the
 * new value and the WHERE key, so the key is unchanged.
 */
package app.sync2;

import com.renreria.notes.core.model.PartialNoteRecognizedText;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class RecognizedTextUpdater extends EntityDeletionOrUpdateAdapter {
  public RecognizedTextUpdater(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `NOTES` SET `id` = ?,`recognizedText` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    final PartialNoteRecognizedText entity = (PartialNoteRecognizedText) o;
    statement.bindLong(1, entity.getId());
    // A null text is stored as SQL NULL, which clears the column instead of keeping the old text.
    if (entity.getRecognizedText() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getRecognizedText());
    }
    statement.bindLong(3, entity.getId());
  }
}
