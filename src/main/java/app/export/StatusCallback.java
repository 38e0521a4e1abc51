/*
 * Implements ExportStatusCallback by posting each outcome into ExportViewModel fields. The
 * LiveData postValue calls for the warning and failure flags may be made from any thread, and
 * observers receive the values later on the main thread.
 */
package app.export;

import com.renreria.notes.core.model.Note;

import java.util.ArrayList;

import kotlin.Pair;

public final class StatusCallback implements ExportStatusCallback {
    public final ExportViewModel viewModel;

    public StatusCallback(ExportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onNoteSelected(Note note) {
        viewModel.noteSelected.postValue(note);
    }

    @Override
    public final void onStorageWarning() {
        viewModel.storageWarning.postValue(Boolean.TRUE);
    }

    @Override
    public final void onExportFailure() {
        viewModel.exportFailure.postValue(Boolean.TRUE);
    }

    @Override
    public final void onExportReady(ExportType exportExtension, ArrayList<ExportItem> exportItems) {
        // Items come first and the type second, matching the Pair order that exportResult
        // declares.
        viewModel.exportResult.postValue(new Pair<>(exportItems, exportExtension));
    }
}
