/*
 * Ignores its Unit argument and sets isFullscreenLiveData to TRUE. setValue notifies observers
 * synchronously and must run on the main thread. An uninitialized editModeViewModel throws
 * UninitializedPropertyAccessException.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkUpdatedTrue extends Lambda<Unit> implements Function1<Unit, Unit> {

    public MarkUpdatedTrue(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
        if (editModeViewModel != null) {
            editModeViewModel.isFullscreenLiveData.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
        throw null;
    }

    public final EditModeFragment fragment;
}
