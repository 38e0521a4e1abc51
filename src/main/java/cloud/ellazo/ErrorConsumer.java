/*
 * Handles the error signal of an Rx subscription by reporting Idle to the stored listener, so the
 * listener gets a callback even when no HTTP response was produced.
 */
package cloud.ellazo;

import app.callback.ResultListener;

import http.NetworkResult;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error handler shared by several calls. Every kind does the same thing: it reports Idle with a
 * null payload and drops the throwable. Kinds differ only in the label passed to Intrinsics.checkNotNullParameter.
 */
public final class ErrorConsumer implements Consumer {
    /**
     * Values 0, 1 and 2 have their own branches; any other value takes the default branch, with
     * the same result.
     */
    public final int kind;
    public final ResultListener listener;

    /**
     * The listener is not checked here; a null one makes accept throw from checkNotNullParameter
     * on first use.
     */
    public ErrorConsumer(ResultListener resultListener, int kind) {
        this.kind = kind;
        this.listener = resultListener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ResultListener listener = this.listener;
                // Each branch casts the object to Throwable before reporting, so a non-Throwable
                // argument throws ClassCastException instead of reaching the listener.
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.onPair(NetworkResult.Idle.INSTANCE, null);
                return;
            case 1:
                ResultListener tokenListener = this.listener;
                Throwable throwable2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(tokenListener, "$tokenListener");
                tokenListener.onPair(NetworkResult.Idle.INSTANCE, null);
                return;
            case 2:
                ResultListener listener2 = this.listener;
                Throwable throwable3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(listener2, "$listener");
                listener2.onPair(NetworkResult.Idle.INSTANCE, null);
                return;
            default:
                ResultListener tokenListener2 = this.listener;
                Throwable throwable4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(tokenListener2, "$tokenListener");
                tokenListener2.onPair(NetworkResult.Idle.INSTANCE, null);
                return;
        }

    }
}
