/*
 * Resets zoom to the unscaled state. It sets the note view's scale factor to 1.0, then calls the
 * fragment's applyZoom with 1.0 and null for both remaining arguments, in that order, and returns
 * Unit.
 */
package app.readmode2;

import com.renreria.notes.readmode.view.HighlightedNoteView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetZoomAction extends Lambda implements Function0 {
    public final NoteReadFragment $readModeFragment;

    public ResetZoomAction(NoteReadFragment noteReadFragment) {
        super(0);
        this.$readModeFragment = noteReadFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((HighlightedNoteView) this.$readModeFragment.findViewCached(com.renreria.notes.R.id.noteView)).setScaleFactor(1.0f);
        this.$readModeFragment.applyZoom(1.0f, null, null);
        return Unit.INSTANCE;
    }
}
