/*
 * Deferred action holding one tool action, created and queued by QueueDeferredActionOne. When run,
 * it sets the fragment's onStartCallback to a handler built by createToolActionHandler. A null
 * tool action resets that callback to null, clearing any earlier handler.
 */
package editmode2;

import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import prefs.ToolType;

/**
 * Register callback for future UI state
 */
public final class UpdateFirstNoteInfo extends Lambda<Unit> implements Function0<Unit> {

    public UpdateFirstNoteInfo(EditModeFragment fragment, ToolType toolAction) {
        super(0);
        this.fragment = fragment;
        this.noteInfo = toolAction;
    }

    @Override
    public Unit invoke() {
        EditModeFragment fragment = this.fragment;
        ToolType toolAction = this.noteInfo;
        // A new handler is built on each run, so running the action twice replaces the callback
        // with a fresh one.
        fragment.onStartCallback = toolAction != null ? EditModeFragment.createToolActionHandler(fragment, toolAction) : null;
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
    public final ToolType noteInfo;
}
