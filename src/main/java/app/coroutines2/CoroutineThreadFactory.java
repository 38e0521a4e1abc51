/*
 * Creates coroutine threads by delegating to one of two static routines: kind 0 passes an
 * AtomicInteger, and any other kind passes a ThreadPoolDispatcher.
 */
package app.coroutines2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CommonPool;
import kotlinx.coroutines.ThreadPoolDispatcher;

public final class CoroutineThreadFactory implements ThreadFactory {

    public final int kind;
    public final Object source;

    public CoroutineThreadFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0:
                // source must match kind, or the cast throws ClassCastException.
                AtomicInteger threadId = (AtomicInteger) source;
                return CommonPool.b(threadId, r);
            default:
                ThreadPoolDispatcher dispatcher = (ThreadPoolDispatcher) source;
                return ThreadPoolDispatcher.a(dispatcher, r);
        }
    }
}
