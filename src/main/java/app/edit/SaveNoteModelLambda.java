/*
 * Wraps the save of one NoteSyncModel as a no-argument function. Calling it reads the
 * NoteSyncRepository from the view model's preferencesLazy, upserts the model captured at
 * construction and returns Unit.
 */
package app.edit;

import com.renreria.notes.core.model.NoteSyncModel;

import app.document.NoteSyncRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaveNoteModelLambda extends Lambda implements Function0 {
    public final EditModeViewModel viewModel;
    public final NoteSyncModel noteModel;
    public SaveNoteModelLambda(EditModeViewModel vm, NoteSyncModel noteModel) {
        super(0);
        this.viewModel = vm;
        this.noteModel = noteModel;
    }

    @Override
    public final Object invoke() {
        NoteSyncRepository syncRepository = (NoteSyncRepository) this.viewModel.preferencesLazy.getValue();
        syncRepository.upsertSyncModel(this.noteModel);
        return Unit.INSTANCE;
    }
}
