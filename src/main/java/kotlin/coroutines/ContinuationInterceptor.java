/*
 * Context element for continuation interceptors, found through the single shared Key instance.
 */
package kotlin.coroutines;

public interface ContinuationInterceptor extends CoroutineContext.Element2 {

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }

    /**
     * Always 0, since beginDefaultFlags returns 0.
     */
    int DEFAULT_FLAGS = beginDefaultFlags();

    static int beginDefaultFlags() {
        return 0;
    }

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

}
