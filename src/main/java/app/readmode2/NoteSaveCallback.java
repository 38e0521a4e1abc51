/*
 * Callback that passes the note it receives to the notes view model's removeNoteFromList and
 * returns Unit. It keeps no state beyond the view model it was built with.
 */
package app.readmode2;

import com.renreria.notes.core.model.Note;
import notes.viewmodel.NoteViewModel2;

public final class NoteSaveCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NoteViewModel2 notesViewModel;

    public NoteSaveCallback(NoteViewModel2 noteViewModel2) {
        super(1);
        this.notesViewModel = noteViewModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        this.notesViewModel.removeNoteFromList((Note) obj);
        return kotlin.Unit.INSTANCE;
    }
}
