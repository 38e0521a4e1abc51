/*
 * Button handler for the single-conflict dialog that turns the pressed button into a resolution
 * choice. Positive maps to KEEP_SERVER and negative to KEEP_LOCAL; any other button id does
 * nothing. For both mapped buttons it sets the view model's resolving flag. It then passes the
 * item's id, cloudId and cloudDate to singleConflictListener if one is registered.
 */
package conflicts;

import android.content.DialogInterface;

public final class ConflictDialogClickListener implements DialogInterface.OnClickListener {
  public final ConflictDialogFragment dialogFragment;
  public final ConflictItem item;

  public ConflictDialogClickListener(ConflictDialogFragment dialogFragment, ConflictItem item) {
    this.dialogFragment = dialogFragment;
    this.item = item;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int buttonId) {
    ConflictDialogFragment dialogFragment = this.dialogFragment;
    ConflictItem item = this.item;
    int clickId = ConflictDialogFragment.DEFAULT_STATE;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
    // Button ids other than negative and positive fall through both branches with no effect.
    if (buttonId != DialogInterface.BUTTON_NEGATIVE) {
      if (buttonId == DialogInterface.BUTTON_POSITIVE) {
        ConflictsViewModel conflictViewModel = dialogFragment.conflictViewModel;
        if (conflictViewModel != null) {
          // resolving becomes true even when no singleConflictListener is registered, and in that
          // case nothing else happens.
          conflictViewModel.resolving = true;
          ConflictsViewModel.SingleConflictListener singleConflictListener = conflictViewModel.singleConflictListener;
          if (singleConflictListener != null) {
            singleConflictListener.onResolve(item.id, item.cloudId, item.cloudDate, ConflictChoice.KEEP_SERVER);
            return;
          }
          return;
        }
        // Reached only when onCreateDialog never assigned conflictViewModel; the method throws
        // instead of resolving.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("conflictViewModel");
        throw null;
      }
    } else {
      ConflictsViewModel conflictViewModel2 = dialogFragment.conflictViewModel;
      if (conflictViewModel2 != null) {
        conflictViewModel2.resolving = true;
        ConflictsViewModel.SingleConflictListener singleConflictListener2 = conflictViewModel2.singleConflictListener;
        if (singleConflictListener2 != null) {
          singleConflictListener2.onResolve(item.id, item.cloudId, item.cloudDate, ConflictChoice.KEEP_LOCAL);
          return;
        }
        return;
      }
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("conflictViewModel");
      throw null;
    }
  }

}
