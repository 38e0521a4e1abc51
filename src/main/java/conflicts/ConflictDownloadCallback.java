/*
 * Download listener that finishes one conflict through ConflictsCoordinator.completeConflict. It
 * passes the strategy, cloud date and notes captured at construction. A failed download and a
 * successful one both call completeConflict. They differ only in the cloud id: failure passes the
 * captured id, and success passes the id reported by onDownloaded. onStarted does nothing.
 */
package conflicts;

import com.renreria.notes.core.model.Note;
import app.cloud.ConflictDownloadListener;

import java.util.List;

public final class ConflictDownloadCallback implements ConflictDownloadListener {
  public final List<Note> notes;
  public final ConflictChoice strategy;
  public final String cloudDate;
  public final ConflictsCoordinator helper;
  public final String cloudId;

  public ConflictDownloadCallback(
      ConflictsCoordinator helper,
      ConflictChoice strategy,
      String cloudDate,
      String cloudId,
      List notes) {
    this.helper = helper;
    this.notes = notes;
    this.strategy = strategy;
    this.cloudDate = cloudDate;
    this.cloudId = cloudId;
  }

  @Override
  public final void onStarted() {}

  @Override
  public final void onDownloadFailed(String message) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
    ConflictsCoordinator helper = this.helper;
    ConflictChoice strategy = this.strategy;
    String cloudId = this.cloudId;
    String cloudDate = this.cloudDate;
    List<Note> notes = this.notes;
    // notes is null-checked only when a callback fires, not at construction, so a null list fails
    // at this point.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(notes, "notes");
    ConflictsCoordinator.completeConflict(helper, strategy, cloudId, cloudDate, notes);
  }

  @Override
  public final void onDownloaded(int index, String cloudId) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cloudId, "cloudId");
    ConflictsCoordinator helper = this.helper;
    ConflictChoice strategy = this.strategy;
    String cloudDate = this.cloudDate;
    List<Note> notes = this.notes;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(notes, "notes");
    ConflictsCoordinator.completeConflict(helper, strategy, cloudId, cloudDate, notes);
  }
}
