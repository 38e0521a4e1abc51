/*
 * Adds a per-Note callback to the typed result and export-state callbacks.
 */
package app.notes.sync;

import com.renreria.notes.core.model.Note;

public interface NoteListener<T> extends ResultListener<T> {
    void onNote(Note note);
}
