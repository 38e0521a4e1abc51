package com.renreria.notes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;

import app.document.AppStorageProvider;
import app.nimbus.NimbusSessionManager;
import com.renreria.notes.core.db.RenreriaNotesDatabase;
import app.nimbus.SessionManagerConstructor;
import kotlin.jvm.functions.Function1;
import security.prefs.EncryptedPrefsHolder;
import services.NimbusService;
import security.prefs.SyncPrefs;
import session.AuthManager;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

    /** The device's network offers internet, as the app's connection checks ask. */
    static void online() {
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * A fresh install: no session is stored, no note or work is kept, and the key store's keys are
     * new (see FakeAndroidKeyStore).
     */
    static void freshInstall() throws Exception {
        FakeAndroidKeyStore.install();
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences(context.getPackageName() + "encrypted.user.pref.sync", Context.MODE_PRIVATE).edit().clear().commit();
        WorkManager.getInstance(context).cancelAllWork().getResult().get();
        RenreriaNotesDatabase.instance = null;
        newProcess();
    }

    /**
     * The session and the cloud service live in static fields that outlast a test under Robolectric;
     * this forgets them, as a new process would, so the next start reads the session from the
     * preferences again. The view model factory's shared instance, which keeps the first test's
     * application, goes too.
     */
    static void newProcess() throws ReflectiveOperationException {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        AuthManager.tokens = null;
        AuthManager.encryptedPrefs = null;
        AuthManager.syncPrefs = null;
        EncryptedPrefsHolder.instance = null;
        SyncPrefs.instance = null;
        renew(NimbusSessionManager.SessionManagerHolder_instance, SessionManagerConstructor.INSTANCE);
        renew(NimbusService.Companion, (Function1<Context, NimbusService>) NimbusService::new);
    }

    /** Forgets a shared instance, so the next use builds it again. */
    private static <T> void renew(AppStorageProvider<T, Context> holder, Function1<? super Context, ? extends T> creator)
            throws ReflectiveOperationException {
        Field instance = AppStorageProvider.class.getDeclaredField("instance");
        Field creatorField = AppStorageProvider.class.getDeclaredField("creator");
        instance.setAccessible(true);
        creatorField.setAccessible(true);
        instance.set(holder, null);
        creatorField.set(holder, creator);
    }

    /** Runs the main looper, its clock too, until the condition holds, for up to ten seconds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the link in a text, as a tap on the linked words does. */
    static void clickLink(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown views that display exactly this text. */
    static List<View> shown(android.app.Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    private static List<View> shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !view.isShown() || !((TextView) view).getText().toString().equals(text));
        return found;
    }

    /** The shown view that displays exactly this text. */
    static View withText(View root, String text) {
        List<View> found = shown(root, text);
        if (found.isEmpty()) {
            throw new AssertionError("no view shows " + text);
        }
        return found.get(0);
    }

    /** Saves a picture of the window under target/account-screens/. */
    static void shoot(android.app.Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/account-screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void click(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("enabled: " + root.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
