/*
 * Inserts a note through the repository in a coroutine body that never suspends. It writes the id
 * returned by the insert back onto the same Note object, then posts that note to the view model's
 * deletedNotesQueue event.
 */
package notes.viewmodel;

import com.renreria.notes.core.model.Note;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.NoteViewModel$insert$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertNoteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Note note;
    public final NoteViewModel2 viewModel;

    public InsertNoteCoroutine(NoteViewModel2 noteViewModel, Note note, Continuation continuation) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.note = note;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertNoteCoroutine(this.viewModel, this.note, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertNoteCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        long insertNote = this.viewModel.repository.insertNote(this.note);
        // The id is set before the post, so whoever receives the note sees its new id rather than
        // the value it had before the insert.
        this.note.setId(insertNote);
        // The posted object is the caller's own note instance, so later changes to it are visible
        // to whoever received it.
        this.viewModel.deletedNotesQueue.post(this.note);
        return Unit.INSTANCE;
    }
}
