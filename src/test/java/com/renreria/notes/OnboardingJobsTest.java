/*
 * Walks the first run on a landscape tablet configuration with native graphics: the terms screen,
 * the onboarding pager and the what's-new notice, each reached by starting MainActivity. The page
 * helper finds the current page of a host's ViewPager2 by the fragment tag "f" plus its position
 * and returns that page's template layout, whose buttons the tests press. Each step clicks, idles
 * the looper so page changes settle, then checks the pager index, a stored preference or the
 * navigation destination, and several steps save screenshots. Preferences written in one test are
 * reset by AppSupport.newProcess in setUp before the next.
 */
package com.renreria.notes;

import static com.renreria.notes.AppSupport.acceptTerms;
import static com.renreria.notes.AppSupport.find;
import static com.renreria.notes.AppSupport.idle;
import static com.renreria.notes.AppSupport.prefs;
import static com.renreria.notes.AppSupport.shoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager2.widget.ViewPager2;

import com.renreria.nimbus.authentication.LoginActivity;
import com.renreria.notes.onboarding.WhatsNewFragment;
import com.renreria.notes.onboarding.fte.views.OnBoardingPagesFragment;
import com.renreria.notes.uicommon.views.RenreriaTemplateLayout;
import com.renreria.notes.uicommon.views.SyveriaLoginLayout;

import java.io.IOException;

import androidx.fragment.app.Fragment;

import app.syveria.OnBoardingPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 6-8: the first run's terms and pages, and the what's-new notice, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OnboardingJobsTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        FakeAndroidKeyStore.install();
        AppSupport.newProcess();
    }

    private static RenreriaTemplateLayout page(Fragment host) {
        ViewPager2 pager = host.requireView().findViewById(R.id.onBoardingPager);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // equals the position with default ids; the cast fails if the current page is some other
        // fragment type.
        Fragment page = host.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        return ((OnBoardingPageFragment) page).getTemplateLayout();
    }

    private static int pageIndex(Fragment host) {
        return ((ViewPager2) host.requireView().findViewById(R.id.onBoardingPager)).getCurrentItem();
    }

    @Test
    public void termsWithBothBoxesStoreAcceptanceAndOpenThePages() {
        MainActivity activity = MainActivityStartTest.start();
        acceptTerms(activity);

        // Ticking both boxes stores two separate acceptance keys, and the pager then opens on its
        // first page.
        assertTrue(prefs().getBoolean("keyEulaAccepted", false));
        assertTrue(prefs().getBoolean("keyPrivacyAccepted", false));
        assertEquals(0, pageIndex(find(activity, OnBoardingPagesFragment.class)));
    }

    @Test
    public void termsAloneLeavePrivacyUnaccepted() {
        View root = MainActivityStartTest.start().getWindow().getDecorView();
        root.findViewById(R.id.termsCheckBox).performClick();
        root.findViewById(R.id.agreeButton).performClick();
        assertTrue(prefs().getBoolean("keyEulaAccepted", false));
        // The default here is true, so the assert passes only if the key was actually stored as
        // false.
        assertFalse(prefs().getBoolean("keyPrivacyAccepted", true));
    }

    @Test
    public void firstRunWalksEveryPageToTheLibrary() throws IOException {
        MainActivity activity = MainActivityStartTest.start();
        acceptTerms(activity);
        OnBoardingPagesFragment pages = find(activity, OnBoardingPagesFragment.class);

        shoot(activity, "onboarding-0-welcome");
        // Each primary button press moves the pager one page on; idle lets the move finish before
        // the index is read.
        page(pages).getPrimaryButton().performClick();
        idle();
        assertEquals(1, pageIndex(pages));
        // Ink to text: the chosen language is stored.
        page(pages).getDropdownButton().performClick();
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks position 1 of the language dialog; the stored value must equal the adapter's text
        // at that same position.
        languages.performItemClick(null, 1, 1);
        idle();
        String language = languages.getAdapter().getItem(1).toString();
        assertEquals(language, prefs().getString("keyInkToTextRecognitionLanguage", null));
        shoot(activity, "onboarding-1-inkToText");
        page(pages).getPrimaryButton().performClick();
        idle();
        assertEquals(2, pageIndex(pages));
        shoot(activity, "onboarding-2-semanticInk");
        page(pages).getPrimaryButton().performClick();
        idle();
        // The account page: its login opens LoginActivity; "Not now" goes on.
        assertEquals(3, pageIndex(pages));
        shoot(activity, "onboarding-3-account");
        SyveriaLoginLayout login = pages.requireView().findViewById(R.id.syveriaPlusOnBoardingView);
        login.getPrimaryButton().performClick();
        // getNextStartedActivity returns the intent the login button fired, so the test checks
        // LoginActivity was asked for without leaving this activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The text button skips login and moves the pager on to page 4.
        login.getTextButton().performClick();
        idle();
        assertEquals(4, pageIndex(pages));
        // The experience program: its box stores the consent.
        assertTrue(prefs().getBoolean("keyGoogleAnalyticsEnabled", false));
        page(pages).getDescriptionCheckbox().performClick();
        assertFalse(prefs().getBoolean("keyGoogleAnalyticsEnabled", true));
        shoot(activity, "onboarding-4-experienceProgram");
        page(pages).getPrimaryButton().performClick();
        idle();
        assertEquals(5, pageIndex(pages));
        shoot(activity, "onboarding-5-last");
        page(pages).getPrimaryButton().performClick();
        idle();

        // The last press lands on the library and stores onboarding as done, so a fresh start goes
        // straight to the library.
        assertEquals(R.id.libraryFragment, MainActivityStartTest.destination(activity));
        assertTrue(prefs().getBoolean("keyOnBoardingCompleted", false));
        assertEquals(R.id.libraryFragment, MainActivityStartTest.destination(MainActivityStartTest.start()));
    }

    @Test
    public void whatsNewOkStoresTheNoticeAndOpensTheLibrary() throws IOException {
        // With onboarding done and analytics already seen, the what's-new notice is the only
        // screen left before the library.
        prefs().edit().putBoolean("keyOnBoardingCompleted", true).putBoolean("keyAnalyticsSeen", true).commit();
        MainActivity activity = MainActivityStartTest.start();
        WhatsNewFragment whatsNew = find(activity, WhatsNewFragment.class);
        shoot(activity, "whatsNew-0-notice");

        page(whatsNew).getPrimaryButton().performClick();
        idle();
        // The seen key is written by the first press, before the last page is reached.
        assertTrue(prefs().getBoolean("keyWhatsNewSeen1.12", false));
        shoot(activity, "whatsNew-1-last");
        // The last page is read as the first child of pageFragState rather than through the pager.
        View last = ((ViewGroup) whatsNew.requireView().findViewById(R.id.pageFragState)).getChildAt(0);
        ((RenreriaTemplateLayout) last).getPrimaryButton().performClick();
        idle();

        assertEquals(R.id.libraryFragment, MainActivityStartTest.destination(activity));
    }

    @Test
    public void whatsNewAsksForAnalyticsFirstAndThenStoresItAsSeen() {
        // Without keyAnalyticsSeen the notice first shows a page with a Next button, so the last
        // page takes two presses to reach.
        prefs().edit().putBoolean("keyOnBoardingCompleted", true).commit();
        MainActivity activity = MainActivityStartTest.start();
        WhatsNewFragment whatsNew = find(activity, WhatsNewFragment.class);

        assertEquals(activity.getString(R.string.next), page(whatsNew).getPrimaryButton().getText().toString());
        page(whatsNew).getPrimaryButton().performClick();
        idle();
        assertEquals(1, pageIndex(whatsNew));
        page(whatsNew).getPrimaryButton().performClick();
        idle();
        View last = ((ViewGroup) whatsNew.requireView().findViewById(R.id.pageFragState)).getChildAt(0);
        ((RenreriaTemplateLayout) last).getPrimaryButton().performClick();
        idle();

        // The final press stores analytics as seen, so the next start passes both screens and
        // opens the library.
        assertTrue(prefs().getBoolean("keyAnalyticsSeen", false));
        assertEquals(R.id.libraryFragment, MainActivityStartTest.destination(MainActivityStartTest.start()));
    }
}
