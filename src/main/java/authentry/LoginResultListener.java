package authentry;

import account.AuthErrorResponse;
import account.AuthTokenResponse;

import app.callback.ResultListener;

import cloud.ellazo.AuthRepository;

import http.NetworkResult;

import session.AuthManager;
import session.TokenListener;

/**
 * Keeps the tokens of a successful login as the new session and reports the login as a Success
 * result; failures are passed on unchanged.
 */
public final class LoginResultListener implements TokenListener {
    public final ResultListener<AuthRepository.AuthResult> callback;

    public LoginResultListener(ResultListener<AuthRepository.AuthResult> callback) {
        this.callback = callback;
    }

    @Override
    public final void onValue(AuthTokenResponse result) {
        AuthManager.onTokensReceived(result);
        this.callback.onValue(new AuthRepository.AuthResult.Success(result));
    }

    @Override
    public final void onPair(NetworkResult resVal, AuthErrorResponse pth) {
        this.callback.onPair(resVal, pth);
    }
}
