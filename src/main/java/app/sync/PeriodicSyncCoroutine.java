/*
 * Coroutine body that posts the view model's periodic sync runnable to its main handler, only
 * while no sync is marked pending. create builds a fresh instance bound to the same view model for
 * each run, and invoke builds one and runs invokeSuspend directly. invokeSuspend checks the
 * pending flag, posts the runnable and then sets the flag. The flag lives in SyncViewModel, so
 * until something clears it, further runs do nothing.
 */
package app.sync;

import app.settings.CommonUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(
        c = "com.renreria.notes.services.viewmodel.SyncViewModel$startPeriodicSyncWorker$1",
        f = "SyncViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PeriodicSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncViewModel viewModel;

    public PeriodicSyncCoroutine(SyncViewModel viewModel, Continuation completion) {
        // Arity 2 matches Function2: the scope and the completion continuation.
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PeriodicSyncCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body is run with Unit as its resume value, because it has no suspension points.
        return ((PeriodicSyncCoroutine) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CommonUtils.throwOnFailure(result);
        // Check, then post, then set: a second run before the flag is cleared posts nothing, so
        // the runnable is queued once per pending period.
        if (!this.viewModel.getSyncPending()) {
            this.viewModel.getMainHandler().post(this.viewModel.getPeriodicSyncRunnable());
            this.viewModel.setSyncPending(true);
        }

        return Unit.INSTANCE;
    }
}
