/*
 * Turns note-sync results into calls on an Exporter's callback. A file list becomes ExportItems
 * tagged with the exporter's requested type, a note is passed straight through, and each export
 * state maps to a storage warning or a failure.
 */
package app.export;

import com.renreria.notes.core.model.Note;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.notes.sync.ExportState;
import app.notes.sync.NoteListener;

public final class ExportListener implements NoteListener<List<File>> {
    public final Exporter exporter;

    public ExportListener(Exporter exporter) {
        this.exporter = exporter;
    }

    @Override
    public final void onResult(List<File> files) {
        Exporter exporter = this.exporter;
        ExportType exportType = exporter.requestExportType;
        // requestExportType has to be assigned before results arrive; otherwise Kotlin's
        // uninitialized-property exception is thrown and no items are reported.
        if (exportType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestExportType");
            throw null;
        }
        ArrayList<ExportItem> exportItems = new ArrayList<>();
        for (File file : files) {
            // A null entry becomes a Failure item with a null path, so the item list keeps one
            // entry per input file, in the same order.
            ExportStatus state = file != null ? ExportStatus.Success.INSTANCE : ExportStatus.Failure.INSTANCE;
            exportItems.add(new ExportItem(state, file != null ? file.getAbsolutePath() : null, exportType));
        }
        exporter.callback.onExportReady(exportType, exportItems);
    }

    @Override
    public final void onNote(Note note) {
        exporter.callback.onNoteSelected(note);
    }

    @Override
    public final void onExportState(ExportState error) {
        // Only Pending counts as a storage warning; every other state is reported as an export
        // failure.
        if (error instanceof ExportState.Pending) {
            exporter.callback.onStorageWarning();
        } else {
            exporter.callback.onExportFailure();
        }
    }
}
