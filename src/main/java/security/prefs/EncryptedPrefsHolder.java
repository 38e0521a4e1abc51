package security.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptedPrefsHolder {

    public static final Lock lock = new Lock();

    public static EncryptedPrefsHolder instance;

    public final EncryptedSharedPreferences prefs;

    public static final class Lock {
    }

    /**
     * Ensures an AES-256 GCM master key exists in AndroidKeyStore, then opens the encrypted
     * preferences with one keyset for preference names and one for values, both wrapped by that
     * key.
     */
    public EncryptedPrefsHolder(Context context) {
        try {
            // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2). MasterKey.Builder checks the
            // spec and creates the key only if the keystore does not hold it yet, so the key that
            // wraps the stored keysets is never replaced.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(MasterKey.DEFAULT_MASTER_KEY_ALIAS, 3).setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding").setKeySize(256).build();
            MasterKey masterKey = new MasterKey.Builder(context).setKeyGenParameterSpec(spec).build();
            String fileName = Intrinsics.stringPlus(context.getPackageName(), "encrypted.user.pref.sync");
            Context applicationContext = context.getApplicationContext();
            // Names use the deterministic AES256-SIV so that a given name always encrypts to the
            // same stored key and can be looked up. Values use AES256-GCM. Name and value keysets
            // are kept under separate keyset names in the same file.
            prefs = (EncryptedSharedPreferences) EncryptedSharedPreferences.create(applicationContext, fileName, masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    public final void saveTokens(String nimbusToken, String refreshToken) {
        Intrinsics.checkNotNullParameter(nimbusToken, "nimbusToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        // Both tokens go into one edit and are applied together.
        SharedPreferences.Editor edit = prefs.edit();
        // Readers must use this exact key string, trailing space included.
        edit.putString("nimbusAccessToken ", nimbusToken);
        edit.putString("refreshToken", refreshToken);
        edit.apply();
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type, so a checked throwable passes without a throws
        // clause. Nothing is ever returned; the return type only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
