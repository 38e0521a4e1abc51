package com.renreria.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.renreria.notes.onboarding.fte.views.OnBoardingPagesFragment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The README's start command: launches the app as a fresh install (or, with -Dstart.returning=true,
 * as a returning user), lets the splash route, accepts the terms on a first run and saves a PNG of
 * each screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartScreensTest {
    private final File dir = new File("target/screens");
    private int shots;
    private StandInServer server;

    @Before
    public void setUp() {
        FakeAndroidKeyStore.install();
        // The app's servers are the stand-ins of stubs/server, reached through the renreria.server setting.
        server = StandInServer.start();
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        if (Boolean.getBoolean("start.returning")) {
            AppSupport.returningUser();
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void shoot(MainActivity activity, String name) throws IOException {
        AppSupport.shoot(activity.getWindow().getDecorView(), new File(dir, String.format("%02d-%s.png", ++shots, name)));
    }

    private static String label(MainActivity activity) {
        return activity.getResources().getResourceEntryName(MainActivityStartTest.destination(activity));
    }

    @Test
    public void startRoutesAndShowsEachScreen() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivityStartTest.launcherIntent()).setup().get();
        shoot(activity, "splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shoot(activity, label(activity));
        if (Boolean.getBoolean("start.returning")) {
            assertEquals(R.id.libraryFragment, MainActivityStartTest.destination(activity));
            return;
        }
        assertEquals(R.id.onBoardingFragment, MainActivityStartTest.destination(activity));
        // Accepting the terms opens the onboarding pages.
        View root = activity.getWindow().getDecorView();
        AppSupport.acceptTerms(activity);
        shoot(activity, "onBoardingPages");
        assertNotNull(root.findViewById(R.id.onBoardingPager));
        // Each page's button shows the next page, up to the last; the account page goes on by "Not now".
        Fragment pages = AppSupport.find(activity, OnBoardingPagesFragment.class);
        ViewPager2 pager = root.findViewById(R.id.onBoardingPager);
        while (pager.getCurrentItem() < 5) {
            View page = pages.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).requireView();
            View next = page.findViewById(R.id.syveriaPlusOnBoardingView) != null ? page.findViewById(R.id.textButton) : page.findViewById(R.id.primaryButton);
            next.performClick();
            AppSupport.idle();
            shoot(activity, pages.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).getClass().getSimpleName());
        }
    }
}
