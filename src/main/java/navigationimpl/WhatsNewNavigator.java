/*
 * Drives navigation for the onboarding view with the NavController given at construction.
 * showPages and hidePages follow fixed actions to the library and to the EULA content, each
 * passing an empty Bundle. restoreState rebuilds the onboarding arguments from a Bundle. If they
 * name a destination, it jumps there after clearing the back stack down to the graph root;
 * otherwise it leaves onboarding for the library.
 */
package navigationimpl;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.onboarding.OnBoardingFragmentArgs;
import app.onboarding.OnBoardingView;

import com.renreria.notes.R;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsNewNavigator implements OnBoardingView {
   public NavController navController;

   public WhatsNewNavigator(NavController navController) {
      Intrinsics.checkNotNullParameter(navController, "navController");
      this.navController = navController;
   }

   @Override
   public final void showPages() {
      // These methods call NavController.navigate directly, so the current destination must
      // resolve the action, or NavController throws IllegalArgumentException.
      NavController controller = this.navController;
      controller.navigate(R.id.action_whatsNewFragmetn_to_libraryFragment, new Bundle(), null);
   }

   @Override
   public final void hidePages() {
      NavController controller = this.navController;
      controller.navigate(R.id.action_whatsNewFragmetn_to_EULAContentFragment, new Bundle(), null);
   }

   @Override
   public final void restoreState(Bundle bundle) {
      // 0 means no destination, which is the result for a null bundle or a missing
      // destinationNavId key.
      int destinationId = 0;

      if (bundle != null) {
         bundle.setClassLoader(OnBoardingFragmentArgs.class.getClassLoader());
         int destinationNavId = bundle.containsKey("destinationNavId") ? bundle.getInt("destinationNavId") : 0;
         int lastPageButtonLabelResId = 0;
         if (bundle.containsKey("lastPageButtonLabelResId")) {
            lastPageButtonLabelResId = bundle.getInt("lastPageButtonLabelResId");
         }

         destinationId = new OnBoardingFragmentArgs(destinationNavId, lastPageButtonLabelResId).destinationNavId;
      }

      if (destinationId != 0) {
         // Pops up to the graph root before opening the destination
         NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(false).setPopUpTo(R.id.nav_graph, false).build();
         this.navController.navigate(destinationId, null, navOptions);
      } else {
         NavController controller = this.navController;
         // This branch is reached with a null bundle or destinationNavId 0, and the action's own
         // options apply because none are passed.
         controller.navigate(R.id.action_onBoardingFragment_to_libraryFragment, new Bundle(), null);
      }

   }

   @Override
   public final NavController getNavController() {
      return this.navController;
   }
}
