/*
 * Maps each toolbar state to the fragment's pending cancel action and runs it. The selection is
 * cleared first on every change. The four tool states install a binder for their button, and
 * HIDDEN dismisses the template picker. HIDDEN and the default case store nothing, so whatever
 * pending cancel action was set before is what runPendingCancelAction runs.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.edit.EditModeViewModel;

public final class ToolStateChangeAction extends Lambda implements Function1 {
    public final EditModeFragment fragment;

    public ToolStateChangeAction(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        EditModeViewModel.ToolbarState state = (EditModeViewModel.ToolbarState) object;
        EditModeFragment host = this.fragment;
        host.clearSelection();
        host = this.fragment;
        // A null state fails this check before the switch would dereference it.
        Intrinsics.checkNotNullExpressionValue(state, "state");
        host.getClass();
        switch (state) {
            case TOOLS_VISIBLE:
                host.pendingCancelAction = new BindPrimaryToolButton(host);
                break;
            case TOOL_BALLPEN:
                host.pendingCancelAction = new BindBallpenButton(host);
                break;
            case TOOL_FOUNTAIN:
                host.pendingCancelAction = new BindFountainPenButton(host);
                break;
            case TOOL_HIGHLIGHTER:
                host.pendingCancelAction = new EditModeHighlighterAction(host);
                break;
            case HIDDEN:
                host.getTemplatePickerController().dismissAll();
                break;
            default:
                break;
        }

        // This runs for every state, including HIDDEN and the default case.
        host.runPendingCancelAction();
        return Unit.INSTANCE;
    }
}
