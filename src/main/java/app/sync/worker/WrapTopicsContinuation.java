/*
 * Holds state for a suspending TopicsSyncWorker call. Its mutable fields keep a list, an iterator,
 * an object and a worker between calls. invokeSuspend stores the resumed value, sets the top bit
 * of label, and re-enters collectTopicDirectories with this object.
 */
package app.sync.worker;

import com.renreria.notes.services.workers.TopicsSyncWorker;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for wrapTopicsAsDirectories.
@DebugMetadata(c = "com.renreria.notes.services.workers.TopicsSyncWorker", f = "TopicsSyncWorker.kt", l = {155, 155, 158}, m = "wrapTopicsAsDirectories")
public final class WrapTopicsContinuation extends ContinuationImpl {
    public ArrayList L$1;
    public Iterator L$2;
    public TopicsSyncWorker L$0;

    public Object L$3;
    public TopicsSyncWorker L$4;

    public int label;
    public Object result;
    public final TopicsSyncWorker this$0;

    public WrapTopicsContinuation(TopicsSyncWorker topicsSyncWorker, Continuation<? super WrapTopicsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = topicsSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR adds only the top bit and leaves the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        // Null is passed as the first argument because the needed state comes from this object's
        // fields.
        return this.this$0.collectTopicDirectories(null, this);
    }
}
