/*
 * Exports notes as PPTX. Each document is first saved to a file through InkDocumentHelper, and
 * that file is sent to the client's PPTX export. The file is deleted once the export returns or
 * throws. A block object keeps the arguments so the export can be invoked later.
 */
package app.nimbus

import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.core.model.Note
import export2.ExportFormat
import app.ink.InkDocumentHelper
import app.notes.sync.NoteListener
import services.NimbusService
import java.io.File

internal suspend fun NimbusService.exportPptxContinuation(resultHolder: NoteListener<List<File?>>, notes: List<Note>, resultNamer: (String, String, String) -> String) {
    exportNotes(notes,
        resultNamer,
        resultHolder,
        ExportFormat.PptxFormat.INSTANCE,
        { doc, pathName ->
            var f = InkDocumentHelper.writeToFile(doc, context)
            // Cleanup sits in finally, so the saved file is removed even when exportToPptx throws.
            // That exception still propagates after the cleanup.
            val ret = try { getNimbusClient().exportToPptx(f) } finally {

            // The document file saved for the export is removed afterwards
            try {
                // Errors raised while deleting are caught and sent to Crashes, so they do not
                // replace the export result.
                if (f.path != null && f.path.isNotEmpty()) {
                    val toBeDeleted = File(f.path)
                    if (toBeDeleted.exists()) toBeDeleted.delete()
                }
            } catch (e: Exception) { Crashes.trackError(e) }
            }

            ret
        }
    )
}

/**
 * [exportPptxContinuation] as a block for [NimbusService.runOrQueue].
 */
class ExportPptxContinuation(
    private val service: NimbusService,
    private val notes: List<Note>,
    private val resultNamer: (String, String, String) -> String,
    private val resultHolder: NoteListener<List<File?>>
) : suspend () -> Unit {
    override suspend fun invoke() = service.exportPptxContinuation(resultHolder, notes, resultNamer)
}
