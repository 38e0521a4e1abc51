package app.sync2;

import com.renreria.notes.core.model.Note;

import d1.f_2;
import app.callbacks.h_2;
import app.callbacks.t_2;

public final class NoteDeletionAdapter extends h_2 {
  public NoteDeletionAdapter(final t_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // Deletes by id alone; no other field of the note is checked.
    return "DELETE FROM `NOTES` WHERE `id` = ?";
  }

  @Override
  public final void d(final f_2 statement, final Object entity) {
    statement.Y(1, ((Note) entity).getId());
  }
}
