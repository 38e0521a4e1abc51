/*
 * Builds an account-endpoint client on the inherited base client and turns token responses into
 * outcomes in two ways: notifyTokenResult pushes them to a ResultListener, while toAuthResult
 * returns an AuthResult value. AuthResult has two subclasses here, Success carrying the token body
 * and Error carrying a NetworkResult state, each with equality on its one field. Both helpers are
 * static and read only the Response passed in, so the service field plays no part in them; callers
 * subscribe to a service call and pass its Response in.
 */
package cloud.ellazo;

import java.io.IOException;

import api.NimbusBaseClient;

import app.callback.ResultListener;

import account.AuthErrorResponse;

import account.AuthTokenResponse;

import http.NetworkResult;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class AuthRepository extends NimbusBaseClient {
    /**
     * Assigned once in the constructor from the base client's request method, which must return an
     * AccountService for the cast to hold.
     */
    public final AccountService service;

    static {
        // Encodes the string to bytes; the result is not kept.
        Intrinsics.checkNotNullExpressionValue("pChcbN*}y*T(QLqGIF|mhtROvdCzVrQV".getBytes(Charsets.UTF_8), "this as java.lang.String).getBytes(charset)");
    }

    public static abstract class AuthResult {
        /**
         * The constructor throws if error is null, so every Error holds a state object.
         */
        public static final class Error extends AuthResult {
            public final NetworkResult error;

            public Error(NetworkResult error) {
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            /**
             * Hashes the one field that equals compares, so equal instances get equal hash codes.
             */
            public int hashCode() {
                return this.error.hashCode();
            }

            public String toString() {
                StringBuilder sb = new StringBuilder("Error(error=");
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
                return Intrinsics.areEqual(this.error, error.error);
            }
        }

        public static final class Success extends AuthResult {
            public final AuthTokenResponse authTokenResponse;

            /**
             * Unlike Error, no null check is made here; the body is stored as given.
             */
            public Success(AuthTokenResponse authTokenResponse) {
                super();
                this.authTokenResponse = authTokenResponse;
            }

            public int hashCode() {
                return this.authTokenResponse.hashCode();
            }

            public String toString() {
                StringBuilder sb = new StringBuilder("Success(authTokenResponse=");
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
                return Intrinsics.areEqual(this.authTokenResponse, easSuccess.authTokenResponse);
            }
        }
    }

    public AuthRepository() {
        super("https://account.example/");
        // Calls request with the interface class and two null arguments; CloudClient makes the
        // same call with a non-null third argument.
        this.service = (AccountService) request(null, AccountService.class, null);
    }

    /**
     * On success, a token reaches onValue only if the body is present and its access token does
     * not blank; otherwise the result is Loading. On failure, the error body is parsed
     * into AuthErrorResponse and passed along with Empty.
     */
    public static void notifyTokenResult(ResultListener listener, Response<AuthTokenResponse> resp) throws IOException {

        // Retrofit leaves body null for a non-2xx status, so only the success branch uses it.
        AuthTokenResponse authResult = (AuthTokenResponse) resp.body();
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("onResponse: ", authResult), "message");
        if (resp.isSuccessful()) {
            // Example: a 200 response whose main token is "  " counts as blank and reports Loading
            // with a null payload instead of reaching onValue.
            if (authResult == null || StringsKt.isBlank(authResult.getMainToken())) {
                listener.onPair(NetworkResult.Loading.INSTANCE, null);
                return;
            } else {
                listener.onValue(authResult);
                return;
            }
        } else {
            ResponseBody errorBody = resp.errorBody();
            // ResponseBody.string reads the stream to its end; an IOException here escapes through
            // the throws clause before the listener hears anything.
            String errorResponse = errorBody == null ? null : errorBody.string();
            AuthErrorResponse pathData = null;
            try {
                // Gson returns null for a null string, so an absent error body also ends with
                // pathData null.
                pathData = (AuthErrorResponse) new Gson().fromJson(errorResponse, AuthErrorResponse.class);
            } catch (JsonSyntaxException jpe) {
                // An unparsable error body leaves pathData null.
            }

            listener.onPair(NetworkResult.Empty.INSTANCE, pathData);
            String errorLog = "NOT SUCCESSFUL!!!\n                    |RESPONSE CODE: " + resp.code() + "\n                    |Message: " + (pathData == null ? null : pathData.getTitle()) + "\n                    |---------------------------------------";
            StringsKt.trimMargin(errorLog, "|");
        }
    }

    /**
     * The body is checked only for a successful response. A successful response with no body or no
     * usable token becomes Error(Loading); a failed response reaches the status-code mapping below.
     */
    public static AuthResult toAuthResult(Response<AuthTokenResponse> resp, String refreshToken) {

        AuthResult authResult;
        AuthTokenResponse body = (AuthTokenResponse) resp.body();
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("onResponse: ", body), "message");
        // Success is tested twice so that a 2xx response with an unusable body never falls into
        // the status-code mapping.
        if (resp.isSuccessful() && (body == null || StringsKt.isBlank(body.getMainToken()))) {
            authResult = new AuthResult.Error(NetworkResult.Loading.INSTANCE);
        } else if (resp.isSuccessful()) {
            authResult = new AuthResult.Success(body);
        } else {
            // refreshToken is read only here, in the log text.
            String errorLog = "NOT SUCCESSFUL!!!\n                            |RESPONSE CODE: " + resp.code() + "\n                            |Refresh Token: " + refreshToken + "\n                            |Message: " + body + "\n                            |---------------------------------------";
            StringsKt.trimMargin(errorLog, "|");
            int httpResponseCode = resp.code();

            // Mapping: 401 gives Error(Canceled), 404 gives Error(NetworkResult.Success), and any
            // other failing code such as 500 gives Error(HttpError(500)).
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
