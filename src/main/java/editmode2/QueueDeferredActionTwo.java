/*
 * Wraps the given tool action in an UpdateSecondNoteInfo and stores it in onToolbarReadyAction.
 * When isToolbarPending() is true, it runs that action immediately and clears the field; otherwise
 * it stays stored for later. Running it rebuilds the fragment's onStopCallback from the tool
 * action.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import prefs.ToolType;

/**
 * Register callback for future UI state
 */
public final class QueueDeferredActionTwo extends Lambda<Unit> implements Function1<ToolType, Unit> {

    public QueueDeferredActionTwo(EditModeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ToolType toolAction) {
        this.fragment.onToolbarReadyAction = new UpdateSecondNoteInfo(this.fragment, toolAction);
        if (this.fragment.isToolbarPending()) {
            Function0<Unit> function0 = this.fragment.onToolbarReadyAction;
            if (function0 != null) {
                function0.invoke();
            }
            // Cleared after running so the stored action is not invoked again from this field.
            this.fragment.onToolbarReadyAction = null;
        }
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
