/*
 * Deletes a note's stored files in a coroutine body that never suspends. invokeSuspend rethrows an
 * incoming failure, checks the view model's repository reference, and then calls the static file
 * deletion for the note. Nothing is posted and no list is refreshed afterwards.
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
import notes.repository.NotesRepository;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.NoteViewModel$deleteAllPages$1$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllPagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Note note;
    public final NoteViewModel2 viewModel;

    public DeleteAllPagesCoroutine(NoteViewModel2 noteViewModel, Note note, Continuation continuation) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.note = note;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the view model and the note into a new instance bound to the given continuation.
        return new DeleteAllPagesCoroutine(this.viewModel, this.note, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAllPagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Dereferences the repository so that a null repository fails here, before any file is
        // removed, even though the deletion call below is static.
        this.viewModel.repository.getClass();
        NotesRepository.deleteNoteFiles(this.note);
        return Unit.INSTANCE;
    }
}
