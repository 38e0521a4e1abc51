/*
 * Suspended frame for CloudSyncManager.handleSyncModelAfterCloudUpdateRequest that keeps the sync
 * model and manager across a suspension. invokeSuspend records the resumed value and re-enters
 * that function with this frame.
 */
package app.nimbus;

import com.renreria.notes.services.CloudSyncManager;
import com.renreria.notes.core.model.NoteSyncModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renreria.notes.services.CloudSyncManager", f = "CloudSyncManager.kt", l = {745}, m = "handleSyncModelAfterCloudUpdateRequest")
public final class SyncModelContinuation extends ContinuationImpl {
    public NoteSyncModel syncModel;
    public CloudSyncManager manager;
    public Object result;
    public int flags;

    public final CloudSyncManager syncManager;

    public SyncModelContinuation(CloudSyncManager cloudSyncManager, Continuation<? super SyncModelContinuation> continuation) {
        super((Continuation) continuation);
        this.syncManager = cloudSyncManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the sign bit on the label marks a resumption, so the
        // function continues from the saved sync model instead of starting over.
        this.flags |= Integer.MIN_VALUE;
        CloudSyncManager cloudSyncManager = syncManager;
        CloudSyncManager.Companion companion = CloudSyncManager.Companion;
        return cloudSyncManager.handleSyncModelAfterCloudUpdateRequest(null, null, null, null, null, this, false);
    }
}
