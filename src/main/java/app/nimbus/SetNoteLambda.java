/*
 * Zero-argument Kotlin function that writes the note captured at construction into the shared
 * Ref.ObjectRef, so any code holding the same reference then sees that note; calling it again
 * writes the same note again.
 */
package app.nimbus;

import com.renreria.notes.core.model.Note;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

/** Stores the given note in the shared reference. */
public final class SetNoteLambda extends Lambda implements Function0 {
    public final Ref.ObjectRef<Note> noteRef;

    public final Note note;

    public SetNoteLambda(Ref.ObjectRef<Note> objectRef, Note note) {
        super(0);
        this.noteRef = objectRef;
        this.note = note;
    }

    @Override
    public final Object invoke() {
        // Replaces whatever the reference held before, null included.
        this.noteRef.element = this.note;
        return Unit.INSTANCE;
    }
}
