package com.renreria.notes;

import static com.renreria.notes.ExportSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Ink to text (job 29) from the library, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InkToTextJobsTest {
    /** What the app makes of the stand-in's reading of a page of two strokes on two lines. */
    private static final String TEXT = "dash \ndash\n";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ExportSupport.freshInstall();
    }

    @After
    public void tearDown() throws Exception {
        ExportSupport.stop(server);
    }

    private static String shownText(MainActivity activity) {
        TextView text = activity.findViewById(R.id.noteContent);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void textOfTheStrokesIsShownCopiedSharedAndRetried() throws Exception {
        ExportSupport.noteWithStrokes("Trip", 1);
        MainActivity activity = ExportSupport.startInLibrary();
        ExportSupport.selectNotes(activity, 1);
        ExportSupport.menu(activity, R.id.inkToText);
        // Logged out, the sign-in screen comes first; after the login the note's text is recognized.
        activity.findViewById(R.id.primaryButton).performClick();
        ExportSupport.logIn(activity);
        ExportSupport.runQueuedWork();
        waitFor("recognized text", () -> shownText(activity).equals(TEXT));
        assertEquals(R.id.inkToTextRecognitionFragment, ExportSupport.destination(activity));
        AccountSupport.shoot(activity, "ink-to-text");

        // Another language: recognized again in it; a failing reply offers retry, which succeeds.
        server.inkToText.failures = 1;
        RenreriaDropdownChooser languages = activity.findViewById(R.id.noteLanguageDropdown);
        languages.performClick();
        languages.alertDialog.getListView().performItemClick(null, 1, 1);
        View retry = activity.findViewById(R.id.retryButton);
        waitFor("retry offered", retry::isShown);
        retry.performClick();
        waitFor("retried", () -> !retry.isShown() && shownText(activity).equals(TEXT));
        List<StandInServer.Call> recognitions = server.callsTo("enrich-wdf");
        assertEquals("de_DE", recognitions.get(recognitions.size() - 1).query.get("locale"));

        activity.findViewById(R.id.primaryButton).performClick();
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.secondaryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ExportSupport.destination(activity) != R.id.inkToTextRecognitionFragment);
    }
}
