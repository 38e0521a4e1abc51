package app.edit;

import com.renreria.notes.core.model.Note;

import ff.k_2;

import qf.j_2;

public final class SaveInkModelLambda extends j_2 implements pf.a_2 {
    public final EditModeViewModel viewModel;
    public SaveInkModelLambda(EditModeViewModel vm) {
        super(0);
        this.viewModel = vm;
    }

    @Override
    public final Object a() {
        // The ink model is persisted before the note is saved. With no current note, only the ink
        // model is written.
        EditModeViewModel.persistInkModel(this.viewModel);
        Note note = this.viewModel.getNote();
        if (note != null) {
            this.viewModel.noteRepository.saveNote(note, false);
        }

        return k_2.a;
    }
}
