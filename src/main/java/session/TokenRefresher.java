package session;

import account.AuthTokenResponse;

import auth.RefreshTokenRequest;

import cloud.ellazo.AuthRepository;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import security.prefs.EncryptedPrefsHolder;

/**
 * Asks the account server for a new access token with the stored refresh token. Runs on the
 * calling thread and gives the new access token, or null when none could be obtained.
 */
public final class TokenRefresher implements Function0<String> {
    public final AuthManager authManager;

    public TokenRefresher(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final String invoke() {
        EncryptedPrefsHolder prefs = AuthManager.encryptedPrefs;
        String refreshToken = prefs == null ? null : prefs.prefs.getString("refreshToken", null);
        if (refreshToken == null) {
            return null;
        }
        AuthManager.ensureInitialized();
        Response<AuthTokenResponse> response = AuthManager.repository.service
                .refreshAccessToken(new RefreshTokenRequest(refreshToken)).blockingGet();
        AuthRepository.AuthResult result = AuthRepository.toAuthResult(response, refreshToken);
        if (result instanceof AuthRepository.AuthResult.Success) {
            AuthTokenResponse tokens = ((AuthRepository.AuthResult.Success) result).authTokenResponse;
            AuthManager.onTokensReceived(tokens);
            return tokens.getMainToken();
        }
        return null;
    }
}
