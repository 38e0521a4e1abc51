package cloud.ellazo;

import java.io.IOException;

import api.NimbusBaseClient;

import app.callback.ResultListener;

import ba.PathData;

import auth.response.TokenResponse;

import http.NetworkResult;

import app.coroutines.z_2;

import qf.i_2;

import json.u_2;

import app.net.tls2.d0_2;

public final class AuthRepository extends NimbusBaseClient {
    public final AccountService service;

    static {
        // Encodes the string to bytes; the result is not kept.
        i_2.g("pChcbN*}y*T(QLqGIF|mhtROvdCzVrQV".getBytes(xf.a_2.b), "this as java.lang.String).getBytes(charset)");
    }

    public static abstract class AuthResult {
        public static final class Error extends AuthResult {
            public final NetworkResult error;

            public Error(NetworkResult error) {
                i_2.h(error, "error");
                this.error = error;
            }

            public int hashCode() {
                return this.error.hashCode();
            }

            public String toString() {
                StringBuilder sb = android.support.v4.media.a_2.b("Error(error=");
                sb.append(this.error);
                sb.append(')');
                return sb.toString();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Error)) {
                    return false;
                }
                Error error = (Error) other;
                return i_2.c(this.error, error.error);
            }
        }

        /**
         * Unlike Error, the constructor accepts null, but hashCode then throws
         * NullPointerException.
         */
        public static final class Success extends AuthResult {
            public final TokenResponse authTokenResponse;

            public Success(TokenResponse authTokenResponse) {
                super();
                this.authTokenResponse = authTokenResponse;
            }

            public int hashCode() {
                return this.authTokenResponse.hashCode();
            }

            public String toString() {
                StringBuilder sb = android.support.v4.media.a_2.b("Success(authTokenResponse=");
                sb.append(this.authTokenResponse);
                sb.append(')');
                return sb.toString();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Success)) {
                    return false;
                }
                Success easSuccess = (Success) other;
                return i_2.c(this.authTokenResponse, easSuccess.authTokenResponse);
            }
        }
    }

    public AuthRepository() {
        super("https://account.example/");
        this.service = (AccountService) NimbusBaseClient.request(this, null, AccountService.class, null, 13);
    }

    /**
     * On success, a token reaches onValue only if the body is present and its access token does
     * not satisfy xf.m.v; otherwise the result is Loading. On failure, the error body is parsed
     * into PathData and passed along with Empty.
     */
    public static void notifyTokenResult(ResultListener listener, z_2<TokenResponse> resp) throws IOException {

        TokenResponse authResult = (TokenResponse) resp.b;
        i_2.h(i_2.m(authResult, "onResponse: "), "message");
        if (resp.b()) {
            if (authResult == null || xf.m.v(authResult.getAccessToken())) {
                listener.onPair(NetworkResult.Loading.INSTANCE, null);
                return;
            } else {
                listener.onValue(authResult);
                return;
            }
        } else {
            d0_2 errorBody = resp.c;
            // A response with no error body yields a null string, which is handed to the parser as
            // is.
            String errorResponse = errorBody == null ? null : errorBody.i();
            PathData pathData = null;
            try {
                pathData = (PathData) new y5.i_2().d(PathData.class, errorResponse);
            } catch (u_2 jpe) {
                // An unparsable error body leaves pathData null.
            }

            // The listener is notified before the log line is built, so a problem while logging
            // cannot hold back the callback.
            listener.onPair(NetworkResult.Empty.INSTANCE, pathData);
            String errorLog = "NOT SUCCESSFUL!!!\n                    |RESPONSE CODE: " + resp.a.d + "\n                    |Message: " + (pathData == null ? null : pathData.getMessage()) + "\n                    |---------------------------------------";
            xf.i_2.p(errorLog);
        }
    }

    /**
     * The body is checked before the success flag. A failed response with no body or no usable
     * token therefore becomes Error(Loading) and never reaches the status-code mapping below.
     */
    public static AuthResult toAuthResult(z_2<TokenResponse> resp, String refreshToken) {

        AuthResult authResult;
        TokenResponse body = (TokenResponse) resp.b;
        i_2.h(i_2.m(body, "onResponse: "), "message");
        if (body == null || xf.m.v(body.getAccessToken())) {
            authResult = new AuthResult.Error(NetworkResult.Loading.INSTANCE);
        } else if (resp.b()) {
            authResult = new AuthResult.Success(body);
        } else {
            String errorLog = "NOT SUCCESSFUL!!!\n                            |RESPONSE CODE: " + resp.a.d + "\n                            |Refresh Token: " + refreshToken + "\n                            |Message: " + body + "\n                            |---------------------------------------";
            xf.i_2.p(errorLog);
            int httpResponseCode = resp.a.d;

            // Status codes map as follows: 401 gives Canceled, 404 gives the Success instance
            // wrapped in Error, and any other code gives HttpError with that code, for example 500
            // gives HttpError(500).
            if (httpResponseCode == 401) {
                authResult = new AuthResult.Error(NetworkResult.Canceled.INSTANCE);
            } else if (httpResponseCode != 404) {
                authResult = new AuthResult.Error(new NetworkResult.HttpError(httpResponseCode));
            } else {
                authResult = new AuthResult.Error(NetworkResult.Success.INSTANCE);
            }
        }
        return authResult;
    }
}
