/*
 * Runs the ink-to-text job from the library under Robolectric. It seeds a note with strokes,
 * selects it, runs the menu command, gets through the sign-in screen and waits for the recognized
 * text. It then sets the shared server to fail one recognition, picks a second language, and
 * retries. It checks the locale sent on the last recognition call, then checks that share and copy
 * hand out that same text.
 */
package com.renreria.notes;

import static com.renreria.notes.AppSupport.destination;
import static com.renreria.notes.AppSupport.waitFor;
import static com.renreria.notes.CloudSupport.menu;
import static com.renreria.notes.CloudSupport.server;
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

import org.junit.Rule;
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

    /**
     * JUnit needs a rule to be a public field; it wraps every test in this class.
     */
    @Rule
    public final CloudSupport cloud = new CloudSupport();

    /**
     * Returns an empty string while the view is absent, so the waits below keep polling instead of
     * failing on null.
     */
    private static String shownText(MainActivity activity) {
        TextView text = activity.findViewById(R.id.noteContent);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void textOfTheStrokesIsShownCopiedSharedAndRetried() throws Exception {
        CloudSupport.noteWithStrokes("Trip", 1);
        MainActivity activity = CloudSupport.startInLibrary();
        CloudSupport.selectNotes(activity, 1);
        menu(activity, R.id.inkToText);
        // Logged out, the sign-in screen comes first; after the login the note's text is recognized.
        activity.findViewById(R.id.primaryButton).performClick();
        CloudSupport.logIn(activity, CloudSupport.EMAIL, CloudSupport.PASSWORD);
        CloudSupport.runQueuedWork();
        // The match is exact, so the trailing space and newlines in TEXT must be reproduced.
        waitFor("recognized text", () -> shownText(activity).equals(TEXT));
        // The recognition screen is still current after the login detour.
        assertEquals(R.id.inkToTextRecognitionFragment, destination(activity));
        AppSupport.shoot(activity, "ink-to-text");

        // Another language: recognized again in it; a failing reply offers retry, which succeeds.
        server.inkToText.failures = 1;
        // Before a pick the chooser shows, so that a tap reaches it.
        RenreriaDropdownChooser languages = activity.findViewById(R.id.noteLanguageDropdown);
        // The tap opens the chooser's dialog, whose list view the next line uses.
        AppSupport.tap(languages);
        // Position 1 and id 1 pick the second language in the list; the locale assertion below
        // expects de_DE from this pick.
        languages.alertDialog.getListView().performItemClick(null, 1, 1);
        View retry = activity.findViewById(R.id.retryButton);
        // isShown is true only while the button and all its ancestors are visible.
        waitFor("retry offered", retry::isShown);
        retry.performClick();
        // Both conditions are needed: the retry button goes away and the recognized text comes
        // back.
        waitFor("retried", () -> !retry.isShown() && shownText(activity).equals(TEXT));
        // The last recorded call is taken as the retried request, so its locale shows which
        // language was picked.
        List<StandInServer.Call> recognitions = server.callsTo("enrich-wdf");
        assertEquals("de_DE", recognitions.get(recognitions.size() - 1).query.get("locale"));

        // The primary button now shares, and the shadow application records the chooser it starts.
        activity.findViewById(R.id.primaryButton).performClick();
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        // A chooser carries the real intent in EXTRA_INTENT, so the SEND intent is unwrapped from
        // it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.secondaryButton).performClick();
        // Runs work posted to the main looper so that the clip is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After copying, the recognition screen is left.
        assertTrue(destination(activity) != R.id.inkToTextRecognitionFragment);
    }
}
