/*
 * Drives the semantic ink menu action end to end under Robolectric, from a one-stroke note opened
 * from the library into read mode. When logged out, the action goes through sign-in and login.
 * After login the test checks the entity tabs, the provider query recorded for the enrich-uim
 * call, and the details panel that a tapped word opens. A second test shows that the action's menu
 * item is hidden for a note in a language it does not cover. The CloudSupport rule provides the
 * server whose recorded calls the assertions read.
 */
package com.renreria.notes;

import static com.renreria.notes.AppSupport.destination;
import static com.renreria.notes.AppSupport.waitFor;
import static com.renreria.notes.CloudSupport.menu;
import static com.renreria.notes.CloudSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Semantic ink (job 28) from read mode, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SemanticInkJobsTest {
    @Rule
    public final CloudSupport cloud = new CloudSupport();

    /**
     * Reads the visible text of a view that must be a TextView; if the id names another kind of
     * view, a ClassCastException fails the test.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void entitiesOfRecognizedInkShowTheirArticle() throws Exception {
        CloudSupport.noteWithStrokes("Trip", 1);
        MainActivity activity = CloudSupport.startInLibrary();
        CloudSupport.openFirstNote(activity);
        // Logged out, semantic ink asks for the sign-in first.
        menu(activity, R.id.galdaTra);
        assertEquals(R.id.syveriaSignInFragment, destination(activity));
        // The sign-in screen's primary button leads to the login form that logIn fills in, and the
        // next assertion shows the flow lands back in read mode rather than the library.
        activity.findViewById(R.id.primaryButton).performClick();
        CloudSupport.logIn(activity, CloudSupport.EMAIL, CloudSupport.PASSWORD);
        assertEquals(R.id.readModeFragment, destination(activity));
        // The page's ink is not recognized yet: the request after the login waits for its
        // recognition work, then semantic ink finds the words.
        CloudSupport.runQueuedWork();
        TabLayout tabs = activity.findViewById(R.id.semanticTabs);
        // The tabs are filled asynchronously, so the test polls until there are exactly two: the
        // All tab and the concept tab checked below.
        waitFor("entity tabs", () -> tabs.getTabCount() == 2);
        assertEquals(activity.getString(R.string.all), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.term_concept), tabs.getTabAt(1).getText().toString());
        assertEquals("textrazor", server.callsTo("enrich-uim").get(0).query.get("provider"));

        ViewGroup page = activity.findViewById(R.id.noteView);
        // The first child of the note view is tapped as the recognized word, and idling the main
        // looper lets the details panel fill in before the screenshot and the text checks.
        page.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppSupport.shoot(activity, "semantic-ink-details");
        assertEquals("dash", text(activity, R.id.semanticDetailsTitle));
        assertEquals("dash is the subject of this en article.", text(activity, R.id.semanticDetailsAbstractText));
        assertEquals("https://en.wikipedia.org/wiki/dash", text(activity, R.id.semanticDetailsReferenceLink));
    }

    @Test
    public void languageWithoutSemanticInkOffersNone() throws Exception {
        CloudSupport.noteWithStrokes("Voyage", 1, "fr_FR");
        MainActivity activity = CloudSupport.startInLibrary();
        CloudSupport.openFirstNote(activity);
        // The note is built the same way as in the first test but with fr_FR, so only the language
        // differs; the menu item exists but is not visible.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.galdaTra).isVisible());
    }
}
