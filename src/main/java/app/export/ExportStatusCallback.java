/*
 * Receives export outcomes from ExportListener; StatusCallback implements it by posting each
 * outcome into ExportViewModel.
 */
package app.export;

import com.renreria.notes.core.model.Note;

import java.util.ArrayList;

public interface ExportStatusCallback {
    void onNoteSelected(Note note);

    void onStorageWarning();

    void onExportFailure();

    void onExportReady(ExportType exportExtension, ArrayList<ExportItem> exportItems);
}
