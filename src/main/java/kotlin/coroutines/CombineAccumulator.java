/*
 * Fold step used when one context is added to another: it takes the accumulated context and the
 * next element. It returns a context in which that element replaces any element with the same key.
 * An interceptor found in what remains is put first in the outermost CombinedContext.
 */
package kotlin.coroutines;

import functions.Function2;

import runtime.Intrinsics;
import runtime.Lambda;

public final class CombineAccumulator extends Lambda implements Function2 {
    public static final CombineAccumulator INSTANCE = new CombineAccumulator();

    public CombineAccumulator() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext ctx = (CoroutineContext) obj;
        CoroutineContext.Element2 elem = (CoroutineContext.Element2) obj2;
        Intrinsics.checkNotNullParameter(ctx, "acc");
        Intrinsics.checkNotNullParameter(elem, "element");
        CoroutineContext cctx = ctx.minusKey(elem.getKey());
        // Nothing else remains, so the element alone is the result.
        if (cctx == EmptyContext.EMPTY) {
            return elem;
        }
        int flags = ContinuationInterceptor.DEFAULT_FLAGS;
        ContinuationInterceptor.Key ckey = ContinuationInterceptor.Key.INSTANCE;
        ContinuationInterceptor icont = cctx.get(ckey);
        // With no interceptor present, the element is combined with what remains as it is.
        if (icont == null) {
            return new CombinedContext(elem, cctx);
        }
        CoroutineContext cplus = cctx.minusKey(ckey);
        if (cplus == EmptyContext.EMPTY) {
            return new CombinedContext(icont, elem);
        }
        return new CombinedContext(icont, new CombinedContext(elem, cplus));
    }
}
