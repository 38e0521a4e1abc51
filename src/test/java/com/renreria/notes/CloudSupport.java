package com.renreria.notes;

import static com.renreria.notes.AppSupport.click;
import static com.renreria.notes.AppSupport.context;
import static com.renreria.notes.AppSupport.destination;
import static com.renreria.notes.AppSupport.find;
import static com.renreria.notes.AppSupport.finger;
import static com.renreria.notes.AppSupport.offMain;
import static com.renreria.notes.AppSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecDao;

import app.browse.view.PageTemplateRenderer;
import app.canvas.CanvasViewModel;
import app.document.FileStorageConstructor;
import app.document.NoteDocumentFactory;
import app.document.NoteFileStorage;
import app.document.NoteSyncRepository;
import app.document.RepositoryConstructor;
import app.identity.EntityId;
import app.ink.InkDocumentHelper;
import app.ink.spline.Phase;
import app.ink.spline.PointerData;
import app.ink.stroke.StrokeController;
import app.library.SelectableListAdapter;
import app.nimbus.NimbusSessionManager;
import app.sensor.StrokeSpline;
import app.tool.PenPresets;
import com.renreria.document.RenreriaDocument;
import com.renreria.document.RenreriaDocumentCodec;
import com.renreria.nimbus.authentication.LoginActivity;
import com.renreria.notes.core.db.RenreriaNotesDatabase;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import com.renreria.notes.services.CloudSyncManager;
import com.renreria.notes.services.forceupdate.AppNetworkMonitor;
import document.TemplateType;
import drawing.PathRenderer;
import ink.model2.InkModel;
import notes.repository.NotesRepository;
import services.NimbusService;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.AccountStandIn;
import standin.StandInServer;

/**
 * What the cloud tests (account, sync, export, ink to text, semantic ink) share: a fresh install
 * with its stand-in servers (as a rule of the test class), the login on them, notes made as the app
 * makes them, the queued work.
 */
final class CloudSupport extends ExternalResource {
    static final String EMAIL = "ada@example.com";
    static final String PASSWORD = "Lovelace1815";
    static final int WIDTH = 600;
    static final int HEIGHT = 800;
    /** The stand-in servers of the running test. */
    static StandInServer server;

    @Override
    protected void before() throws Exception {
        freshInstall();
    }

    @Override
    protected void after() {
        try {
            stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A fresh install with internet and its stand-in servers, on which Ada has an account: no
     * session is stored, no note, file or work is kept, the key store's keys are new (see
     * FakeAndroidKeyStore) and the app's shared instances are forgotten.
     */
    private static void freshInstall() throws Exception {
        FakeAndroidKeyStore.install();
        Context context = context();
        context.getSharedPreferences(context.getPackageName() + "encrypted.user.pref.sync", Context.MODE_PRIVATE).edit().clear().commit();
        WorkManager.getInstance(context).cancelAllWork().getResult().get();
        RenreriaNotesDatabase.instance = null;
        AppSupport.newProcess();
        AppSupport.renew(NoteSyncRepository.Companion, RepositoryConstructor.INSTANCE);
        AppSupport.renew(NoteFileStorage.Companion, FileStorageConstructor.INSTANCE);
        CloudSyncManager.Companion.getSyncingNoteIds().clear();
        for (Field field : new Field[] {CloudSyncManager.class.getDeclaredField("instance"), WorkManagerImpl.class.getDeclaredField("sDefaultInstance"),
                WorkManagerImpl.class.getDeclaredField("sDelegatedInstance"), AppNetworkMonitor.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        Field providers = FileProvider.class.getDeclaredField("sCache");
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).clear();
        online(true);
        // The session's key is made here, before the app's threads (and those a test left behind)
        // could each make one at once and leave the stored keysets under the other's key.
        NimbusSessionManager.getInstance(context);
        server = StandInServer.start();
        server.account.register(new AccountStandIn.User(EMAIL, PASSWORD, "Ada", "Lovelace", "GB"));
    }

    /**
     * Cancels the work left and waits for what runs, so that none of it outlives the test, stops the
     * servers and forgets the session: the next test class starts logged out.
     */
    private static void stop() throws Exception {
        WorkManagerImpl.getInstance(context()).cancelAllWork().getResult().get();
        waitFor("work stopped", CloudSupport::noWorkRuns);
        server.stop();
        AppSupport.newProcess();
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

    /** Starts the app as a returning user and waits for the library. */
    static MainActivity startInLibrary() {
        AppSupport.returningUser();
        MainActivity activity = MainActivityStartTest.start();
        assertEquals(R.id.libraryFragment, MainActivityStartTest.destination(activity));
        return activity;
    }

    /** Picks the item of the activity's menu, as a tap on it does. */
    static void menu(MainActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the login screen the app asked for, as the system would. */
    static LoginActivity openLogin(MainActivity activity, ShadowActivity.IntentForResult[] request) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        request[0] = started;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Types the email and password on the login screen and waits for the server's answer. */
    static void submitLogin(LoginActivity login, String email, String password) throws InterruptedException {
        View root = login.getWindow().getDecorView();
        int before = server.callsTo("identity/nimbus/login").size();
        type(root, R.id.signInEmailEt, email);
        type(root, R.id.signInPasswordEt, password);
        click(root, R.id.signInLoginBtn);
        waitFor("login answered", () -> server.callsTo("identity/nimbus/login").size() > before
                && (login.isFinishing() || root.findViewById(R.id.signInLoginBtn).isEnabled()));
    }

    /** Hands the login screen's result back to the app, as the system does when it closes. */
    static void returnResult(MainActivity activity, LoginActivity login, ShadowActivity.IntentForResult request)
            throws InterruptedException {
        assertTrue(login.isFinishing());
        assertEquals(65356, shadowOf(login).getResultCode());
        shadowOf(activity).receiveResult(request.intent, 65356, null);
        waitFor("logged in", () -> Boolean.TRUE.equals(activity.authenticationViewModel.getLoggedIn().getValue()));
    }

    /** Logs in on the login screen that the app started. */
    static void logIn(MainActivity activity, String email, String password) throws InterruptedException {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        LoginActivity login = openLogin(activity, request);
        submitLogin(login, email, password);
        returnResult(activity, login, request[0]);
    }

    /** Login item of the library's drawer, then email and password on the login screen. */
    static MainActivity logInFromDrawer(MainActivity activity, String email, String password) throws InterruptedException {
        activity.getWindow().getDecorView().findViewById(R.id.loginItem).performClick();
        logIn(activity, email, password);
        return activity;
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
    static List<View> shown(Activity activity, String text) {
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

    /**
     * A note with one page on a template, kept as the editor keeps a new one, with the straight
     * strokes {x0, y0, x1, y1} drawn with the stylus on the app's canvas model.
     */
    static Note note(String title, float[]... strokes) {
        NotesRepository notes = new NotesRepository(context());
        Note note = new Note(0L, System.currentTimeMillis(), System.currentTimeMillis(), title, false, true, null, 0, "en_US", null, 800f, 1200f, new LinkedList<>(), 1024);
        InkModel page = NoteDocumentFactory.createNoteDocument(note, context(), true);
        CanvasViewModel canvas = new CanvasViewModel();
        canvas.loadInkModel(page, 800, 1200, true, false);
        for (float[] stroke : strokes) {
            stylus(canvas.pointerListener::dispatchTouchEvent, stroke);
        }
        return offMain(() -> {
            note.setId(notes.insertNote(note));
            note.addNewPage(0, notes);
            notes.saveInkModel(note, page, 0, null);
            notes.saveTemplateBitmap(note, Bitmap.createBitmap(80, 120, Bitmap.Config.ARGB_8888));
            notes.saveNote(note, false);
            return note;
        });
    }

    /** Hands a straight stylus stroke of ten points from (x0, y0) to (x1, y1) to the target. */
    private static void stylus(Consumer<MotionEvent> target, float[] line) {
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

    /**
     * A note saved as the editor saves one: lined template, and on each page a few pen strokes drawn
     * through the app's own pen pipeline.
     */
    static Note noteWithStrokes(String title, int pages) throws IOException {
        return noteWithStrokes(title, pages, "en_US");
    }

    /** The same in the language given, as the note's recognition language. */
    static Note noteWithStrokes(String title, int pages, String language) throws IOException {
        AppSupport.warmUpGraphics();
        NotesRepository repository = new NotesRepository(context());
        Note note = new Note(0L, System.currentTimeMillis(), System.currentTimeMillis(), title, false, true, null, 0,
                language, null, (float) WIDTH, (float) HEIGHT, new LinkedList<>(), 1024);
        note.setId(offMain(() -> repository.insertNote(note)));
        Bitmap template = new PageTemplateRenderer(context()).createTemplateBitmap(TemplateType.LINED, null, WIDTH, HEIGHT, 0, 0, false, false);
        return offMain(() -> {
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
            return note;
        });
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
                && find(activity, ReadModeFragment.class).readModeViewModel.note.getValue() != null);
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
                    AppSupport.longPress(item);
                } else {
                    AppSupport.tap(item);
                }
            }
        }
        assertEquals(count, ((SelectableListAdapter) list.getAdapter()).getSelection().size());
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

    /** The document package with another title, as another device of the user would send it. */
    static byte[] retitled(byte[] document, String title) {
        RenreriaDocument decoded = new RenreriaDocumentCodec().decode(document);
        decoded.getCoreProperties().setTitle(title);
        return InkDocumentHelper.encodeDocument(decoded);
    }

    /**
     * Runs the queued work that is due first, as WorkManager does once its initial delay or back-off
     * has passed, which the work is made to have (work-testing, whose TestDriver does this, is not
     * served at 2.8.1); false when no work is queued. A sync asked for while another ran is asked for
     * again after 3 s, which pass first.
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

    /**
     * Runs the queued work and what it unblocks, in the order it falls due, until none is left, and
     * waits for the sync and the work that WorkManager started itself to end.
     */
    static void runQueuedWork() throws Exception {
        for (int round = 0; round < 10 && runNextWork(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor("sync chain ended", () -> !NimbusService.Companion.getInstance(context()).isSyncRunning() && noWorkRuns());
    }

    private static boolean noWorkRuns() {
        WorkQuery running = WorkQuery.Builder.fromStates(Collections.singletonList(WorkInfo.State.RUNNING)).build();
        try {
            return WorkManagerImpl.getInstance(context()).getWorkInfos(running).get().isEmpty();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
}
