package com.renreria.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.browse.view.PageTemplateRenderer;
import app.library.SelectableListAdapter;
import app.identity.EntityId;
import app.ink.spline.Phase;
import app.ink.spline.PointerData;
import app.ink.stroke.StrokeController;
import app.sensor.StrokeSpline;
import app.tool.PenPresets;
import com.renreria.nimbus.authentication.LoginActivity;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.services.CloudSyncManager;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import document.TemplateType;
import drawing.PathRenderer;
import ink.model2.InkModel;
import notes.repository.NotesRepository;

import app.document.AppStorageProvider;
import app.document.FileStorageConstructor;
import app.document.NoteFileStorage;
import app.nimbus.NimbusSessionManager;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import standin.AccountStandIn;
import standin.StandInServer;
import org.robolectric.shadows.ShadowActivity;

/** Shared steps of the export, ink-to-text and semantic-ink tests. */
final class ExportSupport {
    static final int WIDTH = 600;
    static final int HEIGHT = 800;
    static final String EMAIL = "ada@example.com";
    static final String PASSWORD = "Lovelace1815";

    private ExportSupport() {
    }

    /**
     * A new install with its stand-in servers (see AccountSupport.freshInstall), with the note files,
     * the work, the cloud sync and the provider's folders of the app instance before it forgotten.
     */
    static StandInServer freshInstall() throws Exception {
        AccountSupport.freshInstall();
        forget(NoteFileStorage.Companion, FileStorageConstructor.INSTANCE);
        forget(WorkManagerImpl.class, "sDefaultInstance");
        forget(CloudSyncManager.class, "instance");
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        // The session's key is made here, before the app's threads (and those a test left behind)
        // could each make one at once and leave the stored keysets under the other's key.
        NimbusSessionManager.getInstance(ApplicationProvider.getApplicationContext());
        StandInServer server = StandInServer.start();
        server.account.register(new AccountStandIn.User(EMAIL, PASSWORD, "Ada", "Lovelace", "GB"));
        return server;
    }

    /** Stops the work the test left running, so none of it reaches into the next test. */
    static void stop(StandInServer server) throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(ApplicationProvider.getApplicationContext());
        workManager.cancelAllWork().getResult().get();
        WorkQuery running = WorkQuery.Builder.fromStates(Arrays.asList(WorkInfo.State.RUNNING)).build();
        for (int i = 0; i < 100 && !workManager.getWorkInfos(running).get().isEmpty(); i++) {
            Thread.sleep(50);
        }
        server.stop();
    }

    private static void forget(AppStorageProvider<?, ?> provider, Object creator) throws ReflectiveOperationException {
        forget(provider, "instance", null);
        forget(provider, "creator", creator);
    }

    private static void forget(Object owner, String name, Object value) throws ReflectiveOperationException {
        field(owner instanceof Class ? (Class<?>) owner : AppStorageProvider.class, name).set(owner instanceof Class ? null : owner, value);
    }

    private static Field field(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void forget(Class<?> type, String field) throws ReflectiveOperationException {
        forget(type, field, null);
    }

    /**
     * A note saved as the editor saves one: lined template, and on each page a few pen strokes drawn
     * through the app's own pen pipeline.
     */
    static Note noteWithStrokes(String title, int pages) throws InterruptedException {
        return noteWithStrokes(title, pages, "en_US");
    }

    /** The same in the language given, as the note's recognition language. */
    static Note noteWithStrokes(String title, int pages, String language) throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        // The native graphics look up their NIO classes once, on first use; done here on the test's
        // thread, that look-up does not race the app's image threads.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        NotesRepository repository = new NotesRepository(context);
        Note note = new Note(0L, System.currentTimeMillis(), System.currentTimeMillis(), title, false, true, null, 0,
                language, null, (float) WIDTH, (float) HEIGHT, new java.util.LinkedList<>(), 1024);
        offMain(() -> note.setId(repository.insertNote(note)));
        Bitmap template = new PageTemplateRenderer(context).createTemplateBitmap(TemplateType.LINED, null, WIDTH, HEIGHT, 0, 0, false, false);
        offMain(() -> {
            for (int page = 0; page < pages; page++) {
                InkModel model = new InkModel();
                StrokeController controller = new StrokeController(model, WIDTH, HEIGHT);
                for (int line = 0; line <= page + 1; line++) {
                    float y = 100 + 120 * line;
                    StrokeSpline stroke = new StrokeSpline(new EntityId(), penStroke(80, y, 520, y + 60), null, null, null, null, 0, 124);
                    controller.addStroke(controller.createStroke(stroke));
                }
                repository.saveNotePage(note, model, page, WIDTH, HEIGHT, true);
            }
            repository.saveTemplateBitmap(note, template);
            repository.saveNote(note, false);
        });
        return note;
    }

    /** The spline of one pen stroke from (x0, y0) to (x1, y1), as the pen pipeline builds it. */
    private static app.ink.spline.Spline penStroke(float x0, float y0, float x1, float y1) {
        PathRenderer renderer = new PathRenderer();
        renderer.applyTool(PenPresets.ballpen);
        int steps = 12;
        for (int i = 0; i <= steps; i++) {
            Phase phase = i == 0 ? Phase.BEGIN : i == steps ? Phase.END : Phase.UPDATE;
            float t = (float) i / steps;
            float wave = (float) Math.sin(t * Math.PI * 3) * 20;
            renderer.addPointerData(new PointerData(x0 + (x1 - x0) * t, y0 + (y1 - y0) * t + wave, phase, 16L * i, null, null, null, 800));
            renderer.buildPaths();
        }
        return renderer.splineBuilder.currentPath.copy();
    }

    /** Starts the app as a returning user on a device with internet, and waits for the library. */
    static MainActivity startInLibrary() {
        AccountSupport.online();
        AccountSupport.returningUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivityStartTest.launcherIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.id.libraryFragment, MainActivityStartTest.destination(activity));
        return activity;
    }

    /** Picks the item of the activity's menu, as a tap on it does. */
    static void menu(MainActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The first fragment of the type anywhere in the activity. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Logs in on the login screen that the app started, and hands its result back. */
    static void logIn(MainActivity activity) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        View form = login.getWindow().getDecorView();
        AccountSupport.type(form, R.id.signInEmailEt, EMAIL);
        AccountSupport.type(form, R.id.signInPasswordEt, PASSWORD);
        AccountSupport.click(form, R.id.signInLoginBtn);
        AccountSupport.waitFor("logged in", login::isFinishing);
        shadowOf(activity).receiveResult(started.intent, shadowOf(login).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the library's first note in read mode, as a tap on it does. */
    static void openFirstNote(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.libraryRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 1) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        waitFor("note read", () -> destination(activity) == R.id.readModeFragment
                && find(activity.getSupportFragmentManager(), ReadModeFragment.class).readModeViewModel.note.getValue() != null);
    }

    /** Selects the notes of the library's list: a long press on the first, a tap on each other. */
    static void selectNotes(MainActivity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.libraryRecyclerView);
        if (((SelectableListAdapter) list.getAdapter()).getSelection().size() == count) {
            return;
        }
        int selected = 0;
        for (int i = 0; i < list.getChildCount() && selected < count; i++) {
            View item = list.getChildAt(i);
            if (list.getChildViewHolder(item).getItemViewType() == 1) {
                if (selected++ == 0) {
                    longPress(item);
                } else {
                    tap(item);
                }
            }
        }
        assertEquals(count, ((SelectableListAdapter) list.getAdapter()).getSelection().size());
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

    /**
     * Starts the queued work, as WorkManager does once its initial delay has passed (no test
     * scheduler is served for this WorkManager), and waits until none is queued or running.
     */
    static void runQueuedWork() throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(ApplicationProvider.getApplicationContext());
        WorkQuery pending = WorkQuery.Builder.fromStates(Arrays.asList(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).build();
        List<WorkInfo> infos;
        for (int i = 0; i < 600 && !(infos = workManager.getWorkInfos(pending).get()).isEmpty(); i++) {
            for (WorkInfo info : infos) {
                if (info.getState() == WorkInfo.State.ENQUEUED) {
                    workManager.startWork(new StartStopToken(new WorkGenerationalId(info.getId().toString(), info.getGeneration())));
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
        root.dispatchTouchEvent(finger(down, down, MotionEvent.ACTION_DOWN, x, y));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        root.dispatchTouchEvent(finger(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent finger(long down, long time, int action, float x, float y) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        coords.pressure = 1;
        coords.size = 1;
        return MotionEvent.obtain(down, time, action, 1, new MotionEvent.PointerProperties[]{properties},
                new MotionEvent.PointerCoords[]{coords}, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** Room refuses the main thread, so the tests read and write the database from another one. */
    static void offMain(Runnable block) throws InterruptedException {
        Thread thread = new Thread(block);
        thread.start();
        thread.join();
    }
}
