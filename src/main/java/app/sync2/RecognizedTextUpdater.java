package app.sync2;

import com.renreria.notes.core.model.PartialNoteRecognizedText;

import d1.f_2;
import app.callbacks.h_2;
import app.callbacks.t_2;

public final class RecognizedTextUpdater extends h_2 {
  public RecognizedTextUpdater(final t_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // id is set to the same value it is matched on, so only recognizedText actually changes. A
    // null text is stored as NULL.
    return "UPDATE OR ABORT `NOTES` SET `id` = ?,`recognizedText` = ? WHERE `id` = ?";
  }

  @Override
  public final void d(final f_2 statement, final Object o) {
    final PartialNoteRecognizedText entity = (PartialNoteRecognizedText) o;
    statement.Y(1, entity.getId());
    if (entity.getRecognizedText() == null) {
      statement.l0(2);
    } else {
      statement.Q(2, entity.getRecognizedText());
    }
    statement.Y(3, entity.getId());
  }
}
