/*
 * Exercises the settings flows of MainActivity under Robolectric on a landscape tablet
 * configuration, with one test switched to a phone configuration. Before each test, setUp installs
 * the keystore fake, starts a fresh process, clears captured analytics events and sets up a
 * returning user. Every test then opens Settings from the library panel and walks rows found by
 * their tag. Assertions compare navigation destinations, stored preferences, started view intents
 * and the analytics events captured by the shadow shared with MainActivityStartTest. The helpers
 * idle the main thread after clicks so that fragment transactions and dialogs settle before
 * anything is checked.
 */
package com.renreria.notes;

import static com.renreria.notes.AppSupport.destination;
import static com.renreria.notes.AppSupport.find;
import static com.renreria.notes.AppSupport.idle;
import static com.renreria.notes.AppSupport.prefs;
import static com.renreria.notes.AppSupport.shoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.renreria.notes.settings.views.AboutFragment;
import com.renreria.notes.settings.views.OtherProductsFragment;
import com.renreria.notes.uicommon.dialog.InputDialogFragment;
import com.renreria.notes.settings.views.TermsOfUseFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.document.FeatureFlags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 41-46: the settings menu and each of its screens, from MainActivity's library. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = MainActivityStartTest.ShadowAnalytics.class,
        instrumentedPackages = "com.microsoft.appcenter.analytics")
public class SettingsJobsTest {
    /**
     * Set by openSettings, and every helper below reads it, so openSettings must run first in each
     * test.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        FakeAndroidKeyStore.install();
        AppSupport.newProcess();
        // The captured events live in a static list reached through the class, so without this
        // clear they would carry over from earlier tests.
        MainActivityStartTest.ShadowAnalytics.events.clear();
        AppSupport.returningUser();
    }

    /** Starts as a returning user and taps Settings in the library's navigation panel. */
    private void openSettings() {
        activity = MainActivityStartTest.start();
        activity.findViewById(R.id.settingsItem).performClick();
        idle();
    }

    /** The settings row that SettingsAdapter tagged with the row's id, or null when it is not shown. */
    private View row(int id) {
        // Idles first so that a row added or removed by the last click is in the hierarchy before
        // the lookup. The int id is boxed to an Integer and matched with equals, so the adapter
        // must tag rows with the same id value.
        idle();
        return activity.findViewById(R.id.settingsRecyclerView).findViewWithTag(id);
    }

    /** Taps a row of the settings menu and lets its screen open. */
    private void open(int rowId) {
        row(rowId).performClick();
        idle();
    }

    private void back() {
        // Goes through the dispatcher so the registered back callbacks and navigation handle it,
        // returning to the settings menu before the next row is opened.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    @Test
    public void eachSettingsRowOpensItsScreen() throws IOException {
        openSettings();
        shoot(activity, "settings-0-menu");
        // Each pair is a menu row id and the destination it must open; ids are compared by
        // resource entry name so a failure prints readable names rather than integers.
        int[][] rows = {
                {R.id.settings_general, R.id.syveriaSettingFragment},
                {R.id.settings_input, R.id.inputSettingsFragment},
                {R.id.settings_templates, R.id.templateSettingsFragment},
                {R.id.settings_products, R.id.otherProducts},
                {R.id.settings_support, R.id.supportFragment},
                {R.id.settings_about, R.id.aboutFragment},
        };
        for (int[] rowAndScreen : rows) {
            open(rowAndScreen[0]);
            assertEquals(activity.getResources().getResourceEntryName(rowAndScreen[1]),
                    activity.getResources().getResourceEntryName(destination(activity)));
            shoot(activity, "settings-" + activity.getResources().getResourceEntryName(rowAndScreen[1]));
            // Returning to the menu after each screen is needed because row() searches only the
            // settings recycler view.
            back();
        }
        // Without the unlock tested further down, the QA row is not in the menu.
        assertNull(row(R.id.settings_qa));
    }

    /** Opens the dropdown of a settings row and taps the item at the given position. */
    private void choose(int rowId, int position) {
        row(rowId).findViewById(R.id.buttonEntryDropdown).performClick();
        // The dropdown opens an AlertDialog list, and performItemClick receives the position as
        // both position and id; for example, position 6 on the primary button stores the action
        // checked later.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, position, position);
        idle();
    }

    private String dropdownText(int rowId) {
        return ((TextView) row(rowId).findViewById(R.id.buttonEntryDropdown)).getText().toString();
    }

    @Test
    public void fingerInputToggleIsStoredAndPenRowsStayHiddenOnATablet() {
        openSettings();
        open(R.id.settings_input);

        row(R.id.input_finger).findViewById(R.id.settingsEntrySwitch).performClick();
        // The switch writes at once, and the lookup's default of true means this passes only if
        // false was actually stored.
        assertFalse(prefs().getBoolean("keyEnableFingerInput", true));
        // Under the tablet qualifiers none of the three pen rows is shown, so row() returns null
        // for each.
        for (int penRow : new int[] {R.id.input_battery_level, R.id.stylus_input_primary_btn, R.id.stylus_input_secondary_btn}) {
            assertNull(row(penRow));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xhdpi")
    public void stylusButtonActionsAreChosenFromTheirDropdownsOnAPhone() throws IOException {
        openSettings();
        open(R.id.settings_input);
        // Under the phone qualifiers the battery row is present and its value text reads 85%.
        assertEquals("85%", ((TextView) row(R.id.input_battery_level).findViewById(R.id.textValue)).getText().toString());

        choose(R.id.stylus_input_primary_btn, 6);
        choose(R.id.stylus_input_secondary_btn, 1);
        shoot(activity, "settings-input-phone");
        // Stored values are tip names while the dropdowns show action labels: position 6 stores
        // ImageImportTip and later reads as eraser, and position 1 stores InkToTextTip and reads
        // as redo.
        assertEquals("ImageImportTip", prefs().getString("keyStylusPrimaryButtonAction", null));
        assertEquals("InkToTextTip", prefs().getString("keyStylusSecondaryButtonAction", null));
        // Reopened, each dropdown shows the action chosen.
        back();
        open(R.id.settings_input);
        assertEquals(activity.getString(R.string.eraser), dropdownText(R.id.stylus_input_primary_btn));
        assertEquals(activity.getString(R.string.redo), dropdownText(R.id.stylus_input_secondary_btn));
    }

    @Test
    public void supportRowsTrackTheirEventsAndOpenTheirPages() {
        // Committed before the activity starts, so the support screen includes the semantic ink
        // row that the third entry below relies on.
        prefs().edit().putBoolean("keyIsGaldaTraSupported", true).commit();
        openSettings();
        open(R.id.settings_support);
        // Each entry holds the URL that the row's view intent must carry, plus that row's own
        // analytics event, or null when the row sends only the generic one; entries match ids by
        // index.
        String[][] rows = {
                {"https://vendor.example/support", null},
                {"https://survey.quantilope.com/ACCOUNT_ID/FEEDBACK_SURVEY_ID/FEEDBACK_LINK_ID", "Support Feedback Pressed"},
                {"https://survey.quantilope.com/ACCOUNT_ID/SEMANTIC_INK_SURVEY_ID/SEMANTIC_INK_LINK_ID", "Support Semantic Ink Pressed"},
        };
        int[] ids = {R.id.support_customer, R.id.support_feedback, R.id.support_semantic_ink};
        for (int i = 0; i < ids.length; i++) {
            List<String> events = MainActivityStartTest.ShadowAnalytics.events;
            events.clear();
            row(ids[i]).performClick();

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(rows[i][0], started.getDataString());
            // Order matters: a row's own event is recorded before Support Clicked, for example
            // Support Feedback Pressed and then Support Clicked.
            assertEquals(rows[i][1] == null ? Arrays.asList("Support Clicked") : Arrays.asList(rows[i][1], "Support Clicked"), events);
        }
    }

    @Test
    public void aboutOpensTermsAndPrivacyAndStoresTheAnalyticsChoice() {
        openSettings();
        open(R.id.settings_about);

        activity.findViewById(R.id.aboutTermsOfUse).performClick();
        idle();
        // Terms and privacy open the same fragment, told apart only by its is_privacy argument.
        assertFalse(find(activity, TermsOfUseFragment.class).requireArguments().getBoolean("is_privacy"));
        back();
        activity.findViewById(R.id.aboutPrivacyPolicy).performClick();
        idle();
        assertTrue(find(activity, TermsOfUseFragment.class).requireArguments().getBoolean("is_privacy"));
        back();
        activity.findViewById(R.id.aboutExperienceProgram).performClick();
        idle();
        assertEquals(R.id.googleAnalytics, destination(activity));
        activity.findViewById(R.id.googleAnalyticsSwitch).performClick();
        // The default of false in the lookup proves that the switch stored true.
        assertTrue(prefs().getBoolean("keyGoogleAnalyticsEnabled", false));
    }

    @Test
    public void otherProductsShowsItsPage() {
        openSettings();
        open(R.id.settings_products);

        View page = find(activity, OtherProductsFragment.class).requireView();
        // isShown needs the child and all its ancestors to be visible and attached, so this fails
        // if the page is attached but hidden.
        assertTrue(((ViewGroup) page).getChildAt(0).isShown());
    }

    /** Five taps on the version reveal the unlock; five on the title then open its dialog. */
    private InputDialogFragment openUnlockDialog() {
        openSettings();
        open(R.id.settings_about);
        // All ten clicks run without idling between them: the version taps first, then the title
        // taps. The dialog is then looked up by tag in AboutFragment's child fragment manager, and
        // the lookup yields null if it never opened.
        for (int view : new int[] {R.id.aboutVersion, R.id.aboutTitle}) {
            for (int tap = 0; tap < 5; tap++) {
                activity.findViewById(view).performClick();
            }
        }
        idle();
        return (InputDialogFragment) find(activity, AboutFragment.class)
                .getChildFragmentManager().findFragmentByTag("com.renreria.notes.developer.options");
    }

    @Test
    public void developerOptionsUnlockShowsTheirRowAndSwitchesFeatureFlags() throws IOException {
        InputDialogFragment unlock = openUnlockDialog();
        AlertDialog dialog = (AlertDialog) unlock.requireDialog();
        // Before any text is entered, the positive button is disabled.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        unlock.inputField.setText("qa");
        shoot(dialog.getWindow().getDecorView(), "settings-developerUnlock");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs().getBoolean("keySetDevOptionsEnabled", false));

        back();
        // After the unlock, back returns to the menu, where the QA row can now be found and
        // opened.
        open(R.id.settings_qa);
        assertEquals(R.id.QAFragment, destination(activity));
        // The flag's starting value is read first so the test holds whichever state it begins in:
        // one click on devLasso must invert it.
        boolean lasso = FeatureFlags.isEnabled("lasso");
        activity.findViewById(R.id.devLasso).performClick();
        assertEquals(!lasso, FeatureFlags.isEnabled("lasso"));
        shoot(activity, "settings-developerOptions");
    }

    @Test
    public void developerOptionsDialogCancelsWithoutUnlocking() {
        InputDialogFragment unlock = openUnlockDialog();
        unlock.inputField.setText("qa");
        ((AlertDialog) unlock.requireDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        assertFalse(unlock.isAdded());
        assertFalse(prefs().getBoolean("keySetDevOptionsEnabled", false));
    }
}
