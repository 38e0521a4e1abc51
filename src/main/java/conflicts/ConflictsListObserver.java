/*
 * Forwards each conflicts list from the view model to the adapter. It skips null lists and does
 * nothing once onDestroyView has cleared the adapter.
 */
package conflicts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ConflictsListObserver extends Lambda implements Function1 {
    public final ConflictsDialogBase dialogBase;

    public ConflictsListObserver(ConflictsDialogBase base) {
        super(1);
        this.dialogBase = base;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        ConflictsAdapter adapter = this.dialogBase.adapter;
        if (adapter != null && list != null) {
            adapter.submitList(list);
        }
        return Unit.INSTANCE;
    }
}
