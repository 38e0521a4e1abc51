/*
 * Implements each splash exit by wrapping an action in NavDirections and passing it to
 * NavigationHostDefaults.navigateTo, so an exit happens only when the current destination defines
 * that action and is otherwise skipped silently. The what's-new and library exits carry no
 * arguments, while the onboarding exit passes a SplashToOnBoardingAction built with two zeros.
 */
package navigationimpl;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.renreria.notes.R;

import kotlin.jvm.internal.Intrinsics;

import navigation2.NavigationHost;

import splash.navigation.SplashToOnBoardingAction;

public final class SplashNavigator implements SplashNavigation {
   public NavController navController;

   public SplashNavigator(NavController navController) {
      Intrinsics.checkNotNullParameter(navController, "navController");
      this.navController = navController;
   }

   @Override
   public final void goToWhatsNew() {
      NavigationHost.NavigationHostDefaults.navigateTo(this, new ActionOnlyNavDirections(R.id.action_splashFragment_to_whatsNewFragmetn));
   }

   @Override
   public final void goToLibraryFromSplash() {
      NavigationHost.NavigationHostDefaults.navigateTo(this, new ActionOnlyNavDirections(R.id.action_splashFragment_to_libraryFragment));
   }

   @Override
   public final NavController getNavController() {
      return this.navController;
   }

   @Override
   public final void goToOnboarding() {
      NavigationHost.NavigationHostDefaults.navigateTo(this, new SplashToOnBoardingAction(0, 0));
   }
}
