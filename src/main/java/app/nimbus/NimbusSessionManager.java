/*
 * Keeps the signed-in session for NimbusService code, reached through getInstance and a holder
 * built on SessionManagerConstructor. The constructor makes sure the SyncPrefs and
 * EncryptedPrefsHolder singletons exist, hands them to static fields of AuthManager, loads a
 * stored access token into AuthManager.tokens and, when tokens are present, builds cloudClient
 * from their claims. Login state and the sync repository both read AuthManager's static fields, so
 * every instance sees the same tokens.
 */
package app.nimbus;

import android.content.Context;
import app.auth.UserInfo;
import app.document.AppStorageProvider;
import claims.TokenClaims;
import http.TextSourcePair;
import security.prefs.EncryptedPrefsHolder;
import security.prefs.SyncPrefs;
import session.AccessTokenProvider;
import session.AuthManager;
import session.AuthTokens;
import session.TokenRefresher;

public final class NimbusSessionManager {
    public final AuthManager authManager;
    /**
     * Stays null until refreshCloudClient finds claims on the current tokens.
     */
    public UserInfo cloudClient;

    public static final class SessionManagerHolder extends AppStorageProvider<NimbusSessionManager, Context> {
        public SessionManagerHolder() {
            super(SessionManagerConstructor.INSTANCE);
        }
    }

    /**
     * A single static holder, so each call to getInstance asks the same AppStorageProvider.
     */
    public static final SessionManagerHolder SessionManagerHolder_instance = new SessionManagerHolder();

    public static NimbusSessionManager getInstance(Context context) {
        return SessionManagerHolder_instance.get(context);
    }

    public NimbusSessionManager(Context context) {
        this.authManager = AuthManager.INSTANCE;
        // Create the shared preference holders on first use and hand them to the auth manager
        SyncPrefs.Lock syncPrefsLock = SyncPrefs.lock;
        SyncPrefs syncPrefs = SyncPrefs.instance;
        // An existing SyncPrefs is reused; only when none is stored is one created from context
        // and kept in the static instance.
        if (syncPrefs == null) {
            synchronized (syncPrefsLock) {
                syncPrefs = new SyncPrefs(context);
                SyncPrefs.instance = syncPrefs;
            }
        }
        AuthManager.syncPrefs = syncPrefs;
        EncryptedPrefsHolder.Lock encryptedPrefsLock = EncryptedPrefsHolder.lock;
        EncryptedPrefsHolder encryptedPrefs = EncryptedPrefsHolder.instance;
        if (encryptedPrefs == null) {
            synchronized (encryptedPrefsLock) {
                encryptedPrefs = new EncryptedPrefsHolder(context);
                EncryptedPrefsHolder.instance = encryptedPrefs;
            }
        }
        AuthManager.encryptedPrefs = encryptedPrefs;
        // A null result when nothing is stored leaves AuthManager.tokens as it was, so tokens set
        // earlier are not cleared.
        String string = encryptedPrefs.prefs.getString("nimbusAccessToken ", null);
        if (string != null) {
            AuthManager.tokens = new AuthTokens(string);
        }
        // Tests the static tokens, which may come from this read or an earlier one; only then is
        // cloudClient built.
        boolean shouldRefresh = AuthManager.tokens != null;
        if (shouldRefresh) {
            refreshCloudClient();
        }
    }

    /**
     * Builds cloudClient from the claims' email, first name, last name and country; with no tokens
     * or no claims it leaves cloudClient as it was, possibly null.
     */
    public final void refreshCloudClient() {
        TokenClaims claims;
        AuthTokens tokens = AuthManager.tokens;
        if (tokens == null) {
            claims = null;
        } else {
            claims = tokens.claims;
        }
        if (claims != null) {
            this.cloudClient = new UserInfo(claims.getEmail(), claims.getFirstName(), claims.getLastName(), claims.getCountry());
        }
    }

    /**
     * True whenever AuthManager.tokens is set, whether or not cloudClient was built.
     */
    public final boolean isLoggedIn() {
        return AuthManager.tokens != null;
    }

    public final AuthManager getAuthManager() {
        return authManager;
    }

    public final UserInfo getCloudClient() {
        return cloudClient;
    }

    /**
     * ensureInitialized runs first, then the pair is built from an access token provider and a
     * token refresher that both wrap the same AuthManager.
     */
    public final TextSourcePair createSyncRepository() {
        AuthManager authManager = this.authManager;
        AuthManager.ensureInitialized();
        return new TextSourcePair(new AccessTokenProvider(authManager), new TokenRefresher(authManager));
    }
}
