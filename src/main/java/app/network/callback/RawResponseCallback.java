/*
 * Completes a CompletableDeferred with the whole Response for every reply, whatever its status, so
 * the awaiting side must inspect the status itself. Only failures reported through onFailure
 * complete the deferred exceptionally, carrying the Throwable unchanged.
 */
package app.network.callback;

import kotlinx.coroutines.CompletableDeferred;

import app.coroutines.Call;
import app.coroutines.Callback;
import app.coroutines.Response;

import qf.Intrinsics;

public final class RawResponseCallback implements Callback<Object> {
    public final CompletableDeferred $deferred;

    public RawResponseCallback(CompletableDeferred completableDeferred) {
        this.$deferred = completableDeferred;
    }

    @Override
    public final void onFailure(Call<Object> call, Throwable th) {
        Intrinsics.i(call, "call");
        Intrinsics.i(th, "");
        this.$deferred.completeExceptionally(th);
    }

    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
        Intrinsics.i(call, "call");
        Intrinsics.i(response, "response");
        this.$deferred.complete(response);
    }
}
