package com.renreria.notes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.document.AppStorageProvider;
import app.nimbus.NimbusSessionManager;
import app.nimbus.SessionManagerConstructor;
import kotlin.jvm.functions.Function1;
import security.prefs.EncryptedPrefsHolder;
import security.prefs.SyncPrefs;
import services.NimbusService;
import session.AuthManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * What the tests of the app's screens share: the app's preferences, a new process, waiting, the
 * database off the main thread, fragments and dialogs shown, touches, screenshots.
 */
final class AppSupport {
    private AppSupport() {
    }

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    static SharedPreferences prefs() {
        return context().getSharedPreferences(context().getPackageName() + ".pref", Context.MODE_PRIVATE);
    }

    /** A returning user, whom the splash sends to the library. */
    static void returningUser() {
        prefs().edit().putBoolean("keyOnBoardingCompleted", true).putBoolean("keyAnalyticsSeen", true)
                .putBoolean("keyWhatsNewSeen1.12", true).commit();
    }

    /**
     * The session and the cloud service live in static fields that outlast a test under Robolectric;
     * this forgets them, as a new process would, so the next start reads the session from the
     * preferences again (a test class that logged in leaves the next one logged out). The view model
     * factory's shared instance, which keeps an earlier test's application, goes too, so view models
     * write this test's preferences.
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

    /** Forgets a shared instance, so the next use builds it again with the creator. */
    static <T> void renew(AppStorageProvider<T, Context> holder, Function1<? super Context, ? extends T> creator)
            throws ReflectiveOperationException {
        Field instance = AppStorageProvider.class.getDeclaredField("instance");
        Field creatorField = AppStorageProvider.class.getDeclaredField("creator");
        instance.setAccessible(true);
        creatorField.setAccessible(true);
        instance.set(holder, null);
        creatorField.set(holder, creator);
    }

    /** Lets the main looper run for half a second of its clock. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Lets the app run until the condition holds, for up to a minute of the app's clock: the main
     * looper's clock moves on by a tenth of a second a step, so delayed work comes due.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Room refuses the main thread: runs the call on another one and hands back its result. */
    static <T> T offMain(Callable<T> call) {
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                result[0] = call.call();
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (error[0] instanceof Error) {
            throw (Error) error[0];
        } else if (error[0] instanceof RuntimeException) {
            throw (RuntimeException) error[0];
        } else if (error[0] != null) {
            throw new IllegalStateException(error[0]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /**
     * Robolectric's native graphics look their Java classes up on first use, on the thread they are
     * on: done on the test's thread, that look-up does not race the app's image threads, and a worker
     * thread (the thumbnails') can decode a file.
     */
    static void warmUpGraphics() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsToBuffer(ByteBuffer.allocate(16));
        File probe = new File(context().getCacheDir(), "probe.png");
        try (FileOutputStream out = new FileOutputStream(probe)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BitmapFactory.decodeFile(probe.getPath());
    }

    /** The first fragment of the type that the activity shows, at any depth. */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            fragments.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The screen shown in the innermost navigation host (the library's screens sit in one). */
    static int destination(MainActivity activity) {
        int id = MainActivityStartTest.destination(activity);
        for (FragmentManager manager = activity.getSupportFragmentManager(); manager != null; ) {
            Fragment host = manager.getPrimaryNavigationFragment();
            if (host instanceof NavHostFragment) {
                id = ((NavHostFragment) host).getNavController().getCurrentDestination().getId();
            }
            manager = host == null ? null : host.getChildFragmentManager();
        }
        return id;
    }

    /** The dialog fragment shown under the tag, by the activity or any of its fragments. */
    static DialogFragment dialog(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        List<FragmentManager> managers = new ArrayList<>(Collections.singletonList(activity.getSupportFragmentManager()));
        for (int i = 0; i < managers.size(); i++) {
            Fragment found = managers.get(i).findFragmentByTag(tag);
            if (found instanceof DialogFragment) {
                return (DialogFragment) found;
            }
            for (Fragment fragment : managers.get(i).getFragments()) {
                managers.add(fragment.getChildFragmentManager());
            }
        }
        return null;
    }

    /** Answers the dialog shown under the tag: types the text, if any, and presses the button. */
    static void answer(FragmentActivity activity, String tag, String text, int button) {
        AlertDialog alert = (AlertDialog) dialog(activity, tag).getDialog();
        if (text != null) {
            ((EditText) alert.findViewById(R.id.inputDialogEditText)).setText(text);
        }
        alert.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("enabled: " + root.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks the shown boxes of the first run's terms and agrees. */
    static void acceptTerms(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        for (int box : new int[] {R.id.termsCheckBox, R.id.privacyPolicyCheckBox}) {
            if (root.findViewById(box).isShown()) {
                root.findViewById(box).performClick();
            }
        }
        root.findViewById(R.id.agreeButton).performClick();
        idle();
    }

    /** The library's item view that shows the note or topic with this title. */
    static View item(MainActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.libraryRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[] {R.id.noteTitle, R.id.topicTitle}) {
                TextView text = list.getChildAt(i).findViewById(id);
                if (text != null && title.contentEquals(text.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no item shows " + title);
    }

    /** Holds a finger on the library's note or topic with this title, which selects it. */
    static void longPress(MainActivity activity, String title) {
        longPress(item(activity, title));
    }

    /** A press held past the long-press time, then lifted. */
    static void longPress(View view) {
        touch(view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    static void tap(View view) {
        touch(view, 50);
    }

    private static void touch(View view, long holdMillis) {
        int[] at = new int[2];
        View root = view.getRootView();
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(finger(down, MotionEvent.ACTION_DOWN, x, y));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        root.dispatchTouchEvent(finger(down, MotionEvent.ACTION_UP, x, y));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's touch screen event, now, of the gesture that went down at the given time. */
    static MotionEvent finger(long down, int action, float x, float y) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        coords.pressure = 1;
        coords.size = 1;
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, new MotionEvent.PointerProperties[] {properties},
                new MotionEvent.PointerCoords[] {coords}, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** Saves the activity's window as target/test-screens/name.png. */
    static void shoot(Activity activity, String name) throws IOException {
        shoot(activity.getWindow().getDecorView(), name);
    }

    /** Saves a window's view (an activity's or a dialog's) as target/test-screens/name.png. */
    static void shoot(View root, String name) throws IOException {
        shoot(root, new File("target/test-screens", name + ".png"));
    }

    /** Saves the view as a PNG file once the main looper has run for half a second. */
    static void shoot(View root, File file) throws IOException {
        idle();
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
