/*
 * Reacts to the splash timer's Boolean and does nothing while it is false. Once it reports true,
 * it releases the idling counter held during the splash. It then sends the fragment to onboarding,
 * the library or the what's-new screen, depending on stored flags. The fragment's preferences and
 * navigation controller are fetched through getValue each time they are used.
 */
package splash.navigation;

import androidx.test.espresso.idling.CountingIdlingResource;

import com.renreria.notes.splash.view.SplashFragment;

import kotlin.Unit;

import app.constants.AppConstants;

import navigationimpl.SplashNavigation;

import kotlin.jvm.functions.Function1;

import prefs.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashNavigationObserver extends Lambda implements Function1 {

    public final SplashFragment fragment;
    @Override
    public Object invoke(Object p1) {
        Boolean splashScreenTimeFinished = (Boolean) p1;
        // A null value throws here, before any counter change or navigation.
        Intrinsics.checkNotNullExpressionValue(splashScreenTimeFinished, "splashScreenTimeFinished");
        if (splashScreenTimeFinished) {
            // Decrements the idling counter held while the splash screen is shown
            CountingIdlingResource idlingCounter = AppConstants.defaults;
            // The counter is decremented only when it is non-zero, so a call at zero leaves it at
            // zero.
            if (!idlingCounter.isIdleNow()) {
                idlingCounter.decrement();
            }
            // An incomplete onboarding takes precedence over the other flags. The library is
            // reached only when both the analytics-seen and what's-new-seen flags are true. For
            // example, onboarding done and analytics seen but what's-new not seen leads to
            // goToWhatsNew.
            if (!((PreferencesStore) this.fragment.appPreferences.getValue()).prefs.getBoolean("keyOnBoardingCompleted", false)) {
                ((SplashNavigation) this.fragment.navController.getValue()).goToOnboarding();
            } else if (((PreferencesStore) this.fragment.appPreferences.getValue()).prefs.getBoolean("keyAnalyticsSeen", false)
                    && ((PreferencesStore) this.fragment.appPreferences.getValue()).prefs.getBoolean("keyWhatsNewSeen1.12", false)) {
                ((SplashNavigation) this.fragment.navController.getValue()).goToLibraryFromSplash();
            } else {
                ((SplashNavigation) this.fragment.navController.getValue()).goToWhatsNew();
            }
        }

        return Unit.INSTANCE;
    }

    public SplashNavigationObserver(SplashFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
