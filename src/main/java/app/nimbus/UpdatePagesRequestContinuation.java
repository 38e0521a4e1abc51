/*
 * Saved state for a suspended pages update request on CloudSyncManager: when resumed it stores the
 * value, marks label and calls updatePagesRequest with itself as the continuation.
 */
package app.nimbus;

import com.renreria.notes.services.CloudSyncManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renreria.notes.services.CloudSyncManager", f = "CloudSyncManager.kt", l = { 654, 656 }, m = "updatePagesRequest")
public final class UpdatePagesRequestContinuation extends ContinuationImpl {
    public Object result;
    // The low bits record which of the two listed suspension points was reached; the sign bit is
    // added on each resume.
    public int label;
    public final CloudSyncManager manager;

    public UpdatePagesRequestContinuation(CloudSyncManager manager, Continuation<? super UpdatePagesRequestContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        CloudSyncManager.Companion companion = CloudSyncManager.Companion;
        // Every other argument is null or false; only this object carries state into the call.
        return manager.updatePagesRequest(null, null, false, null, null, null, null, this);
    }
}
