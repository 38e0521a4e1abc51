package note;

import navigation2.NavigationHost;

/**
 * Opens a note in edit mode.
 */
public interface NoteNavigation extends NavigationHost {
   void openNoteFromLibrary(int pageNr, long noteId);
}
