package app.sync2;

import com.renreria.notes.core.model.PartialNoteCloudAndModified;

import d1.f_2;
import app.callbacks.h_2;
import app.callbacks.t_2;

public final class CloudAndModifiedUpdater extends h_2 {
  public CloudAndModifiedUpdater(final t_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // Writes cloudId, cloudVersion and isModified together and keeps the id as the key. isModified
    // is stored as 1 or 0, and a null cloudId as NULL.
    return "UPDATE OR ABORT `NOTES` SET `id` = ?,`cloudId` = ?,`cloudVersion` = ?,`isModified` = ?"
        + " WHERE `id` = ?";
  }

  @Override
  public final void d(final f_2 statement, final Object o) {
    final PartialNoteCloudAndModified entity = (PartialNoteCloudAndModified) o;
    statement.Y(1, entity.getId());
    if (entity.getCloudId() == null) {
      statement.l0(2);
    } else {
      statement.Q(2, entity.getCloudId());
    }
    statement.Y(3, entity.getCloudVersion());
    final int _tmp = entity.isModified() ? 1 : 0;
    statement.Y(4, _tmp);
    statement.Y(5, entity.getId());
  }
}
