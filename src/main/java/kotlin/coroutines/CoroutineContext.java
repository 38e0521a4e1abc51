/*
 * Contract for a coroutine context: elements found by key that can be folded over, reduced by
 * removing a key, and combined with another context. Element2 is a context of one element, and its
 * helpers compare a key with the element's own key by equality. ContextOps.plus folds the right
 * context into the left through CombineAccumulator. An element on the right therefore replaces a
 * left element with the same key.
 */
package kotlin.coroutines;

import functions.Function2;

import runtime.Intrinsics;

public interface CoroutineContext {
    <R> R fold(R r, Function2<? super R, ? super Element2, ? extends R> function2);

    <E extends Element2> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext coroutineContext);

    interface Key<E extends Element2> {
    }

    interface Element2 extends CoroutineContext {

        public static final class ElementOps {
            public static <E extends Element2> E getElement(Element2 element2, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared by equality, not identity. A mismatch returns null.
                if (!Intrinsics.areEqual(element2.getKey(), key)) {
                    return null;
                }
                return (E) element2;
            }

            public static CoroutineContext minusElementKey(Element2 element2, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing the element's own key leaves the empty context; any other key leaves
                // the element unchanged.
                if (Intrinsics.areEqual(element2.getKey(), key)) {
                    return EmptyContext.EMPTY;
                }
                return element2;
            }
        }

        @Override
        <E extends Element2> E get(Key<E> key);

        Key<?> getKey();
    }

    public static final class ContextOps {
        public static CoroutineContext plus(CoroutineContext coroutineContext, CoroutineContext coroutineContext2) {
            Intrinsics.checkNotNullParameter(coroutineContext2, "context");
            // Adding the empty context returns the left side without folding.
            if (coroutineContext2 == EmptyContext.EMPTY) {
                return coroutineContext;
            }
            return (CoroutineContext) coroutineContext2.fold(coroutineContext, CombineAccumulator.INSTANCE);
        }
    }
}
