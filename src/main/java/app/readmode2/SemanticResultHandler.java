/*
 * Receives semantic data tagged with a note id. Its entities and selected entity are applied to
 * the highlights only when that id matches the note open in the read view model.
 */
package app.readmode2;

import com.renreria.notes.core.model.Note;
import com.renreria.notes.core.model.SemanticEntity;

import java.util.List;

import app.notes.model.NoteGaldaTraData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
 * Updates the highlights when the semantic data of the open note changes.
 */
public final class SemanticResultHandler extends Lambda implements Function1 {
    public final NoteReadFragment owner;

    public SemanticResultHandler(NoteReadFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        NoteGaldaTraData noteData = (NoteGaldaTraData) value;
        NoteReadFragment fragment = this.owner;
        long noteId = noteData.noteId;
        List<SemanticEntity> semanticEntities = noteData.entities;
        SemanticEntity selectedEntity = noteData.selectedEntity;
        Note openNote = (Note) fragment.getReadModeViewModel().note.getValue();

        // Data for another note, or data that arrives when no note is open, is dropped. For
        // example, results for note 7 while note 9 is shown leave the highlights untouched.
        if (openNote != null) {
            long openNoteId = openNote.getId();

            if (noteId == openNoteId) {
                fragment.updateHighlights(semanticEntities, selectedEntity);
            }

            return (Unit) Unit.INSTANCE;
        }
        return (Unit) Unit.INSTANCE;
    }
}
