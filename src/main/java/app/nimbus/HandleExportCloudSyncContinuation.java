/*
 * Saved state for a suspended cloud sync export step on NimbusService, holding two boxed object
 * references between suspensions. On resume it stores the value, marks label and calls
 * resolveCloudStatus with itself as the continuation.
 */
package app.nimbus;

import services.NimbusService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = { 685, 690 }, m = "handleExportCloudSyncOperation")
public final class HandleExportCloudSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NimbusService service;
    // Ref.ObjectRef boxes a value that code sharing the box can reassign, so any change survives a
    // suspension.
    public Ref.ObjectRef sourceQueue;

    public Ref.ObjectRef targetQueue;

    public HandleExportCloudSyncContinuation(NimbusService service, Continuation<? super HandleExportCloudSyncContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so the suspension point kept in the low bits survives.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null; only this object goes in.
        return service.resolveCloudStatus(null, null, this);
    }
}
