/*
 * Answers a rejected response either with one retry that carries a newer bearer token from the
 * TokenProvider, or with null, which makes OkHttp give up. A request already tagged as retried
 * gets null. If the provider's token changed while this call waited on the lock, that token is
 * reused. Otherwise the provider refreshes, and a null token or a MessageException ends the
 * attempt.
 */
package auth2;

import app.errors.AuthException;
import app.errors.MessageException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenAuthenticator implements Authenticator {

    public final TokenProvider tokenProvider;

    public final Function1<MessageException, Unit> onRefreshFailed = null;

    public TokenAuthenticator(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    /**
     * header replaces any existing Authorization value, and the marker tag is what authenticate
     * checks to stop a second retry of the same request.
     */
    public static Request addAuthHeader(Request request, String token) {
        request.getClass();
        Request.Builder builder = new Request.Builder(request);
        builder.header("Authorization", "Bearer " + token);
        builder.tag(Object.class, "Request-Retried");
        return builder.build();
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        String currentToken = this.tokenProvider.getAccessToken();
        synchronized (this) {
            String latestToken = this.tokenProvider.getAccessToken();
            // The request already carried a refreshed token, so another retry is pointless.
            if (Intrinsics.areEqual(response.request().tag(Object.class), "Request-Retried")) {
                Function1<MessageException, Unit> callback = this.onRefreshFailed;
                if (callback != null) {
                    callback.invoke(new AuthException("Access token refreshed, but request still fails."));
                }
                return null;
            }
            // currentToken is read before the lock, so if another thread refreshes from A to B
            // meanwhile, B differs from A and is reused without refreshing again.
            if (latestToken != null && !Intrinsics.areEqual(currentToken, latestToken)) {
                return addAuthHeader(response.request(), latestToken);
            }
            try {
                if (false) {
                    throw (MessageException) null;
                }
                String refreshedToken = this.tokenProvider.refreshAccessToken();
                if (refreshedToken != null) {
                    return addAuthHeader(response.request(), refreshedToken);
                }
                return null;
            } catch (MessageException e) {
                Function1<MessageException, Unit> callback = this.onRefreshFailed;
                if (callback != null) {
                    callback.invoke(e);
                }
                return null;
            }
        }
    }
}
