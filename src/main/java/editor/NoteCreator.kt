package editor

import com.renreria.notes.library.LibraryFragment

/**
 * Starts a new note from the library: it sends the add-note request (-1, no note yet), which opens
 * the editor on a new note.
 */
class NoteCreator(private val fragment: LibraryFragment) {
    fun createNote() {
        fragment.navigationViewModel.timestampEvents.value = -1L
    }
}
