/*
 * Keeps the suspended state of CloudSyncManager.downloadDocumentByPages between suspension points,
 * including the response, page list, current page, document and cursor. invokeSuspend stores the
 * resumed value and calls back into that function with this frame.
 */
package app.nimbus;

import com.renreria.notes.services.CloudSyncManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref.ObjectRef;

@DebugMetadata(c = "com.renreria.notes.services.CloudSyncManager", f = "CloudSyncManager.kt", l = {1565, 1570, 1594}, m = "downloadDocumentByPages")
public final class DownloadByPagesContinuation extends ContinuationImpl {
    public CloudSyncManager manager;
    public Object response;
    public Object pages;
    public Object page;
    public Object document;
    public Object cursor;
    public ObjectRef pageRef;
    public Object result;
    public int flags;

    public final CloudSyncManager syncManager;

    public DownloadByPagesContinuation(CloudSyncManager cloudSyncManager, Continuation<? super DownloadByPagesContinuation> continuation) {
        super((Continuation) continuation);
        this.syncManager = cloudSyncManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on the label tells the function, by the Kotlin coroutine convention, that
        // this frame is resuming, so it continues from the saved fields.
        this.flags |= Integer.MIN_VALUE;
        CloudSyncManager cloudSyncManager = this.syncManager;
        CloudSyncManager.Companion companion = CloudSyncManager.companion;
        return cloudSyncManager.downloadDocumentByPages(null, null, null, null, null, this);
    }
}
