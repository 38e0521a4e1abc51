/*
 * Stores the local state of CloudSyncManager.downloadPage across suspensions. This covers the
 * lists of new, deleted, changed and page ids, and result flags held in BooleanRef and ObjectRef
 * cells. It also covers the page iterator with its index and current page, and inputs such as the
 * document, context, page downloader, page info, finished callback and sync response.
 * invokeSuspend records the resumed value and re-enters downloadPage with this frame, so the loop
 * can go on from the saved iterator and index.
 */
package app.nimbus;

import com.renreria.notes.services.CloudSyncManager;
import android.content.Context;

import app.repository.DocumentRepository;
import com.renreria.notes.core.model.NotePage;
import document.model.BlockState2;
import document.model.PageSyncDownloadModel;
import document.model.SyncDownloadModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.renreria.notes.services.CloudSyncManager", f = "CloudSyncManager.kt", l = {1837, 1856, 1867}, m = "downloadPage")
public final class DownloadPageContinuation extends ContinuationImpl {
    public List newIds;
    public List deletedIds;
    public List changedIds;
    public List pageIds;
    // Ref cells are mutable boxes, so any code holding the same box, such as a lambda, sees writes
    // to it across suspensions.
    public BooleanRef successRef;
    public ObjectRef countRef;
    public int pageCount;
    public String documentId;
    public ObjectRef pageCallbackRef;
    public boolean ok;
    public BooleanRef flagD;
    public HashMap pageStates;
    public BooleanRef flagC;
    public ObjectRef valueRef;
    public int pageIndex;
    public Iterator pageIterator;
    public String pageName;
    public NotePage notePage;
    public Object result;
    public int flags;

    public CloudSyncManager manager;
    public BlockState2 document;
    public Context context;
    public DocumentRepository pageDownloader;
    public PageSyncDownloadModel pageInfo;
    public Function0 onFinished;
    public SyncDownloadModel syncResponse;
    public BooleanRef flagA;
    public BooleanRef flagB;

    public final CloudSyncManager syncManager;

    public DownloadPageContinuation(CloudSyncManager cloudSyncManager, Continuation<? super DownloadPageContinuation> continuation) {
        super((Continuation) continuation);
        this.syncManager = cloudSyncManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag marks this frame as resuming, which by the Kotlin coroutine convention makes
        // downloadPage continue from its saved fields.
        this.flags |= Integer.MIN_VALUE;
        CloudSyncManager cloudSyncManager = syncManager;
        CloudSyncManager.Companion companion = CloudSyncManager.companion;
        return cloudSyncManager.downloadPage(0, null, null, null, null, null, false, null, null, this);
    }
}
