package app.edit;

import com.renreria.notes.core.model.NoteSyncModel;

import app.document.NoteSyncRepository;

import ff.k_2;

import qf.j_2;

public final class SaveNoteModelLambda extends j_2 implements pf.a_2 {
    public final EditModeViewModel viewModel;
    public final NoteSyncModel noteModel;
    public SaveNoteModelLambda(EditModeViewModel vm, NoteSyncModel noteModel) {
        super(0);
        this.viewModel = vm;
        this.noteModel = noteModel;
    }

    @Override
    public final Object a() {
        // The repository is resolved from the lazy holder on every call. The result must be a
        // NoteSyncRepository, or the cast throws ClassCastException.
        NoteSyncRepository syncRepository = (NoteSyncRepository) this.viewModel.preferencesLazy.a();
        syncRepository.upsertSyncModel(this.noteModel);
        return k_2.a;
    }
}
