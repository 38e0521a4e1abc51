/*
 * Loads the notes for a list of ids and publishes them as the filtered note list. The view model's
 * repository supplies a note store wrapper, and the NoteStore inside it runs the lookup. The
 * result goes to filteredNotesLiveData, the same stream that LoadNotesContainingCoroutine and
 * UpdateNoteCoroutine read or write, so whichever coroutine posts last decides the value there.
 */
package notes.viewmodel;

import app.io.DataHelper;
import app.sync2.NoteStore;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import notes.repository.NotesRepository;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.NoteViewModel$loadNotes$2", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadNotesByIdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Long> ids;
    public final NoteViewModel2 viewModel;

    public LoadNotesByIdsCoroutine(NoteViewModel2 noteViewModel, List<Long> list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.ids = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadNotesByIdsCoroutine(this.viewModel, this.ids, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadNotesByIdsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NotesRepository notesRepository = this.viewModel.repository;
        List<Long> list = this.ids;
        notesRepository.getClass();
        // Fails at once, with the name ids, if the list is null, before the store is touched.
        Intrinsics.checkNotNullParameter(list, "ids");
        DataHelper noteStore = notesRepository.noteStore;
        // Dereferences the wrapper so that a missing note store fails here rather than at the cast
        // below.
        noteStore.getClass();
        // Posted exactly as the store returns it; unlike the text search, no query filter is
        // applied and pendingImages is not updated.
        ArrayList notes = ((NoteStore) noteStore.object).findNotes(list);
        this.viewModel.filteredNotesLiveData.postValue(notes);
        return Unit.INSTANCE;
    }
}
