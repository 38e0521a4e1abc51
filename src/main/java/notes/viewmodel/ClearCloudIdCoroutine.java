/*
 * Detaches every note that the repository's no-ink-model query returns from its cloud copy, then
 * persists the change. Each note first has its cloud id cleared and its cloud version reset to 0.
 * Each note is then queued through the sync queue service and saved to the repository. After that
 * the note list is refreshed and the completion callback runs, all within one invokeSuspend call,
 * because the body never suspends.
 */
package notes.viewmodel;

import app.document.NoteSyncRepository;
import com.renreria.notes.core.model.Note;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.NoteViewModel$clearCloudId$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearCloudIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Runs only after every note has been saved and the list refresh has been requested; an
    // exception at any earlier step means it is never called.
    public final Function0<Unit> onComplete;
    public final NoteViewModel2 viewModel;

    public ClearCloudIdCoroutine(NoteViewModel2 noteViewModel, Function0<Unit> function0, Continuation continuation) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.onComplete = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCloudIdCoroutine(this.viewModel, this.onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body at once, with Unit as the initial result.
        return ((ClearCloudIdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, before any note is touched.
        ResultKt.throwOnFailure(obj);
        ArrayList notesWithoutInkModels = this.viewModel.repository.getNotesWithoutInkModels();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(notesWithoutInkModels, 10));
        Iterator it = notesWithoutInkModels.iterator();
        // All notes are cleared before any is saved, so a failure while saving leaves the
        // remaining notes cleared in memory but unsaved.
        while (it.hasNext()) {
            Note note = (Note) it.next();
            note.setCloudId(null);
            note.setCloudVersion(0);
            arrayList.add(Unit.INSTANCE);
        }
        NoteViewModel2 noteViewModel = this.viewModel;
        Iterator it2 = notesWithoutInkModels.iterator();
        while (it2.hasNext()) {
            Note note2 = (Note) it2.next();
            // The sync queue save comes before the repository save for each note, so every note
            // reaches the queue with its cloud id already null and its version at 0.
            NoteSyncRepository.saveNote(noteViewModel.getGetSyncQueueService(), note2, 4);
            noteViewModel.repository.saveNote(note2, true);
        }
        this.viewModel.refreshNotes();
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
