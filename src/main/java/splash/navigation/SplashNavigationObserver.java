package splash.navigation;

import android.os.SystemClock;

import androidx.appcompat.widget.u_2;

import com.renreria.notes.splash.view.SplashFragment;

import ff.k_2;

import idling.IdlingResourceHolder;

import navigationimpl.SplashNavigation;

import pf.l_2;

import prefs.PreferencesStore;

import qf.i_2;
import qf.j_2;

/**
 * Runs when the splash timer reports. A false value does nothing.
 */
public final class SplashNavigationObserver extends j_2 implements l_2 {

    public final SplashFragment fragment;
    @Override
    public Object invoke(Object p1) {
        Boolean splashScreenTimeFinished = (Boolean) p1;
        i_2.g(splashScreenTimeFinished, "splashScreenTimeFinished");
        if (splashScreenTimeFinished) {
            // Decrements the idling counter held while the splash screen is shown
            h1.a_2 idlingCounter = IdlingResourceHolder.counter;
            // The counter is decremented only when it is non-zero, so a call at zero leaves it at
            // zero. A result below zero throws.
            if (idlingCounter.a.get() != 0) {
                int remaining = idlingCounter.a.decrementAndGet();
                if (remaining == 0) {
                    SystemClock.uptimeMillis();
                }
                if (remaining <= -1) {
                    throw new IllegalStateException(u_2.b("Counter has been corrupted! counterVal=", remaining));
                }
            }
            // Onboarding comes first. After that, the library opens only when both the analytics
            // flag and the what's-new flag are set; otherwise the notices screen is shown.
            if (!((PreferencesStore) this.fragment.appPreferences.a()).prefs.getBoolean("keyOnBoardingCompleted", false)) {
                ((SplashNavigation) this.fragment.navController.a()).goToOnBoardingFromSplash();
            } else if (((PreferencesStore) this.fragment.appPreferences.a()).prefs.getBoolean("keyAnalyticsSeen", false)
                    && ((PreferencesStore) this.fragment.appPreferences.a()).prefs.getBoolean("keyWhatsNewSeen1.12", false)) {
                ((SplashNavigation) this.fragment.navController.a()).goToLibraryFromSplash();
            } else {
                ((SplashNavigation) this.fragment.navController.a()).goToNoticesFromSplash();
            }
        }

        return k_2.a;
    }

    public SplashNavigationObserver(SplashFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
