package com.renreria.notes;

import static com.renreria.notes.AccountSupport.click;
import static com.renreria.notes.AccountSupport.type;
import static com.renreria.notes.AccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renreria.nimbus.authentication.LoginActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.AccountStandIn;
import standin.StandInServer;

/** The account jobs from MainActivity, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StandInServer server;

    @Before
    public void setUp() throws ReflectiveOperationException {
        FakeAndroidKeyStore.install();
        AccountSupport.newProcess();
        server = StandInServer.start();
        server.account.register(new AccountStandIn.User("ada@example.com", "Lovelace1815", "Ada", "Lovelace", "GB"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the app as a returning user and waits for the library. */
    private static MainActivity startInLibrary() {
        AccountSupport.returningUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivityStartTest.launcherIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.id.libraryFragment, MainActivityStartTest.destination(activity));
        return activity;
    }

    /** Opens the login screen that the app asked for, as the system would. */
    private static LoginActivity openLogin(MainActivity activity, ShadowActivity.IntentForResult[] request) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        request[0] = started;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private void logIn(LoginActivity login, String email, String password) throws InterruptedException {
        View root = login.getWindow().getDecorView();
        type(root, R.id.signInEmailEt, email);
        type(root, R.id.signInPasswordEt, password);
        click(root, R.id.signInLoginBtn);
        waitFor("login answered", () -> !server.callsTo("identity/nimbus/login").isEmpty()
                && (login.isFinishing() || root.findViewById(R.id.signInLoginBtn).isEnabled()));
    }

    @Test
    public void logInFromTheDrawer() throws InterruptedException {
        MainActivity activity = startInLibrary();
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.loginItem).performClick();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        LoginActivity login = openLogin(activity, request);
        View form = login.getWindow().getDecorView();

        // A malformed email keeps the button off; a wrong password is refused with its message.
        type(form, R.id.signInEmailEt, "ada@");
        type(form, R.id.signInPasswordEt, "x");
        assertTrue(!form.findViewById(R.id.signInLoginBtn).isEnabled());
        logIn(login, "ada@example.com", "wrong");
        TextView error = form.findViewById(R.id.signInErrorTv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(!login.isFinishing());

        logIn(login, "ada@example.com", "Lovelace1815");
        assertTrue(login.isFinishing());
        assertEquals(65356, shadowOf(login).getResultCode());
        shadowOf(activity).receiveResult(request[0].intent, 65356, null);
        waitFor("logged in", () -> Boolean.TRUE.equals(activity.authenticationViewModel.getLoggedIn().getValue()));
        assertEquals("ada@example.com", activity.authenticationViewModel.getUserAccount().email);
        assertNotNull(security.prefs.EncryptedPrefsHolder.instance.prefs.getString("nimbusAccessToken ", null));
    }
}
