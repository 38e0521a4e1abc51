package editmode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Delayed part of a canvas visibility change: once the canvas has settled, the fragment is told
 * whether its page is usable again. Posted through the fragment's undoManager.
 */
public final class PageVisibilityChangedCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final EditFragment fragment;
    public final boolean visible;

    public PageVisibilityChangedCoroutine(EditFragment fragment, boolean visible, Continuation<? super PageVisibilityChangedCoroutine> completion) {
        super(1, (Continuation) completion);
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new PageVisibilityChangedCoroutine(this.fragment, this.visible, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((PageVisibilityChangedCoroutine) (Object) create((Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A fragment that left its view in the meantime is not told anything.
        if (this.fragment.getView() != null) {
            this.fragment.onPageVisibilityChanged(this.visible);
        }
        return Unit.INSTANCE;
    }
}
