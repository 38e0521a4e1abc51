/*
 * Resolves a set of cloud ids to local notes and adds each found note's numeric id to the view
 * model's selectedNoteIds. Cloud ids with no matching note are skipped. The contains check stops
 * this loop from adding an id that is already present.
 */
package notes.viewmodel;

import com.renreria.notes.core.model.Note;
import java.util.HashSet;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.NoteViewModel$setNotesCurrentlySyncing$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotesSyncingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HashSet<String> cloudIds;
    public final NoteViewModel2 viewModel;

    public SetNotesSyncingCoroutine(HashSet<String> hashSet, NoteViewModel2 noteViewModel, Continuation continuation) {
        super(2, continuation);
        this.cloudIds = hashSet;
        this.viewModel = noteViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetNotesSyncingCoroutine(this.cloudIds, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetNotesSyncingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Each lookup goes through the repository one id at a time, in the set's iteration order.
        for (String str : this.cloudIds) {
            Note findNoteById = this.viewModel.repository.findNoteById(str);
            // Example: if the cloud ids map to notes 7 and 8 and 7 is already present, only 8 is
            // added; the Long wrappers compare by value.
            if (findNoteById != null && !this.viewModel.selectedNoteIds.contains(new Long(findNoteById.getId()))) {
                this.viewModel.selectedNoteIds.add(new Long(findNoteById.getId()));
            }
        }
        // Nothing is posted and no list is refreshed here.
        return Unit.INSTANCE;
    }
}
