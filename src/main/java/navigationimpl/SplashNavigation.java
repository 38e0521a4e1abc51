/*
 * Names the three exits the splash flow can take, on top of NavigationHost.
 */
package navigationimpl;

import navigation2.NavigationHost;

public interface SplashNavigation extends NavigationHost {
   void goToWhatsNew();

   void goToLibraryFromSplash();

   void goToOnboarding();
}
