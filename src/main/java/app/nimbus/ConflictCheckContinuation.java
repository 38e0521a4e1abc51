/*
 * Holds the suspended state of checkConflictsForIncompleteResponse on CloudSyncManager. The
 * manager, the check function and the iterator are kept across a suspension, and invokeSuspend
 * re-enters that function with this frame so it continues where it stopped.
 */
package app.nimbus;

import com.renreria.notes.services.CloudSyncManager;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.renreria.notes.services.CloudSyncManager", f = "CloudSyncManager.kt", l = {904}, m = "checkConflictsForIncompleteResponse")
public final class ConflictCheckContinuation extends ContinuationImpl {
    public CloudSyncManager manager;
    public Function1 checkFunction;
    public Iterator iterator;
    public Object result;
    public int flags;

    public final CloudSyncManager syncManager;

    public ConflictCheckContinuation(CloudSyncManager cloudSyncManager, Continuation<? super ConflictCheckContinuation> continuation) {
        super((Continuation) continuation);
        this.syncManager = cloudSyncManager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the label marks this frame as resuming. Under the Kotlin
        // coroutine convention, the function then reuses this frame and its saved fields instead
        // of starting a new call.
        this.flags |= Integer.MIN_VALUE;
        return syncManager.checkConflictsForIncompleteResponse(null, this);
    }
}
