/*
 * Per-item keep-server action handed to ConflictsAdapter. It asks the view model's actions to
 * resolve the item with KEEP_SERVER, passing its id, cloud id and cloud date, then marks the view
 * model as resolving.
 */
package conflicts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class KeepServerHandler extends FunctionReferenceImpl implements Function1 {

    public KeepServerHandler(ConflictsViewModel receiver) {
        // The receiver given to super is read back as this.receiver in invoke.
        super(1, receiver, ConflictsViewModel.class, "onKeepServerClicked", "onKeepServerClicked(Lcom/renreria/notes/uicommon/conflicts/NoteConflictItem;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        ConflictItem item = (ConflictItem) p0;
        Intrinsics.checkNotNullParameter(item, "p0");

        ConflictsViewModel conflictsViewModel = (ConflictsViewModel) this.receiver;

        if (conflictsViewModel.actions != null) {
            ConflictChoice choice = ConflictChoice.KEEP_SERVER;
            String cloudId = item.cloudId;

            conflictsViewModel.actions.resolve(item.id, cloudId, item.cloudDate, choice);
        }

        // Set even when actions is null and no resolve call was made.
        conflictsViewModel.resolving = true;
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
