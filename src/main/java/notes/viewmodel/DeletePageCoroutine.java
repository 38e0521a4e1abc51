/*
 * Persists a note by saving it through the repository with the flag false. This coroutine changes
 * nothing on the note itself; it only saves the object it was given. Nothing is posted and no list
 * is refreshed here, unlike the insert and update coroutines.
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

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.NoteViewModel$deletePage$4", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeletePageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Note note;
    public final NoteViewModel2 viewModel;

    public DeletePageCoroutine(NoteViewModel2 noteViewModel, Note note, Continuation continuation) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.note = note;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeletePageCoroutine(this.viewModel, this.note, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeletePageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The false flag matches the plain save in UpdateNoteCoroutine, whereas
        // ClearCloudIdCoroutine saves with true.
        this.viewModel.repository.saveNote(this.note, false);
        return Unit.INSTANCE;
    }
}
