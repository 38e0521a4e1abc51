/*
 * Holds the suspended state of an export sync operation on NimbusService. invokeSuspend stores the
 * resumed value in operation, marks the frame as resuming and calls resolveSyncStatus on the
 * service with this frame.
 */
package app.nimbus;

import services.NimbusService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref.ObjectRef;

@DebugMetadata(c = "com.renreria.notes.services.NimbusService", f = "NimbusService.kt", l = {715, 723}, m = "handleExportLocalSyncOperation")
public final class ExportLocalSyncContinuation extends ContinuationImpl {
    public ObjectRef resultRef;
    public Object operation;
    public ObjectRef operationRef;
    public final NimbusService service;
    public int flags;

    public ExportLocalSyncContinuation(NimbusService nimbusService, Continuation<? super ExportLocalSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.service = nimbusService;
    }

    public final Object invokeSuspend(Object obj) {
        this.operation = obj;
        // A set sign bit on the label means resuming, so resolveSyncStatus picks up its state from
        // this frame instead of from the null arguments.
        this.flags |= Integer.MIN_VALUE;
        return service.resolveSyncStatus(null, null, null, this);
    }
}
