/*
 * Delivers a network result to a ResponseCallback when run, unless type is 0. For other types,
 * target is the wrapped call's DelegateCallback, and the outcome is decided at run time: if the
 * delegate call is canceled, onFailure gets an IOException; otherwise onResponse gets the stored
 * response.
 */
package app.callbacks;

import java.io.IOException;

import network.CallbackExecutorAdapter;
import network.NetworkResponse;
import network.ResponseCallback;

public final class CallRunnable implements Runnable {
    /**
     * Selects the branch in run; the three Object fields are cast there to the types that branch
     * expects, so a mismatched set fails with ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object callback;
    public final Object response;

    public CallRunnable(Object target, Object callback, Object response, int type) {
        this.type = type;
        this.target = target;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object rawResponse = this.response;
        Object rawCallback = this.callback;
        Object rawTarget = this.target;
        switch (type) {
            case 0:
                ((CursorBinder) rawTarget).getClass();
                throw null;
            default:
                CallbackExecutorAdapter.ExecutorCall.DelegateCallback delegateCallback = (CallbackExecutorAdapter.ExecutorCall.DelegateCallback) rawTarget;
                ResponseCallback callback = (ResponseCallback) rawCallback;
                NetworkResponse response = (NetworkResponse) rawResponse;
                // Cancellation is checked when run executes, so a response stored before a cancel
                // is still reported as a failure; both outcomes pass the enclosing call this$0,
                // not the delegate.
                if (delegateCallback.this$0.delegate.isCanceled()) {
                    callback.onFailure(delegateCallback.this$0, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(delegateCallback.this$0, response);
                    return;
                }
        }
    }
}
