/*
 * Key for an element subtype that sits under a base key, with a cast function that returns the
 * element as that subtype or null. The constructor stores the topmost base key.
 */
package kotlin.coroutines;

import functions.Function1;

import runtime.Intrinsics;

public abstract class AbstractContextKey<B extends CoroutineContext.Element2, E extends B> implements CoroutineContext.Key<E> {
    private final Function1<CoroutineContext.Element2, E> safeCast;
    private final CoroutineContext.Key<?> topmostKey;

    public AbstractContextKey(CoroutineContext.Key<B> key, Function1<? super CoroutineContext.Element2, ? extends E> function1) {
        Intrinsics.checkNotNullParameter(key, "baseKey");
        Intrinsics.checkNotNullParameter(function1, "safeCast");
        this.safeCast = (Function1<CoroutineContext.Element2, E>) (Function1) function1;
        // If the base key is itself such a key, its topmost key is taken. With a plain root R, a
        // key built on R stores R, and a key built on that key also stores R.
        this.topmostKey = key instanceof AbstractContextKey ? ((AbstractContextKey) key).topmostKey : key;
    }

    public final boolean isSubKey$kotlin_stdlib(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Matches only this key or the stored root; a middle key in the chain does not match.
        return key == this || this.topmostKey == key;
    }

    public final E tryCast$kotlin_stdlib(CoroutineContext.Element2 element2) {
        Intrinsics.checkNotNullParameter(element2, "element");
        return (E) this.safeCast.invoke(element2);
    }
}
