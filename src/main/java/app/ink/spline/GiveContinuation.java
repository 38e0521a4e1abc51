/*
 * Holds the suspended state of the pool's give call while it waits on a mutex: L$0 to L$2 keep the
 * pool, an Object value and the mutex across the suspension, and label records where to resume.
 */
package app.ink.spline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(
        f = "ObjectPool.kt",
        l = {42},
        m = "give",
        c = "com.renreria.ink.ObjectPoolWithMutex"
)
public final class GiveContinuation extends ContinuationImpl {
    public MutexObjectPool L$0;
    public Object L$1;
    public Mutex L$2;
    public Object result;
    public int label;

    public GiveContinuation(MutexObjectPool<Object> $receiver, Continuation<? super GiveContinuation> $completion) {
        super((Continuation) $completion);
        MutexObjectPool = $receiver;
    }

    public final MutexObjectPool<Object> MutexObjectPool;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sets the sign bit of label, the Kotlin coroutine convention marking this continuation as
        // resumed, before calling back into release with a null first argument and itself.
        label |= Integer.MIN_VALUE;
        return MutexObjectPool.release(null, this);
    }
}
