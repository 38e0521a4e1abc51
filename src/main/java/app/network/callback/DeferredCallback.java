/*
 * Completes a CompletableDeferred with the outcome of an asynchronous Call, so code awaiting the
 * deferred receives either a value or an exception.
 */
package app.network.callback;

import ff.KotlinNullPointerException;

import kotlinx.coroutines.CompletableDeferred;

import app.coroutines.Call;
import app.coroutines.Callback;
import app.coroutines.HttpException;
import app.coroutines.Response;

import qf.Intrinsics;

public final class DeferredCallback implements Callback<Object> {
    public final CompletableDeferred $deferred;

    public DeferredCallback(CompletableDeferred completableDeferred) {
        this.$deferred = completableDeferred;
    }

    /**
     * Any failure reported here becomes the deferred's exception unchanged.
     */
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
        // When response.b() is true, the value in response.b completes the deferred, but a null
        // there fails it with a KotlinNullPointerException. When response.b() is false, the
        // deferred fails with an HttpException that carries the whole response.
        if (response.b()) {
            CompletableDeferred deferred = this.$deferred;
            Object body = response.b;
            if (body == null) {
                KotlinNullPointerException exception = new KotlinNullPointerException();
                Intrinsics.l(Intrinsics.class.getName(), exception);
                deferred.completeExceptionally(exception);
            } else {
                deferred.complete(body);
            }
        } else {
            this.$deferred.completeExceptionally(new HttpException(response));
        }
    }
}
