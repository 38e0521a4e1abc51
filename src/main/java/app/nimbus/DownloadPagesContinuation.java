/*
 * Saves the state of CloudSyncManager.downloadPages while it is suspended. This includes the
 * manager, pages, sync response, note, downloader, context and sync model it was called with, plus
 * its page map, counters, flag and iterator position. invokeSuspend stores the resumed value and
 * calls downloadPages again with this frame to continue.
 */
package app.nimbus;

import com.renreria.notes.services.CloudSyncManager;
import android.content.Context;

import app.repository.DocumentRepository;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.NoteSyncModel;
import document.model.SyncDownloadModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.renreria.notes.services.CloudSyncManager", f = "CloudSyncManager.kt", l = {1705, 1714}, m = "downloadPages")
public final class DownloadPagesContinuation extends ContinuationImpl {
    public CloudSyncManager manager;
    public List pages;
    public SyncDownloadModel syncResponse;
    public Note note;
    public DocumentRepository downloader;
    public Context context;
    public NoteSyncModel syncModel;
    public HashMap pageMap;
    // IntRef and BooleanRef are mutable boxes, so a counter or flag updated by code that shares
    // the box is still current after each suspension.
    public IntRef pageCounter;
    public BooleanRef flagRef;
    public List pageList;
    public Iterator iterator;
    public int count;
    public Object result;
    public int flags;
    public final CloudSyncManager syncManager;

    public DownloadPagesContinuation(CloudSyncManager cloudSyncManager, Continuation<? super DownloadPagesContinuation> continuation) {
        super((Continuation) continuation);
        this.syncManager = cloudSyncManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit, the Kotlin marker that this continuation is resuming rather
        // than starting a fresh call.
        this.flags |= Integer.MIN_VALUE;
        CloudSyncManager cloudSyncManager = syncManager;
        CloudSyncManager.Companion companion = CloudSyncManager.companion;
        return cloudSyncManager.downloadPages(null, null, null, null, null, null, null, this);
    }
}
