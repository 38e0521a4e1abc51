/*
 * Opens a note's edit screen through NavigationHostDefaults.navigateTo, using the NavController
 * given at construction, which getNavController also returns to that helper.
 */
package navigationimpl;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import navigation2.NavigationHost;

import note.NoteNavigation;

import readmode.ActionReadModeToEditMode;

public final class NoteNavigator implements NoteNavigation {
   public NavController navController;

   public NoteNavigator(NavController navController) {
      Intrinsics.checkNotNullParameter(navController, "navController");
      this.navController = navController;
   }

   @Override
   public final void openNoteFromLibrary(int pageNr, long noteId) {
      // This is skipped silently when the current destination lacks the ActionReadModeToEditMode
      // action.
      NavigationHost.NavigationHostDefaults.navigateTo(this, new ActionReadModeToEditMode(pageNr, noteId, false));
   }

   @Override
   public final NavController getNavController() {
      return this.navController;
   }
}
