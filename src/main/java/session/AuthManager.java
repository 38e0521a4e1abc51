package session;

import android.content.Context;
import android.content.Intent;

import account.AuthTokenResponse;

import cloud.ellazo.AuthRepository;

import com.renreria.nimbus.authentication.LoginActivity;

import security.prefs.EncryptedPrefsHolder;
import security.prefs.SyncPrefs;

/**
 * Holds the account state shared by the whole app: the account server client, the stored
 * preferences and the tokens of the signed-in user. It also builds the intent that opens the
 * login or sign-up screens.
 */
public final class AuthManager {
    public static final AuthManager INSTANCE = new AuthManager();

    /**
     * Client of the account server; created by ensureInitialized.
     */
    public static AuthRepository repository;

    /**
     * Null while nobody is signed in.
     */
    public static AuthTokens tokens;

    public static SyncPrefs syncPrefs;

    /**
     * Encrypted preferences that keep the access and refresh tokens.
     */
    public static EncryptedPrefsHolder encryptedPrefs;

    static {
        ensureInitialized();
    }

    private AuthManager() {
    }

    public static synchronized void ensureInitialized() {
        if (repository == null) {
            repository = new AuthRepository();
        }
    }

    /**
     * Called before a login or sign-up screen is opened.
     */
    public static void prepare() {
        ensureInitialized();
    }

    /**
     * Intent for LoginActivity; the sign-up graph is shown when isSignUpFlow is set.
     */
    public static Intent createIntent(AuthManager authManager, Context context, boolean isSignUpFlow, boolean closeButtonHidden) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isSignUpFlow", isSignUpFlow);
        intent.putExtra("closeButtonHidden", closeButtonHidden);
        return intent;
    }

    /**
     * Stores the tokens of a successful login, registration or refresh and makes them the
     * current session.
     */
    public static void onTokensReceived(AuthTokenResponse response) {
        EncryptedPrefsHolder prefs = encryptedPrefs;
        if (prefs != null) {
            prefs.saveTokens(response.getMainToken(), response.getRefreshToken());
        }
        tokens = new AuthTokens(response.getMainToken());
    }
}
