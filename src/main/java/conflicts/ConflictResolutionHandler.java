/*
 * Single-conflict resolver that acts on the chosen strategy. KEEP_LOCAL loads the local note,
 * raises its cloud version by one and uploads it. KEEP_SERVER downloads the cloud document by its
 * id. cloudDate is null-checked but not otherwise used.
 */
package conflicts;

import com.renreria.notes.core.model.Note;

public final class ConflictResolutionHandler implements ConflictsViewModel.SingleConflictListener {
  public final ConflictsCoordinator helper;

  public ConflictResolutionHandler(ConflictsCoordinator helper) {
    this.helper = helper;
  }

  @Override
  public final void onResolve(long localId, String cloudId, String cloudDate, ConflictChoice strategy) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cloudId, "cloudId");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cloudDate, "cloudDate");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strategy, "strategy");
    switch (strategy) {
      case KEEP_LOCAL:
        Note note = this.helper.notesViewModel.getNote(localId);
        // The version is raised before the upload starts, for example from 5 to 6.
        note.setCloudVersion(note.getCloudVersion() + 1);
        this.helper.syncViewModel.uploadDocument(note, new UploadCallback(this.helper));
        break;
      case KEEP_SERVER:
        this.helper.syncViewModel.downloadDocument(cloudId, new DownloadCallback(this.helper));
        break;
      // Any other strategy value does nothing.
      default:
        break;
    }
  }
}
