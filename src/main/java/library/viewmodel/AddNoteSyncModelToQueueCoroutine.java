/*
 * Runs one upsert of a note sync model into the view model's sync queue, as a coroutine body.
 * invoke builds a fresh instance through create and runs invokeSuspend at once with Unit. The body
 * has no suspension point, so it finishes in that single step and returns Unit. The queue is read
 * from the view model when the body runs, not when the coroutine is built.
 */
package library.viewmodel;

import com.renreria.notes.core.model.NoteSyncModel;

import app.document.NoteSyncRepository;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.renreria.notes.library.viewmodel.LibraryViewModel$addNoteSyncModelToQueue$1", f = "LibraryViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddNoteSyncModelToQueueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoteSyncModel $noteSyncModel;
    public final LibraryViewModel this$0;

    // The arity 2 given to the superclass matches the two Function2 arguments: a scope and a
    // continuation.
    public AddNoteSyncModelToQueueCoroutine(LibraryViewModel viewModel, NoteSyncModel noteSyncModel, kotlin.coroutines.Continuation<? super AddNoteSyncModelToQueueCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = viewModel;
        this.$noteSyncModel = noteSyncModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result carries a failure, it is rethrown here, so the upsert never runs
        // after a failed resume.
        kotlin.ResultKt.throwOnFailure(result);
        NoteSyncRepository noteSyncQueue = this.this$0.noteSyncQueue;
        // While the view model has no queue assigned, the model is dropped without any error.
        if (noteSyncQueue != null) {
            noteSyncQueue.upsertSyncModel(this.$noteSyncModel);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // The value is ignored. The captured view model and note model go into a new instance, so
        // each run has its own coroutine state.
        return (kotlin.coroutines.Continuation<Unit>)(kotlin.coroutines.Continuation)(new AddNoteSyncModelToQueueCoroutine(this.this$0, this.$noteSyncModel, (kotlin.coroutines.Continuation) continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddNoteSyncModelToQueueCoroutine)(Object)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
