package session;

import kotlin.jvm.functions.Function0;

/**
 * Gives the current access token, or null when nobody is signed in.
 */
public final class AccessTokenProvider implements Function0<String> {
    public final AuthManager authManager;

    public AccessTokenProvider(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final String invoke() {
        AuthTokens current = AuthManager.tokens;
        if (current == null) {
            return null;
        }
        return current.accessToken;
    }
}
