package auth2;

import app.errors.AuthException;
import app.errors.MessageException;

import ff.k_2;

import pf.l_2;

import qf.i_2;

import app.net.tls2.b_2;
import app.net.tls2.c0_2;
import app.net.tls2.f0_2;
import app.net.tls2.x;

/**
 * Answers an authentication failure by building a retry of the original request with a newer or
 * refreshed bearer token. It returns null whenever no retry request is built.
 */
public final class TokenAuthenticator implements b_2 {

    public final TokenProvider tokenProvider;

    public final l_2<MessageException, k_2> onRefreshFailed = null;

    public TokenAuthenticator(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public static x addAuthHeader(x request, String token) {
        request.getClass();
        x.a_2 builder = new x.a_2(request);
        builder.b("Authorization", "Bearer " + token);
        // Tags the copy so that, if it fails again, the check below sees the tag and stops instead
        // of retrying forever.
        builder.d("Request-Retried", Object.class);
        return builder.a();
    }

    @Override
    public final x b(f0_2 route, c0_2 response) {
        i_2.h(response, "response");
        // This token is read before taking the lock. A different value inside the lock means
        // another thread refreshed while this one waited.
        String currentToken = this.tokenProvider.getAccessToken();
        synchronized (this) {
            String latestToken = this.tokenProvider.getAccessToken();
            // The request already carried a refreshed token, so another retry is pointless.
            if (i_2.c(Object.class.cast(response.a.f.get(Object.class)), "Request-Retried")) {
                l_2<MessageException, k_2> callback = this.onRefreshFailed;
                if (callback != null) {
                    callback.invoke(new AuthException("Access token refreshed, but request still fails."));
                }
                return null;
            }
            // Reuse the token another caller already obtained instead of refreshing a second time.
            if (latestToken != null && !i_2.c(currentToken, latestToken)) {
                return addAuthHeader(response.a, latestToken);
            }
            try {
                if (false) {
                    throw (MessageException) null;
                }
                // Runs under the lock, so concurrent failures refresh one at a time. A null result
                // ends the retry.
                String refreshedToken = this.tokenProvider.refreshAccessToken();
                if (refreshedToken != null) {
                    return addAuthHeader(response.a, refreshedToken);
                }
                return null;
            } catch (MessageException e) {
                l_2<MessageException, k_2> callback = this.onRefreshFailed;
                if (callback != null) {
                    callback.invoke(e);
                }
                return null;
            }
        }
    }
}
