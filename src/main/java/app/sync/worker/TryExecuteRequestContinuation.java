/*
 * Holds state for a suspending BaseNimbusWorker call. invokeSuspend stores the resumed value in
 * result, sets the top bit of label, and calls the worker's runWithRetry again with this object.
 * The null first argument is passed because this object's fields carry the state.
 */
package app.sync.worker;

import com.renreria.notes.services.workers.BaseNimbusWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for tryToExecuteRequest.
@DebugMetadata(c = "com.renreria.notes.services.workers.BaseNimbusWorker", f = "BaseNimbusWorker.kt", l = {58}, m = "tryToExecuteRequest")
public final class TryExecuteRequestContinuation extends ContinuationImpl {
    // Worker kept in a mutable field across calls, separate from the final this$0.
    public BaseNimbusWorker L$0;
    public Object result;
    public final BaseNimbusWorker<Object> this$0;
    public int label;

    public TryExecuteRequestContinuation(BaseNimbusWorker<Object> baseNimbusWorker, Continuation<? super TryExecuteRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = baseNimbusWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR adds only the top bit and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runWithRetry(null, this);
    }
}
