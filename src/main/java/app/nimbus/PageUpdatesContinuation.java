/*
 * Saves the suspended state of CloudSyncManager.handlePageUpdatesResponse: the response and cloud
 * documents, the progress listener, the note, the packed state bits and two BooleanRef flags.
 * invokeSuspend places the resumed value in result2, marks the frame as resuming and calls
 * handlePageUpdatesResponse again with this frame.
 */
package app.nimbus;

import com.renreria.notes.services.CloudSyncManager;
import com.renreria.notes.core.model.Note;
import app.cloud.DownloadProgressListener;
import app.documents.Document;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref.BooleanRef;

@DebugMetadata(c = "com.renreria.notes.services.CloudSyncManager", f = "CloudSyncManager.kt", l = {672, 699}, m = "handlePageUpdatesResponse")
public final class PageUpdatesContinuation extends ContinuationImpl {
    public BooleanRef flagA;
    public Document responseDocument;
    public Document cloudDocument;
    public DownloadProgressListener callback;
    public Note note;
    public int stateBits;
    public BooleanRef flagB;
    public Object result;
    // The value passed to invokeSuspend goes into result2, not into result.
    public Object result2;
    public int flags;

    public final CloudSyncManager syncManager;

    public PageUpdatesContinuation(CloudSyncManager cloudSyncManager, Continuation<? super PageUpdatesContinuation> continuation) {
        super((Continuation) continuation);
        this.syncManager = cloudSyncManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // The sign bit on the label is the Kotlin marker that this frame is being resumed, not
        // freshly created.
        this.flags |= Integer.MIN_VALUE;
        CloudSyncManager cloudSyncManager = syncManager;
        CloudSyncManager.Companion companion = CloudSyncManager.companion;
        return cloudSyncManager.handlePageUpdatesResponse(null, null, null, null, null, this, false);
    }
}
