/*
 * Context with no elements, kept as one shared instance. Lookups return null, folding returns the
 * initial value, removing a key returns this instance, and adding a context returns that context.
 */
package kotlin.coroutines;

import java.io.Serializable;

import functions.Function2;

import runtime.Intrinsics;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext EMPTY = new EmptyContext();

    /**
     * On deserialization the shared instance is returned. Identity checks against EMPTY, as in
     * CombineAccumulator and ContextOps, then still hold.
     */
    private Object readResolve() {
        return EMPTY;
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element2, ? extends R> function2) {
        Intrinsics.checkNotNullParameter(function2, "operation");
        return r;
    }

    @Override
    public final <E extends CoroutineContext.Element2> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
