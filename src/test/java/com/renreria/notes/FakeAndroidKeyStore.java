/*
 * Registers a JCA provider under the name "AndroidKeyStore" that serves a KeyStore and an AES
 * KeyGenerator, both backed by one static map. When the generator is set up with a
 * KeyGenParameterSpec, each key it makes is put in the map under the spec's alias. The key store's
 * lookups read that same map, so code that generates a key and then loads it by alias gets the
 * same key back. install() must run before any code asks for these services: it replaces any
 * provider of that name and empties the map. Keys live only in memory, because storing and loading
 * the key store do nothing.
 */
package com.renreria.notes;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test stand-in for the device's "AndroidKeyStore", which the JVM under Robolectric lacks: a key
 * store that keeps AES keys in memory and a key generator that puts generated keys in it, so the
 * encrypted session preferences open as on a device.
 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * The one place keys are kept, shared by every Store and AesGenerator instance; it is what
     * links generation to lookup. Only install() clears it, so keys from earlier work stay until
     * the next install.
     */
    static final Map<String, Key> keys = new HashMap<>();

    private FakeAndroidKeyStore() {
        // Each put maps a service type and algorithm to a class name, and the JCA builds that
        // class by reflection, so both classes below are public static with no-argument
        // constructors.
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Registers a fresh provider for the running test (each Robolectric sandbox has its own classes). */
    public static void install() {
        // addProvider ignores a provider whose name is already installed, so an earlier instance
        // would keep answering unless it is removed first.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new FakeAndroidKeyStore());
        // Emptied after registration, so each test starts with no keys.
        keys.clear();
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, and an unknown alias yields null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * Reports the time of the query, not when the entry was stored.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, key); }
        /**
         * Only Key objects can be stored; raw encoded keys and certificates are refused.
         */
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
        @Override public int engineSize() { return keys.size(); }
        /**
         * Every entry in the map is a key entry, so this matches engineContainsAlias.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Nothing is written or read, so a load(null) call leaves the entries as they are.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        /**
         * Stays null until a KeyGenParameterSpec is given, and while it is null generated keys are
         * returned but not stored.
         */
        private String alias;
        /**
         * Bits; the default of 256 gives a 32-byte key.
         */
        private int size = 256;
        private SecureRandom random = new SecureRandom();

        @Override protected void engineInit(SecureRandom random) { this.random = random; }
        @Override protected void engineInit(int keySize, SecureRandom random) { size = keySize; this.random = random; }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Only a KeyGenParameterSpec is accepted; any other spec type throws
            // ClassCastException. The random passed here is ignored and the earlier one is kept.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            // A spec with no positive size keeps the current size, so the key is 256 bits unless
            // set otherwise.
            if (spec.getKeySize() > 0) {
                size = spec.getKeySize();
            }
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Bits become bytes by integer division: 256 gives 32 bytes and 128 gives 16.
            byte[] bytes = new byte[size / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // A second key under the same alias replaces the first in the map.
            if (alias != null) {
                keys.put(alias, key);
            }
            return key;
        }
    }
}
