/*
 * Holds the suspended state of EditModeViewModel.loadInkOnlyBitmap between suspending and
 * resuming. label records where to resume, result holds the value passed back, and the remaining
 * fields keep the index, ink model, note and view models that the call needs after it resumes.
 */
package app.edit;

import com.renreria.notes.core.model.Note;
import ink.model2.InkModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "EditModeViewModel.kt",
        l = {424},
        m = "setCurrentInkModelBitmap",
        c = "com.renreria.notes.edit.viemodel.EditModeViewModel"
)
public final class SetBitmapContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public int index;
    public InkModel inkModel;
    public Note note;
    public EditModeViewModel ownerViewModel;
    public EditModeViewModel viewModel;
    public final EditModeViewModel outerViewModel;

    public SetBitmapContinuation(EditModeViewModel editModeViewModel, Continuation<? super SetBitmapContinuation> completion) {
        super((Continuation) completion);
        this.outerViewModel = editModeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // the sign bit marks that the suspended call is being resumed
        this.label |= -2147483648;
        // Re-enters loadInkOnlyBitmap with this object as its continuation and passes 0 and a null
        // note, so any state the resumed call needs must come from the fields stored here.
        return EditModeViewModel.loadInkOnlyBitmap(this.outerViewModel, 0, (Note)null, this);
    }
}
