/*
 * Runs a fixed chain of updates for one note. It flags a pending rename on the read-mode view
 * model, queues the note for sync and turns on the sync loading indicator. It then saves the note
 * through the notes view model and deletes the topic whose id equals the note's id. Each view
 * model field is checked only just before its use, so an unset one throws after the earlier steps
 * have already taken effect. For example, a missing topicsViewModel throws after the note has been
 * saved.
 */
package app.readmode2;

import app.galdatra.ReadModeViewModel;
import app.sync.SyncViewModel;
import com.renreria.notes.core.model.Note;
import com.renreria.notes.readmode.fragments.ReadModeFragment;
import notes.viewmodel.NoteViewModel2;
import notes.viewmodel.TopicViewModel;

public final class SelectNoteAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ReadModeFragment fragment;
    public final Note note;

    public SelectNoteAction(ReadModeFragment readModeFragment, Note note) {
        super(0);
        this.fragment = readModeFragment;
        this.note = note;
    }

    @Override
    public final Object invoke() {
        ReadModeViewModel readModeViewModel = this.fragment.readModeViewModel;
        if (readModeViewModel != null) {
            // hasPendingRename is set before addNoteForSync, so the flag is in place when the note
            // is queued.
            readModeViewModel.hasPendingRename = true;
            readModeViewModel.addNoteForSync();
            SyncViewModel syncViewModel = this.fragment.syncViewModel;
            if (syncViewModel != null) {
                syncViewModel.isLoading.setValue(Boolean.TRUE);
                NoteViewModel2 notesViewModel = this.fragment.notesViewModel;
                if (notesViewModel != null) {
                    final Note deletedNote = note;
                    // The note is saved with updateNote flags true and false.
                    // PageSelectionListener passes the same first flag.
                    notesViewModel.updateNote(deletedNote, true, false);
                    // The note's own id is reused as the topic id passed to deleteTopic.
                    long j = this.note.getId();
                    TopicViewModel topicsViewModel = this.fragment.topicsViewModel;
                    if (topicsViewModel != null) {
                        topicsViewModel.deleteTopic(j);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("topicsViewModel");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notesViewModel");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("syncViewModel");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("readModeViewModel");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
