package security.prefs;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import b5.g_2;
import b5.p_2;

import c1.c;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import qf.Intrinsics;

public final class EncryptedPrefsHolder {

    public static final Lock lock = new Lock();

    public static EncryptedPrefsHolder instance;

    public final c1.a_2 prefs;

    public static final class Lock {
    }

    /**
     * Ensures an AES-256 GCM master key exists in AndroidKeyStore. It then loads one keyset for
     * preference names and one for values, both wrapped by that key, and opens the encrypted
     * preferences over them.
     */
    public EncryptedPrefsHolder(Context context) {
        try {
            c1.b_2 secureSpec = new c1.b_2(context);
            if (secureSpec.b != null) {
                throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
            }
            // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2).
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(secureSpec.a, 3).setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding").setKeySize(256).build();
            secureSpec.b = spec;
            if (spec == null) {
                throw new NullPointerException("KeyGenParameterSpec was null after build() check");
            }
            int ignored = c.a;
            // Each check below rejects a spec the master key cannot serve. The spec built above
            // passes all of them.
            if (spec.getKeySize() != 256) {
                throw new IllegalArgumentException(android.support.v4.media.a_2.b("invalid key size, want 256 bits got ")
                        .append(spec.getKeySize()).append(" bits").toString());
            }
            if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException(android.support.v4.media.a_2.b("invalid block mode, want GCM got ")
                        .append(Arrays.toString(spec.getBlockModes())).toString());
            }
            if (spec.getPurposes() != 3) {
                throw new IllegalArgumentException(android.support.v4.media.a_2.b("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                        .append(spec.getPurposes()).toString());
            }
            if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException(android.support.v4.media.a_2.b("invalid padding mode, want NoPadding got ")
                        .append(Arrays.toString(spec.getEncryptionPaddings())).toString());
            }
            if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            String keystoreAlias = spec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded before aliases can be queried. It takes no stream or
            // password.
            keyStore.load(null);
            // Create the master key only if the keystore does not hold it yet
            if (!keyStore.containsAlias(keystoreAlias)) {
                // Regenerating an existing alias would replace the key that wraps the stored
                // keysets, leaving them unreadable.
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGenerator.init(spec);
                    keyGenerator.generateKey();
                } catch (ProviderException e) {
                    // Keystore provider failures arrive as the unchecked ProviderException and are
                    // rewrapped as GeneralSecurityException.
                    throw new GeneralSecurityException(e.getMessage(), e);
                }
            }
            String masterKeyAlias = spec.getKeystoreAlias();
            String fileName = Intrinsics.m("encrypted.user.pref.sync", context.getPackageName());
            // Names use the deterministic AES256-SIV so that a given name always encrypts to the
            // same stored key and can be looked up. Values use AES256-GCM.
            c1.a_2.b_2 keyScheme = c1.a_2.b_2.AES256_SIV;
            c1.a_2.c valueScheme = c1.a_2.c.AES256_GCM;
            int ignoredConfig = e5.b_2.a;
            p_2.e(new e5.a_2(), true);
            p_2.f(new e5.c());
            c5.a_2.a();
            Context applicationContext = context.getApplicationContext();
            f5.a_2.a_3 keyManagerBuilder = new f5.a_2.a_3();
            keyManagerBuilder.e = keyScheme.a;
            // Name and value keysets are kept under separate keyset names.
            keyManagerBuilder.c(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__", fileName);
            String keyUri = "android-keystore://" + masterKeyAlias;
            if (!keyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keyManagerBuilder.c_3 = keyUri;
            f5.a_2 keyManager;
            synchronized (keyManagerBuilder) {
                if (keyManagerBuilder.c_3 != null) {
                    keyManagerBuilder.d = keyManagerBuilder.b();
                }
                keyManagerBuilder.f = keyManagerBuilder.a();
                keyManager = new f5.a_2(keyManagerBuilder);
            }
            g_2 keyKeysetHandle;
            synchronized (keyManager) {
                keyKeysetHandle = keyManager.b.a();
            }
            f5.a_2.a_3 valueManagerBuilder = new f5.a_2.a_3();
            valueManagerBuilder.e = valueScheme.a;
            valueManagerBuilder.c(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__", fileName);
            String valueUri = "android-keystore://" + masterKeyAlias;
            if (!valueUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            valueManagerBuilder.c_3 = valueUri;
            f5.a_2 valueManager;
            synchronized (valueManagerBuilder) {
                if (valueManagerBuilder.c_3 != null) {
                    valueManagerBuilder.d = valueManagerBuilder.b();
                }
                valueManagerBuilder.f = valueManagerBuilder.a();
                valueManager = new f5.a_2(valueManagerBuilder);
            }
            g_2 valueKeysetHandle;
            synchronized (valueManager) {
                valueKeysetHandle = valueManager.b.a();
            }
            // Names need deterministic encryption and values need AEAD, so each keyset is read as
            // a different primitive.
            b5.c keyAead = keyKeysetHandle.a(b5.c.class);
            b5.a_2 valueAead = valueKeysetHandle.a(b5.a_2.class);
            // The value primitive comes before the key primitive in this argument order.
            prefs = new c1.a_2(fileName, applicationContext.getSharedPreferences(fileName, 0), valueAead, keyAead);
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    public final void saveTokens(String nimbusToken, String refreshToken) {
        Intrinsics.checkNotNullParameter(nimbusToken, "nimbusToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        // Both tokens go into one edit and are applied together.
        c1.a_2.a_3 edit = (c1.a_2.a_3) prefs.edit();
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
