package app.readmode2;

import com.renreria.notes.core.model.Note;
import notes.viewmodel.NoteViewModel2;

/**
 * Takes a Note and removes it from notesViewModel's list. A non-Note argument fails the cast.
 */
public final class NoteSaveCallback extends qf.j_2 implements pf.l_2 {
    public final NoteViewModel2 notesViewModel;

    public NoteSaveCallback(NoteViewModel2 noteViewModel2) {
        super(1);
        this.notesViewModel = noteViewModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        this.notesViewModel.removeNoteFromList((Note) obj);
        return ff.k_2.a;
    }
}
