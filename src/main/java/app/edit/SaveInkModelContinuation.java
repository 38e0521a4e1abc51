/*
 * Runs a coroutine body that saves an EditModeViewModel's ink model through the static
 * persistInkModel helper and then completes with Unit. invoke builds a fresh instance holding the
 * same view model through create and runs invokeSuspend on it.
 */
package app.edit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(
        f = "EditModeViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.renreria.notes.edit.viemodel.EditModeViewModel$saveInkModel$1$1"
)
public final class SaveInkModelContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditModeViewModel viewModel;

    public SaveInkModelContinuation(EditModeViewModel editModeViewModel, Continuation<? super SaveInkModelContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = editModeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SaveInkModelContinuation(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveInkModelContinuation) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed resume value is rethrown here, so persistInkModel is skipped.
        ResultKt.throwOnFailure(value);
        // Unlike SaveInkModelLambda, this body only persists the ink model and does not save the
        // note.
        EditModeViewModel.persistInkModel(this.viewModel);
        return Unit.INSTANCE;
    }
}
