/*
 * Runs the body of a page-deleting coroutine for an EditModeViewModel: when the view model has a
 * current note, it posts the captured page ids to pageIdsEvent, and otherwise it posts nothing.
 * invoke builds a fresh instance through create with the same view model and page list and runs
 * invokeSuspend on it with Unit.
 */
package app.edit;

import java.util.List;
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
        c = "com.renreria.notes.edit.viemodel.EditModeViewModel$performPageDeleting$1"
)
public final class PageDeletingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<String> pageIds;
    public final EditModeViewModel viewModel;

    public PageDeletingContinuation(EditModeViewModel editModeViewModel, List<String> pageIds, Continuation<? super PageDeletingContinuation> completion) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2, (Continuation) completion);
        this.viewModel = editModeViewModel;
        this.pageIds = pageIds;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new PageDeletingContinuation(this.viewModel, this.pageIds, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PageDeletingContinuation) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A resume value that carries a failure is rethrown here, before any event is posted.
        ResultKt.throwOnFailure(value);
        // When getNote returns null the body still finishes normally with Unit.
        if (this.viewModel.getNote() != null) {
            this.viewModel.pageIdsEvent.postValue(this.pageIds);
        }

        return Unit.INSTANCE;
    }
}
