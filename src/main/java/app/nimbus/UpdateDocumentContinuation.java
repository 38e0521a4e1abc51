/*
 * Carries the state of CloudSyncManager.updateDocumentUntilCompleted across its suspension points.
 * It holds the note, sync model, listener and cloud document, ref cells for pages, conflicts and
 * download results, a completion flag, and counters for attempts and retries. invokeSuspend stores
 * the resumed value and hands this frame back to the manager.
 */
package app.nimbus;

import com.renreria.notes.services.CloudSyncManager;
import app.cloud.DownloadProgressListener;
import app.documents.Document;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.NoteSyncModel;
import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

@DebugMetadata(c = "com.renreria.notes.services.CloudSyncManager", f = "CloudSyncManager.kt", l = {605, 611, 614, 617, 628, 636}, m = "updateDocumentUntilCompleted")
public final class UpdateDocumentContinuation extends ContinuationImpl {
    public CloudSyncManager manager;
    public Note note;
    public NoteSyncModel syncModel;
    public DownloadProgressListener callback;
    public Document cloudDocument;
    // ObjectRef and BooleanRef cells are mutable boxes, so results written into them by callbacks
    // that share a box are still there when the loop resumes.
    public ObjectRef pagesRef;
    public ObjectRef conflictsRef;
    public ObjectRef downloadRef;
    public Serializable serializedState;
    public BooleanRef progressCallback;
    public boolean completed;
    public int attempt;
    public int retryCount;
    public Object result;
    public int flags;

    public final CloudSyncManager syncManager;

    public UpdateDocumentContinuation(CloudSyncManager syncManager, Continuation<? super UpdateDocumentContinuation> continuation) {
        super((Continuation) continuation);
        this.syncManager = syncManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, the label's sign bit marks this call as a
        // resumption.
        this.flags |= Integer.MIN_VALUE;
        CloudSyncManager syncManager = this.syncManager;
        CloudSyncManager.Companion companion = CloudSyncManager.Companion;
        // The other arguments are placeholders. Resumption works from the state saved in this
        // object. In this version the note, its listener, the force flag and the listed document
        // go to uploadNote.
        return syncManager.uploadNote(null, null, false, null, this);
    }
}
