/*
 * Saves a note and then brings the note lists up to date. When syncToCloud is set, the note's
 * first-page ink model, if there is one, is saved first. The note itself is always saved,
 * optionally posted as the selected note, and the notes are refreshed. Finally, the ids of the
 * currently filtered notes are passed to updateNotesList in their current order.
 */
package notes.viewmodel;

import app.ink.spline.NoteUtils;
import com.renreria.notes.core.model.Note;
import ink.model2.InkModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.NoteViewModel$update$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateNoteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Note note;
    // True posts the saved note to selectedNoteLiveData after it has been written.
    public final boolean notifyChanged;
    // True also saves the first page's ink model before the note itself.
    public final boolean syncToCloud;
    public final NoteViewModel2 viewModel;

    public UpdateNoteCoroutine(boolean z, Note note, NoteViewModel2 noteViewModel, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.syncToCloud = z;
        this.note = note;
        this.viewModel = noteViewModel;
        this.notifyChanged = z2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateNoteCoroutine(this.syncToCloud, this.note, this.viewModel, this.notifyChanged, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateNoteCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.syncToCloud) {
            InkModel firstPageInkModel = NoteUtils.getFirstPageInkModel(this.note);
            // A note with no first-page ink model skips this step without error.
            if (firstPageInkModel != null) {
                this.viewModel.repository.saveFirstPage(this.note, firstPageInkModel);
            }
        }
        // Always runs, and runs after the first-page save, so the note record is written last.
        this.viewModel.repository.saveNote(this.note, false);
        if (this.notifyChanged) {
            this.viewModel.selectedNoteLiveData.postValue(this.note);
        }
        this.viewModel.refreshNotes();
        // Read after refreshNotes has been requested; a null value skips the list update entirely.
        List notes = (List) this.viewModel.filteredNotesLiveData.getValue();
        if (notes != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(notes, 10));
            Iterator it = notes.iterator();
            while (it.hasNext()) {
                // Example: filtered notes with ids 5 and 9 give the list [5, 9], in the same order
                // as the filtered list.
                arrayList.add(Long.valueOf(((Note) it.next()).getId()));
            }
            this.viewModel.updateNotesList(arrayList);
        }
        return Unit.INSTANCE;
    }
}
