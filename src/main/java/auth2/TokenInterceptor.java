package auth2;

import eg.g_2;

import java.io.IOException;

import app.net.tls2.c0_2;
import app.net.tls2.s_2;
import app.net.tls2.x;

/**
 * Rebuilds every outgoing request with the provider's current access token as a bearer
 * Authorization header.
 */
public final class TokenInterceptor implements s_2 {

    public final TokenProvider tokenProvider;

    public TokenInterceptor(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final c0_2 a(g_2 chain) throws IOException {
        x request = chain.f;
        request.getClass();
        x.a_2 builder = new x.a_2(request);
        String value = android.support.v4.media.a_2.b("Bearer ").append(this.tokenProvider.getAccessToken()).toString();
        builder.c_3.a("Authorization", value);
        builder.c(request.c_3, request.e);
        return chain.b(builder.a());
    }
}
