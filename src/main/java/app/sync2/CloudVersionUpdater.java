package app.sync2;

import com.renreria.notes.core.model.PartialNoteCloudVersion;

import d1.f_2;
import app.callbacks.h_2;
import app.callbacks.t_2;

public final class CloudVersionUpdater extends h_2 {
  public CloudVersionUpdater(final t_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // Positions 1 and 3 both take the entity's id, so the key is unchanged and only cloudVersion
    // is written.
    return "UPDATE OR ABORT `NOTES` SET `id` = ?,`cloudVersion` = ? WHERE `id` = ?";
  }

  @Override
  public final void d(final f_2 statement, final Object o) {
    final PartialNoteCloudVersion entity = (PartialNoteCloudVersion) o;
    statement.Y(1, entity.getId());
    statement.Y(2, entity.getCloudVersion());
    statement.Y(3, entity.getId());
  }
}
