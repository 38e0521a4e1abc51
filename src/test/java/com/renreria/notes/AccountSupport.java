package com.renreria.notes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.document.AppStorageProvider;
import app.nimbus.NimbusSessionManager;
import app.nimbus.SessionManagerConstructor;
import security.prefs.EncryptedPrefsHolder;
import security.prefs.SyncPrefs;
import session.AuthManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Shared steps of the account tests: a fresh session per test, waiting, typing. */
final class AccountSupport {
    private AccountSupport() {
    }

    static SharedPreferences prefs() {
        Context context = ApplicationProvider.getApplicationContext();
        return context.getSharedPreferences(context.getPackageName() + ".pref", Context.MODE_PRIVATE);
    }

    /** A returning user, whom the splash sends to the library. */
    static void returningUser() {
        prefs().edit().putBoolean("keyOnBoardingCompleted", true).putBoolean("keyAnalyticsSeen", true)
                .putBoolean("keyWhatsNewSeen1.12", true).commit();
    }

    /**
     * The session lives in static fields that outlast a test under Robolectric; this forgets them, as
     * a new process would, so the next start reads the session from the preferences again.
     */
    static void newProcess() throws ReflectiveOperationException {
        AuthManager.tokens = null;
        AuthManager.encryptedPrefs = null;
        AuthManager.syncPrefs = null;
        EncryptedPrefsHolder.instance = null;
        SyncPrefs.instance = null;
        Field instance = AppStorageProvider.class.getDeclaredField("instance");
        Field creator = AppStorageProvider.class.getDeclaredField("creator");
        instance.setAccessible(true);
        creator.setAccessible(true);
        instance.set(NimbusSessionManager.SessionManagerHolder_instance, null);
        creator.set(NimbusSessionManager.SessionManagerHolder_instance, SessionManagerConstructor.INSTANCE);
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("enabled: " + root.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
