/*
 * Suspend block that measures a note and writes the measured size into the fragment's note view.
 * It then lays out the highlights again for the view's current width and requests a new layout.
 * The block has no suspension points, so invokeSuspend runs straight through once and returns
 * Unit. create builds a fresh instance carrying the same note and fragment, and invoke chains
 * create with invokeSuspend.
 */
package app.readmode2;

import android.content.Context;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.view.HighlightedNoteView;

import app.ink.spline.NoteUtils;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/*
 * Computes the size of the note and applies it to the note view.
 */
@DebugMetadata(
    c = "com.renreria.notes.readmode.fragments.GaldaTraReadFragment$initNoteView$2",
    f = "GaldaTraReadFragment.kt",
    l = {},
    m = "invokeSuspend"
)
public final class LoadNoteSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Note note;
    public final NoteReadFragment owner;

    public LoadNoteSizeCoroutine(Note note, NoteReadFragment owner, Continuation<? super LoadNoteSizeCoroutine> completion) {
        super(2, (Continuation) completion);
        this.note = note;
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadNoteSizeCoroutine(this.note, this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadNoteSizeCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure passed in as the resume result is rethrown before any work starts.
        ResultKt.throwOnFailure($result);
        Note note = this.note;
        // The context comes from the activity, so requireActivity throws if the fragment is not
        // attached when this runs.
        Context context = owner.requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity().applicationContext");
        Pair size = NoteUtils.computeThumbnailSize(note, context);

        HighlightedNoteView noteView = (HighlightedNoteView) owner.findViewCached(R.id.noteView);
        // The pair's components are read as ints and widened to float for the view's content size.
        float width = ((Number) size.getFirst()).intValue();
        float height = ((Number) size.getSecond()).intValue();
        noteView.contentWidth = width;
        noteView.contentHeight = height;
        // Highlights are laid out only after the content size is set, so they use the new
        // dimensions together with the view's current width.
        noteView.layoutHighlights(noteView.getWidth());
        noteView.requestLayout();

        return Unit.INSTANCE;
    }
}
