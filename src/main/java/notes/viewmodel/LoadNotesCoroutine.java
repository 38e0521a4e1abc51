/*
 * Reloads every note that the repository returns without ink models, stores the list as the view
 * model's notesList, posts it to notesLiveData, and then clears the notes database's initialized
 * flag. LoadNotesContainingCoroutine performs the same reload when the flag is set, so clearing it
 * here means a later search uses notesData instead of reloading again.
 */
package notes.viewmodel;

import com.renreria.notes.core.db.RenreriaNotesDatabase;
import com.renreria.notes.core.model.Note;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.NoteViewModel$loadNotes$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadNotesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoteViewModel2 viewModel;

    public LoadNotesCoroutine(NoteViewModel2 noteViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = noteViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadNotesCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadNotesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NoteViewModel2 noteViewModel = this.viewModel;
        ArrayList<Note> notesWithoutInkModels = noteViewModel.repository.getNotesWithoutInkModels();
        // Stored before posting, so code that reads notesList sees the same list that observers
        // are about to receive.
        noteViewModel.notesList = notesWithoutInkModels;
        noteViewModel.notesLiveData.postValue(notesWithoutInkModels);
        RenreriaNotesDatabase.Companion.getClass();
        // Cleared only after the reload and the post have succeeded; if the repository call
        // throws, the flag stays set.
        RenreriaNotesDatabase.initialized = false;
        return Unit.INSTANCE;
    }
}
