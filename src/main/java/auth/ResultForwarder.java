package auth;

import account.AuthErrorResponse;
import account.AuthTokenResponse;

import app.callback.ResultListener;

import http.NetworkResult;

import session.AuthManager;
import session.TokenListener;

/**
 * Keeps the tokens of a successful registration as the new session, then passes both outcomes on
 * to the given listener.
 */
public final class ResultForwarder implements TokenListener {
    public final ResultListener listener;

    public ResultForwarder(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onValue(AuthTokenResponse result) {
        AuthManager.onTokensReceived(result);
        this.listener.onValue(result);
    }

    @Override
    public final void onPair(NetworkResult resVal, AuthErrorResponse pth) {
        this.listener.onPair(resVal, pth);
    }
}
