package com.renreria.notes;

import static com.renreria.notes.AccountSupport.click;
import static com.renreria.notes.AccountSupport.type;
import static com.renreria.notes.AccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecDao;

import com.renreria.nimbus.authentication.LoginActivity;
import com.renreria.notes.services.CloudSyncManager;
import com.renreria.notes.services.forceupdate.AppNetworkMonitor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import app.document.AppStorageProvider;
import app.document.FileStorageConstructor;
import app.document.NoteFileStorage;
import app.document.NoteSyncRepository;
import app.document.RepositoryConstructor;
import app.ink.InkDocumentHelper;
import com.renreria.document.RenreriaDocument;
import com.renreria.document.RenreriaDocumentCodec;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import services.NimbusService;
import standin.StandInServer;

/** Shared steps of the sync tests: a fresh app, a login on the stand-in, running the queued work. */
final class SyncSupport {
    static final String EMAIL = "ada@example.com";
    static final String PASSWORD = "Lovelace1815";

    private SyncSupport() {
    }

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * A fresh install (see AccountSupport) whose database, files, sync services and work are its own,
     * with internet.
     */
    static void freshInstall() throws Exception {
        AccountSupport.freshInstall();
        forget(NoteSyncRepository.Companion, RepositoryConstructor.INSTANCE);
        forget(NoteFileStorage.Companion, FileStorageConstructor.INSTANCE);
        CloudSyncManager.Companion.getSyncingNoteIds().clear();
        for (Field field : new Field[] {CloudSyncManager.class.getDeclaredField("instance"), WorkManagerImpl.class.getDeclaredField("sDefaultInstance"),
                WorkManagerImpl.class.getDeclaredField("sDelegatedInstance"), AppNetworkMonitor.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        online(true);
    }

    private static void forget(AppStorageProvider<?, ?> provider, Object creator) throws ReflectiveOperationException {
        Field instance = AppStorageProvider.class.getDeclaredField("instance");
        Field factory = AppStorageProvider.class.getDeclaredField("creator");
        instance.setAccessible(true);
        factory.setAccessible(true);
        instance.set(provider, null);
        factory.set(provider, creator);
    }

    /** Gives the device's active network internet access, or takes it away. */
    static void online(boolean online) {
        ConnectivityManager connectivity = context().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Starts the app as a returning user, whom the splash sends to the library. */
    static MainActivity library() {
        AccountSupport.returningUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivityStartTest.launcherIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** Logs in from the drawer of the library. */
    static MainActivity logIn(MainActivity activity) throws InterruptedException {
        activity.getWindow().getDecorView().findViewById(R.id.loginItem).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        View form = login.getWindow().getDecorView();
        type(form, R.id.signInEmailEt, EMAIL);
        type(form, R.id.signInPasswordEt, PASSWORD);
        click(form, R.id.signInLoginBtn);
        waitFor("login answered", login::isFinishing);
        shadowOf(activity).receiveResult(request.intent, shadowOf(login).getResultCode(), null);
        waitFor("logged in", () -> Boolean.TRUE.equals(activity.authenticationViewModel.getLoggedIn().getValue()));
        return activity;
    }

    /** The fragment of the given type that the activity shows, at any depth. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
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

    /** The library's item view that shows the title. */
    static View item(MainActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.libraryRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.noteTitle);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Presses and holds the library item with the title, which selects it. */
    static void longPress(MainActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.libraryRecyclerView);
        View item = item(activity, title);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(finger(down, MotionEvent.ACTION_DOWN, x, y));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(finger(down, MotionEvent.ACTION_UP, x, y));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls the library list down and lets go, as a user asks for a refresh. The layout tells its
     * listener at the end of the spinner's animation, which Robolectric does not run: that call is
     * made here.
     */
    static SwipeRefreshLayout pullToRefresh(MainActivity activity) throws ReflectiveOperationException {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        float x = swipe.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(finger(down, MotionEvent.ACTION_DOWN, x, 10));
        for (int y = 10; y <= 610; y += 50) {
            swipe.dispatchTouchEvent(finger(down, MotionEvent.ACTION_MOVE, x, y));
        }
        swipe.dispatchTouchEvent(finger(down, MotionEvent.ACTION_UP, x, 610));
        assertTrue("refreshing", swipe.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        return swipe;
    }

    /** Hands a straight stylus stroke of ten points from (x0, y0) to (x1, y1) to the target. */
    static void stylus(Consumer<MotionEvent> target, float[] line) {
        MotionEvent.PointerProperties pointer = new MotionEvent.PointerProperties();
        pointer.toolType = MotionEvent.TOOL_TYPE_STYLUS;
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < 10; i++) {
            MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
            coords.x = line[0] + (line[2] - line[0]) * i / 9;
            coords.y = line[1] + (line[3] - line[1]) * i / 9;
            coords.pressure = 0.5f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + i * 16L, action, 1, new MotionEvent.PointerProperties[] {pointer},
                    new MotionEvent.PointerCoords[] {coords}, 0, 0, 1f, 1f, 0, 0, 0, 0);
            target.accept(event);
            event.recycle();
        }
    }

    private static MotionEvent finger(long down, int action, float x, float y) {
        MotionEvent.PointerProperties pointer = new MotionEvent.PointerProperties();
        pointer.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        coords.pressure = 1f;
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, new MotionEvent.PointerProperties[] {pointer},
                new MotionEvent.PointerCoords[] {coords}, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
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

    /**
     * Runs the queued work that is due first, as WorkManager does once its initial delay or back-off
     * has passed, which the work is made to have (work-testing, whose TestDriver does this, is not
     * served at 2.8.1); false when no work is queued. A sync asked for while another ran is asked for again after 3 s, which pass
     * first.
     */
    static boolean runNextWork() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context());
        WorkQuery queued = WorkQuery.Builder.fromStates(Collections.singletonList(WorkInfo.State.ENQUEUED)).build();
        WorkInfo next = null;
        long due = Long.MAX_VALUE;
        for (WorkInfo info : workManager.getWorkInfos(queued).get()) {
            long runTime = offMain(() -> workManager.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString()).calculateNextRunTime());
            if (runTime < due) {
                next = info;
                due = runTime;
            }
        }
        if (next == null) {
            return false;
        }
        WorkInfo started = next;
        // As if the wait had passed: the work counts as queued that much earlier.
        long early = Math.max(0, due - System.currentTimeMillis());
        offMain(() -> {
            WorkSpecDao specs = workManager.getWorkDatabase().workSpecDao();
            specs.setLastEnqueuedTime(started.getId().toString(), specs.getWorkSpec(started.getId().toString()).lastEnqueueTime - early);
            return null;
        });
        workManager.startWork(new StartStopToken(new WorkGenerationalId(started.getId().toString(), started.getGeneration())));
        waitFor("work ran: " + started.getTags(), () -> ran(workManager, started));
        return true;
    }

    /** Runs the queued work and what it unblocks, in the order it falls due, until none is left. */
    static void runQueuedWork() throws Exception {
        for (int round = 0; round < 10 && runNextWork(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor("sync chain ended", () -> !NimbusService.Companion.getInstance(context()).isSyncRunning());
    }

    /** Cancels the work left, and waits for what runs, so that none of it outlives the test. */
    static void endWork() throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context());
        workManager.cancelAllWork().getResult().get();
        WorkQuery running = WorkQuery.Builder.fromStates(Collections.singletonList(WorkInfo.State.RUNNING)).build();
        waitFor("work stopped", () -> {
            try {
                return workManager.getWorkInfos(running).get().isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Finished, or queued again for a retry. */
    private static boolean ran(WorkManagerImpl workManager, WorkInfo before) {
        try {
            WorkInfo now = workManager.getWorkInfoById(before.getId()).get();
            return now.getState().isFinished() || now.getRunAttemptCount() > before.getRunAttemptCount() && now.getState() == WorkInfo.State.ENQUEUED;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The document package with another title, as another device of the user would send it. */
    static byte[] retitled(byte[] document, String title) {
        RenreriaDocument decoded = new RenreriaDocumentCodec().decode(document);
        decoded.getCoreProperties().setTitle(title);
        return InkDocumentHelper.encodeDocument(decoded);
    }

    /** The titles of the notes the library shows. */
    static List<String> shownTitles(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.libraryRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.noteTitle);
            if (text != null) {
                titles.add(text.getText().toString());
            }
        }
        return titles;
    }

    /** Room refuses the main thread: runs the call on another one. */
    static <T> T offMain(Callable<T> call) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (error[0] != null) {
            throw error[0];
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }
}
