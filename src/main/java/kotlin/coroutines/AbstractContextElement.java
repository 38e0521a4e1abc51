/*
 * Base for a coroutine context element that is also a context of one element, named by the key
 * given at construction. Lookup and removal compare that key by equality through the shared
 * element helpers, folding applies the operation once, and adding a context goes through the
 * shared combine logic.
 */
package kotlin.coroutines;

import functions.Function2;

import runtime.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element2 {
    private final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element2, ? extends R> function2) {
        Intrinsics.checkNotNullParameter(function2, "operation");
        // A context of one element is folded in a single step: the operation gets the initial
        // value and this element.
        return function2.invoke(r, this);
    }

    @Override
    public <E extends CoroutineContext.Element2> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element2.ElementOps.getElement(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element2.ElementOps.minusElementKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return CoroutineContext.ContextOps.plus(this, coroutineContext);
    }
}
