package app.callback;

import http.NetworkResult;
import account.AuthErrorResponse;

/**
 * onPair delivers a network result and its path data in one call.
 */
public interface ResultListener<T> {
    /**
     * Receive a single result value
     *
     * @param result single result value
     */
    void onValue(T result);

    /**
     * Receive two results together
     *
     * @param resVal network result
     * @param pth    path data
     */
    void onPair(NetworkResult resVal, AuthErrorResponse pth);

}
