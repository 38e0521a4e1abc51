/*
 * Closes overlays and then branches on a nullable flag. True logs a "Tool Selected" analytics
 * event with Type set to Colours, and stores a ResetEditTools as the pending cancel action before
 * running it at once. False dismisses all toolbar popups, clears the selected tool and resets the
 * scroll value to null. A null flag only dismisses the overlays.
 */
package editmode2;

import app.analytics.AnalyticsHelper;
import com.renreria.notes.edit.EditModeFragment;
import app.edit.EditModeViewModel;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handle tool selection
 */
public final class HandleToolSelection extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public HandleToolSelection(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        Boolean bool2 = bool;
        this.fragment.dismissOverlays();
        // Unlike most handlers here, a null value is accepted and simply ends the call.
        if (bool2 != null) {
            bool2.booleanValue();
            boolean booleanValue = bool2.booleanValue();
            if (booleanValue) {
                HashMap hashMap = new HashMap();
                hashMap.put("Type", "Colours");
                AnalyticsHelper.trackEvent$default(this.fragment.analytics, "Tool Selected", hashMap, 4);
                // The action is stored before runPendingCancelAction so that call finds
                // ResetEditTools, which calls setupColorPicker.
                this.fragment.pendingCancelAction = new ResetEditTools(this.fragment);
                this.fragment.runPendingCancelAction();
            } else if (!booleanValue) {
                this.fragment.getToolbarController().dismissAll();
                EditModeViewModel editModeViewModel = this.fragment.editModeViewModel;
                if (editModeViewModel != null) {
                    // Both writes are synchronous, since setValue is used, so observers see the
                    // cleared tool before the cleared scroll value.
                    editModeViewModel.selectTool(null);
                    EditModeViewModel editModeViewModel2 = this.fragment.editModeViewModel;
                    if (editModeViewModel2 != null) {
                        editModeViewModel2.scrollLiveData.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editModeViewModel");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
