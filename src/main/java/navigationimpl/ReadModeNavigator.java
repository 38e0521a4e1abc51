/*
 * Routes two playback callbacks to navigation with the NavController given at construction.
 * onPlayback opens the edit screen with page, note id and rename flag, and onPosition opens the
 * read screen with the selected note. Both navigate only when the current destination offers the
 * action.
 */
package navigationimpl;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.renreria.notes.R;

import kotlin.jvm.internal.Intrinsics;

import library.observers.ActionLibraryFragmentToEditModeFragment;

import navigation2.NavigationHost;

import playback.PlaybackListener;

public final class ReadModeNavigator implements PlaybackListener {
   public NavController navController;

   public ReadModeNavigator(NavController navController) {
      Intrinsics.checkNotNullParameter(navController, "navController");
      this.navController = navController;
   }

   @Override
   public final void onPlayback(int pageNr, long noteId, boolean showRenameDialogOnExit) {
      NavigationHost.NavigationHostDefaults.navigateTo(this, new ActionLibraryFragmentToEditModeFragment(pageNr, noteId, showRenameDialogOnExit));
   }

   @Override
   public final NavController getNavController() {
      return this.navController;
   }

   @Override
   public final void onPosition(long selectedNoteId) {
      NavDestination destination = this.getNavController().getCurrentDestination();
      // This is the same guard as NavigationHostDefaults.navigateTo, written inline because this
      // action's argument is built by hand as a Bundle.
      if ((destination != null ? destination.getAction(R.id.action_libraryFragment_to_readModeBaseFragment) : null) != null) {
         NavController controller = this.getNavController();
         Bundle bundle = new Bundle();
         // The read screen receives the id under the key selectedNoteId.
         bundle.putLong("selectedNoteId", selectedNoteId);
         controller.navigate(R.id.action_libraryFragment_to_readModeBaseFragment, bundle, null);
      }
   }
}
