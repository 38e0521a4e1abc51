/*
 * Function taking a Boolean. True stores a new ImportPopupLambda as the fragment's pending cancel
 * action and then calls runPendingCancelAction. False calls dismissAll on the fragment's lazily
 * created popup.
 */
package editmode2;

import app.obvilor.DefaultPopup;
import app.edit.EditModeViewModel;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class PopupVisibilityLambda extends Lambda implements Function1 {
    public final EditModeFragment fragment;

    public PopupVisibilityLambda(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null argument throws here rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            EditModeFragment editModeFragment = this.fragment;
            // The pending action is assigned before runPendingCancelAction is called, so that call
            // sees the new import action.
            editModeFragment.pendingCancelAction = new ImportPopupLambda(editModeFragment);
            this.fragment.runPendingCancelAction();
        } else {
            EditModeFragment editModeFragment2 = this.fragment;
            Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
            ((DefaultPopup) editModeFragment2.dialogDelegateLazy.getValue()).dismissAll();
        }
        return Unit.INSTANCE;
    }
}
