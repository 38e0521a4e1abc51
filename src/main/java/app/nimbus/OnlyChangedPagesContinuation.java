/*
 * Suspended frame for CloudSyncManager.getOnlyChangedCloudPagesIds. It holds the list of changed
 * pages built so far, the resumed value and the label. invokeSuspend records the value and
 * re-enters the function with this frame.
 */
package app.nimbus;

import com.renreria.notes.services.CloudSyncManager;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renreria.notes.services.CloudSyncManager", f = "CloudSyncManager.kt", l = {1636}, m = "getOnlyChangedCloudPagesIds")
public final class OnlyChangedPagesContinuation extends ContinuationImpl {
    public ArrayList changedPages;
    public Object result;
    public int flags;

    public final CloudSyncManager syncManager;

    public OnlyChangedPagesContinuation(CloudSyncManager cloudSyncManager, Continuation<? super OnlyChangedPagesContinuation> continuation) {
        super((Continuation) continuation);
        this.syncManager = cloudSyncManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the label's sign bit tells the function this is a resumption, so it can reuse
        // the changedPages collected before suspending.
        this.flags |= Integer.MIN_VALUE;
        CloudSyncManager cloudSyncManager = syncManager;
        CloudSyncManager.Companion companion = CloudSyncManager.companion;
        return cloudSyncManager.getOnlyChangedCloudPagesIds(null, this);
    }
}
