/*
 * Wraps a save as a no-argument function: it first persists the view model's ink model, then, only
 * when a note is present, saves that note through noteRepository with false as the second
 * argument.
 */
package app.edit;

import com.renreria.notes.core.model.Note;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaveInkModelLambda extends Lambda implements Function0 {
    public final EditModeViewModel viewModel;
    public SaveInkModelLambda(EditModeViewModel vm) {
        super(0);
        this.viewModel = vm;
    }

    @Override
    public final Object invoke() {
        EditModeViewModel.persistInkModel(this.viewModel);
        Note note = this.viewModel.getNote();
        if (note != null) {
            this.viewModel.noteRepository.saveNote(note, false);
        }

        return Unit.INSTANCE;
    }
}
