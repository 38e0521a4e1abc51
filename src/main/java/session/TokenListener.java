package session;

import account.AuthTokenResponse;

import app.callback.ResultListener;

/**
 * Receives the answer of a call that returns tokens (login, registration).
 */
public interface TokenListener extends ResultListener<AuthTokenResponse> {
}
