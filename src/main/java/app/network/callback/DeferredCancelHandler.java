/*
 * Completion handler that links a deferred back to its Call. When invoked, it cancels the stored
 * call only if the deferred reports isCancelled. The Throwable argument is ignored, and a deferred
 * that finished normally or with an error leaves the call alone.
 */
package app.network.callback;

import ff.Unit;

import kotlinx.coroutines.CompletableDeferred;

import app.coroutines.Call;
import app.coroutines.r_2;

import pf.Function1;

import qf.Lambda;

public final class DeferredCancelHandler extends Lambda implements Function1 {
    public final CompletableDeferred $deferred;
    public final Call $this_asDeferred;

    public DeferredCancelHandler(CompletableDeferred completableDeferred, r_2 call) {
        super(1);
        this.$deferred = completableDeferred;
        this.$this_asDeferred = call;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (this.$deferred.isCancelled()) {
            this.$this_asDeferred.cancel();
        }
        return Unit.a;
    }
}
