/*
 * Sends every request down the chain with an Authorization header of "Bearer " plus the provider's
 * current access token.
 */
package auth2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {

    public final TokenProvider tokenProvider;

    public TokenInterceptor(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        request.getClass();
        Request.Builder builder = new Request.Builder(request);
        String value = new StringBuilder("Bearer ").append(this.tokenProvider.getAccessToken()).toString();
        // addHeader appends rather than replaces, so a request that already has Authorization goes
        // out with two such headers.
        builder.addHeader("Authorization", value);
        builder.method(request.method(), request.body());
        return chain.proceed(builder.build());
    }
}
