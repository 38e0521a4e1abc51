package session;

import claims.TokenClaims;

/**
 * The access token of the signed-in user and the claims read from it.
 */
public final class AuthTokens {
    public final String accessToken;
    public final TokenClaims claims;

    public AuthTokens(String accessToken) {
        this.accessToken = accessToken;
        this.claims = TokenClaims.decode(accessToken);
    }
}
