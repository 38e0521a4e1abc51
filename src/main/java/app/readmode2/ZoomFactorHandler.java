/*
 * Applies a zoom factor to the note view when it differs from the view's current scale. The
 * container's canvas position is first set from the stored page size, then the scale factor is set
 * on the view and applyZoom runs with no gesture offsets.
 */
package app.readmode2;

import com.renreria.notes.R;
import com.renreria.notes.readmode.view.HighlightedNoteView;
import com.renreria.notes.readmode.view.NoteContainerView;

import app.galdatra.ReadModeViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Handles zoom factor changes and applies them to the note view.
 */
public final class ZoomFactorHandler extends Lambda implements Function1 {

    public final NoteReadFragment owner;

    public ZoomFactorHandler(NoteReadFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Float zoomFactor = (Float) value;
        HighlightedNoteView noteView = (HighlightedNoteView) owner.findViewCached(R.id.noteView);
        // areEqual compares the boxed values, so a repeat of the current factor does nothing. A
        // null factor counts as different and reaches the null check further down.
        if (!Intrinsics.areEqual(zoomFactor, noteView.getScaleFactor())) {
            ReadModeViewModel viewModel = owner.getReadModeViewModel();
            Pair<Integer, Integer> noteSize = viewModel.pageSize;
            // Until pageSize is known, the zoom is not applied at all. The same factor delivered
            // later is applied then, because the view's scale was never changed.
            if (noteSize != null) {
                NoteReadFragment noteReadFragment = owner;
                // setup canvasPosition
                NoteContainerView container = (NoteContainerView)
                        noteReadFragment.findViewCached(R.id.noteContainer);
                container.setCanvasPosition(noteSize);

                // apply scaling factor
                HighlightedNoteView noteView2 = (HighlightedNoteView) noteReadFragment.findViewCached(R.id.noteView);
                Intrinsics.checkNotNullExpressionValue(zoomFactor, "zoomFactor");
                noteView2.setScaleFactor(zoomFactor);
                noteReadFragment.applyZoom(zoomFactor, null, null);
            }
        }

        return Unit.INSTANCE;
    }
}
