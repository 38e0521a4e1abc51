/*
 * Reads note-screen arguments from a Bundle and handles leaving that screen through the
 * NavController given at construction. Each read method sets the bundle's class loader and checks
 * the same three keys, but returns just one of them, with its own default when that key is absent.
 * setFlag either pops back to the library destination or pops one entry, and navigates to the
 * graph when nothing could be popped.
 */
package navigationimpl;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.browse.bundle.BrowseBundleReader;

import com.renreria.notes.R;

import editmode2.EditModeFragmentArgs;

import kotlin.jvm.internal.Intrinsics;

public final class NoteArgsParser implements BrowseBundleReader {
   public NavController navController;

   public NoteArgsParser(NavController navController) {
      Intrinsics.checkNotNullParameter(navController, "navController");
      this.navController = navController;
   }

   @Override
   public final int readIndex(Bundle bundle) {
      bundle.setClassLoader(EditModeFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("noteId")) {
         bundle.getLong("noteId");
      }
      // A missing pageNr yields page 0, and the bundle must be non-null because it is used without
      // a check.
      int pageNr;
      if (bundle.containsKey("pageNr")) {
         pageNr = bundle.getInt("pageNr");
      } else {
         pageNr = 0;
      }

      if (bundle.containsKey("showRenameDialogOnExit")) {
         bundle.getBoolean("showRenameDialogOnExit");
      }

      return pageNr;
   }

   @Override
   public final void setFlag(boolean toLibrary) {
      // With toLibrary, entries above libraryFragment are popped and it stays (inclusive false);
      // otherwise only the top entry is popped.
      boolean popped;
      if (toLibrary) {
         NavController navController = this.navController;
         // True only when the back stack could be popped back to the library.
         popped = navController.popBackStack(R.id.libraryFragment, false);
      } else {
         popped = this.navController.popBackStack();
      }

      // Fall back to the start of the graph when nothing could be popped
      if (!popped) {
         // For example, setFlag(true) with no libraryFragment on the back stack pops nothing, so
         // the graph is opened instead.
         this.navController.navigate(R.id.nav_graph, null, null);
      }
   }

   @Override
   public final NavController getNavController() {
      return this.navController;
   }

   @Override
   public final long readTimestamp(Bundle bundle) {
      bundle.setClassLoader(EditModeFragmentArgs.class.getClassLoader());
      // -1 is returned when the bundle has no noteId.
      long noteId = -1L;
      if (bundle.containsKey("noteId")) {
         noteId = bundle.getLong("noteId");
      }

      if (bundle.containsKey("pageNr")) {
         bundle.getInt("pageNr");
      }

      if (bundle.containsKey("showRenameDialogOnExit")) {
         bundle.getBoolean("showRenameDialogOnExit");
      }

      return noteId;
   }

   @Override
   public final boolean readEnabled(Bundle bundle) {
      bundle.setClassLoader(EditModeFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("noteId")) {
         bundle.getLong("noteId");
      }

      if (bundle.containsKey("pageNr")) {
         bundle.getInt("pageNr");
      }

      // An absent key gives true, unlike the other reads, whose defaults are 0 and -1.
      boolean showRenameDialogOnExit = true;
      if (bundle.containsKey("showRenameDialogOnExit")) {
         showRenameDialogOnExit = bundle.getBoolean("showRenameDialogOnExit");
      }

      return showRenameDialogOnExit;
   }
}
