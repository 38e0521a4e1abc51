/*
 * Searches notes by text, optionally within a set of ids, and publishes the matches. The source
 * list is either reloaded from the repository, when the notes database's initialized flag is set,
 * or taken from the current value of notesData. It is then narrowed to the given ids and to notes
 * for which containsIgnoreCase accepts the title or the recognized text. The matches replace the
 * contents of pendingImages under its lock and are posted to filteredNotesLiveData.
 */
package notes.viewmodel;

import app.ink.spline.NoteUtils;
import com.renreria.notes.core.db.RenreriaNotesDatabase;
import com.renreria.notes.core.model.Note;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.renreria.notes.core.viewmodels.NoteViewModel$loadNotesContaining$1", f = "NoteViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadNotesContainingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Null means no id filter; an empty set filters out every note.
    public final Set<Long> ids;
    public final String query;
    public final NoteViewModel2 viewModel;

    public LoadNotesContainingCoroutine(NoteViewModel2 noteViewModel, Set<Long> set, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = noteViewModel;
        this.ids = set;
        this.query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadNotesContainingCoroutine(this.viewModel, this.ids, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadNotesContainingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RenreriaNotesDatabase.Companion companion = RenreriaNotesDatabase.Companion;
        companion.getClass();
        Iterable notes;
        // Reload from the repository when the database flag is set, otherwise use the current list.
        if (RenreriaNotesDatabase.initialized) {
            // Reloading also updates notesList and notesLiveData and clears the flag, so the next
            // search reads notesData instead of reloading.
            NoteViewModel2 noteViewModel = this.viewModel;
            ArrayList<Note> notesWithoutInkModels = noteViewModel.repository.getNotesWithoutInkModels();
            noteViewModel.notesList = notesWithoutInkModels;
            noteViewModel.notesLiveData.postValue(notesWithoutInkModels);
            companion.getClass();
            RenreriaNotesDatabase.initialized = false;
            notes = noteViewModel.notesList;
        } else {
            // May be null; in that case both filters are skipped and an empty list is posted.
            notes = (List) this.viewModel.notesData.getValue();
        }
        Set<Long> set = this.ids;
        if (set != null) {
            ArrayList arrayList;
            if (notes != null) {
                arrayList = new ArrayList();
                for (Object obj3 : notes) {
                    // Example: with notes 1, 2 and 3 and ids {2, 3}, notes 2 and 3 are kept; Long
                    // equality compares values, so freshly boxed ids still match.
                    if (set.contains(new Long(((Note) obj3).getId()))) {
                        arrayList.add(obj3);
                    }
                }
            } else {
                arrayList = null;
            }
            // When the source list is null, the id filter has nothing to narrow, and notes stays
            // null.
            if (arrayList != null) {
                notes = arrayList;
            }
        }
        ArrayList<Note> arrayList2 = new ArrayList<>();
        if (notes != null) {
            String str = this.query;
            for (Note note : (Iterable<Note>) notes) {
                // A note is kept when containsIgnoreCase returns true for its title or for its
                // recognized text; the title is tested first.
                if (!NoteUtils.containsIgnoreCase(note.getTitle(), str) && !NoteUtils.containsIgnoreCase(note.getRecognizedText(), str)) {
                    continue;
                }
                arrayList2.add(note);
            }
        }
        // Clearing and refilling under the same lock means other code that synchronizes on
        // pendingImages never sees it half-updated.
        synchronized (this.viewModel.pendingImages) {
            this.viewModel.pendingImages.clear();
            this.viewModel.pendingImages.addAll(arrayList2);
        }
        // The same matches are both stored in pendingImages and posted here, in the same order.
        this.viewModel.filteredNotesLiveData.postValue(arrayList2);
        return Unit.INSTANCE;
    }
}
