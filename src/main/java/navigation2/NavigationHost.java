/*
 * Gives any holder of a NavController a shared helper that navigates only when the current
 * destination defines the directions' action, so an unknown action or an empty controller does
 * nothing instead of throwing.
 */
package navigation2;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

public interface NavigationHost {
   NavController getNavController();

   public static final class NavigationHostDefaults {
      // Navigates only when the current destination knows the action
      public static void navigateTo(NavigationHost host, NavDirections directions) {
         NavDestination destination = host.getNavController().getCurrentDestination();
         if ((destination != null ? destination.getAction(directions.getActionId()) : null) != null) {
            NavController controller = host.getNavController();
            // Null options let the action's own graph-defined options apply.
            controller.navigate(directions.getActionId(), directions.getArguments(), null);
         }
      }
   }
}
