/*
 * Reacts to changes in the eraser menu's visibility state. True stores a new EraserMenuPopupSetup
 * as the fragment's pending-cancel action and runs it. False dismisses the eraser popups and
 * clears the view model's exit state. Null does nothing.
 */
package editmode2;

import app.obvilor.PartialEraserPopup;
import app.edit.EditModeViewModel;
import com.renreria.notes.edit.EditModeFragment;
import com.renreria.notes.uicommon.input.KeyShortcut;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EraserVisibilityHandler extends Lambda implements Function1 {

    public final EditModeFragment fragment;

    public EraserVisibilityHandler(EditModeFragment editModeFragment) {
        super(1);
        this.fragment = editModeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            EditModeFragment editModeFragment = this.fragment;
            boolean booleanValue = bool.booleanValue();
            if (booleanValue) {
                // Storing the setup in pendingCancelAction lets EditToolbarSetup run it again
                // through runPendingCancelAction after the toolbar is rebuilt.
                editModeFragment.pendingCancelAction = new EraserMenuPopupSetup(editModeFragment);
                editModeFragment.runPendingCancelAction();
            } else {
                Map<EditModeViewModel.EditModeShortcut, KeyShortcut> map = EditModeFragment.shortcutMap;
                ((PartialEraserPopup) editModeFragment.overlayLazy.getValue()).dismissAll();
                EditModeViewModel editModeViewModel = editModeFragment.editModeViewModel;
                if (editModeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
                // setValue delivers null to observers at once, so this handler must run on the
                // main thread.
                editModeViewModel.exitLiveData.setValue(null);
            }
        }
        return Unit.INSTANCE;
    }
}
