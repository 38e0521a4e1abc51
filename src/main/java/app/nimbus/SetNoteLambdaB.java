package app.nimbus;

import com.renreria.notes.core.model.Note;

/** Stores the given note in the shared reference. */
public final class SetNoteLambdaB extends qf.j_2 implements pf.a_2 {
    /**
     * The caller keeps the same reference and reads the note from it after this runs.
     */
    public final qf.t_2<Note> noteRef;

    public final Note note;

    public SetNoteLambdaB(qf.t_2<Note> objectRef, Note note) {
        super(0);
        this.noteRef = objectRef;
        this.note = note;
    }

    @Override
    public final Object a() {
        // Overwrites any note stored earlier. A null note clears the reference.
        this.noteRef.a = this.note;
        return ff.k_2.a;
    }
}
