package app.nimbus

import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.core.model.Note
import export2.ExportFormat
import app.ink.InkDocumentHelper
import app.notes.sync.NoteListener
import java.io.File

internal suspend fun NimbusService.exportPptxContinuation(resultHolder: NoteListener<List<File>>, notes: List<Note>, resultNamer: (String, String, String) -> String) {
    exportNotes(notes,
        resultNamer,
        resultHolder,
        ExportFormat.PptxFormat,
        { doc, pathName ->
            var f = InkDocumentHelper.saveDocumentToFile(doc, context)
            // The document is written to a file first, because exportToPptx takes a file.
            val ret = nimbusClient.exportToPptx(f)

            // The document file saved for the export is removed afterwards
            try {
                // A failed deletion is only reported to Crashes and does not stop the export
                // result from being returned.
                if (f.path != null && f.path.isNotEmpty()) {
                    val toBeDeleted = File(f.path)
                    if (toBeDeleted.exists()) toBeDeleted.delete()
                }
            } catch (e: Exception) { Crashes.trackError(e) }

            ret
        }
    )
}
