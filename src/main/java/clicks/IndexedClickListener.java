/*
 * Handles a click by its kind, and only kind 17 acts. It gathers the conflicts still pending in
 * the dialog's view model, asks the view model's actions to keep the local copy of each one, and
 * marks the view model as resolving.
 */
package clicks;

import android.view.View;

import conflicts.ConflictChoice;
import conflicts.ConflictItem;
import conflicts.ConflictsDialogBase;
import conflicts.ConflictsViewModel;

import java.util.ArrayList;

/**
 * Click handler whose kind tells the target and the action. Kind 17 is the keep-all-local button
 * of the conflicts dialog: every pending conflict keeps its local copy.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 17) {
            // For kind 17, target must be a ConflictsDialogBase, or the cast throws.
            ConflictsViewModel viewModel = ((ConflictsDialogBase) target).viewModel;
            java.util.List<ConflictItem> conflicts = viewModel.mutableConflicts.getValue();
            // With no conflicts list, the click does nothing and resolving stays as it was.
            if (conflicts != null) {
                ArrayList<ConflictItem> pending = new ArrayList<>();
                for (ConflictItem item : conflicts) {
                    if (item.status == ConflictItem.Status.PENDING) {
                        pending.add(item);
                    }
                }
                // With no actions set, the pending list is not passed on, but resolving is still
                // set to true.
                if (viewModel.actions != null) {
                    viewModel.actions.resolveAll(pending, ConflictChoice.KEEP_LOCAL);
                }
                viewModel.resolving = true;
            }
        }
    }
}
