/*
 * Drives MainActivity from a launcher intent under Robolectric and checks where its start leads
 * from stored preferences, a non-root copy, a stored minimum version, analytics events and a
 * refused create-note intent. The static start and destination helpers are shared with the other
 * test classes to open the app and read the current navigation destination. ShadowAnalytics takes
 * the place of App Center's trackEvent and collects event names in a static list that setUp
 * empties before each test. The static block installs a default uncaught exception handler once
 * per JVM, before any activity here can start App Center.
 */
package com.renreria.notes;

import static com.renreria.notes.AppSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.microsoft.appcenter.analytics.Analytics;
import com.renreria.notes.createnote.CreateNoteActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.forceupdate.AppVersion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: MainActivity routing, force update, analytics, the paused save, create note. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityStartTest.ShadowAnalytics.class, instrumentedPackages = "com.microsoft.appcenter.analytics")
public class MainActivityStartTest {

    /** Records the events that reach App Center's Analytics. */
    @Implements(Analytics.class)
    public static class ShadowAnalytics {
        /**
         * Static because Robolectric calls shadow methods statically; the list lives across tests
         * in one sandbox, which is why setUp clears it.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void trackEvent(String name, Map<String, String> properties, int flags) {
            events.add(name);
        }
    }

    @Before
    public void setUp() {
        ShadowAnalytics.events.clear();
        FakeAndroidKeyStore.install();
    }

    static {
        // App Center, which MainActivity starts, ends the process (exit 10) when a thread dies and no
        // handler was set before its own; a thread that an earlier test left running (a library
        // thumbnail whose window is gone) would end the whole run. The JVM's own report goes first.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // Set only when no handler exists, so one installed earlier in the JVM is kept; it
            // prints the thread name and stack trace and does not rethrow.
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                error.printStackTrace();
            });
        }
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Starts MainActivity as the launcher does and lets the splash time pass. */
    static MainActivity start() {
        // setup() takes the activity through create, start and resume; idling the main looper for
        // two seconds of fake time lets the splash's delayed navigation run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    static int destination(MainActivity activity) {
        // Reads the NavController's current destination id; the call fails if no destination has
        // been set yet.
        return activity.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void splashRoutesBySavedProgress() {
        // With no stored progress a start goes to onboarding; each later start reads the prefs
        // written just before it, so these three starts must stay in this order.
        assertEquals(R.id.onBoardingFragment, destination(start()));

        prefs().edit().putBoolean("keyOnBoardingCompleted", true).commit();
        assertEquals(R.id.whatsNewFragmetn, destination(start()));

        // Both flags are needed before the library is reached; the what's-new key carries "1.12"
        // in its name, so it is tied to that notice.
        prefs().edit().putBoolean("keyAnalyticsSeen", true).putBoolean("keyWhatsNewSeen1.12", true).commit();
        assertEquals(R.id.libraryFragment, destination(start()));
    }

    @Test
    public void secondLauncherCopyFinishesItself() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcherIntent());
        // The shadow reports the activity as not its task's root before create runs, which is the
        // case where it must finish at once.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void outdatedStoredMinimumVersionPrompts() {
        // The stored minimum is set above the version the app runs as, so the start must prompt
        // for an update.
        prefs().edit().putString("keyStoredMinSupportVersion", "1.13.0").commit();
        ConnectivityManager connectivity =
                ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        // With no active network the start cannot fetch a newer value and must act on the stored
        // one.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity activity = start();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        // The latest dialog must be the very one the activity holds, not merely some dialog that
        // is showing.
        assertEquals(activity.getDialog(), prompt);
    }

    @Test
    public void versionsCompareByNumberNotByText() {
        AppVersion current = AppVersion.Companion.parse("1.12.1");
        // Parts compare as numbers: 13 against 12 ranks 1.13.0 higher, and 9 against 12 ranks
        // 1.9.9 lower, although as text "1.9" sorts after "1.12".
        assertTrue(AppVersion.Companion.parse("1.13.0").compareTo(current) > 0);
        assertTrue(AppVersion.Companion.parse("1.9.9").compareTo(current) < 0);
        assertEquals(0, AppVersion.Companion.parse("1.12.1.0").compareTo(current));
        assertTrue(AppVersion.Companion.parse("1.12").compareTo(current) < 0);
    }

    @Test
    public void appInstalledIsTrackedOnceOverTwoStarts() {
        // Both starts share the stored preferences, so the second start sees that the first one
        // already counted the install.
        start();
        start();
        int installs = 0;
        for (String event : ShadowAnalytics.events) {
            if (event.equals("appInstalled")) {
                installs++;
            }
        }
        // Counting occurrences, not checking membership, is what catches the event being sent
        // twice.
        assertEquals(1, installs);
    }

    @Test
    public void createNoteWithClipDataIsRefusedWithItsDialog() {
        // A create-note action carrying clip data with an image URI, the case CreateNoteActivity
        // must refuse with a dialog.
        Intent intent = new Intent("org.chromium.arc.intent.action.CREATE_NOTE");
        intent.setClipData(ClipData.newRawUri("image", Uri.parse("content://images/1")));
        CreateNoteActivity activity = Robolectric.buildActivity(CreateNoteActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal is a DialogFragment found by its tag; it must be showing while the activity
        // stays open and starts nothing else.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("com.renreria.notes.dialog.imageAnnotation");
        assertTrue(dialog instanceof DialogFragment);
        assertTrue(((DialogFragment) dialog).getDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
