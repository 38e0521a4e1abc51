/*
 * Exports notes as vector PDF through the shared exportNotes routine. A block object keeps the
 * arguments so that the same export can be invoked later.
 */
package app.nimbus

import com.renreria.notes.core.model.Note
import export2.ExportFormat
import app.notes.sync.NoteListener
import services.NimbusService
import java.io.File

internal suspend fun NimbusService.exportPdfContinuation(resultHolder: NoteListener<List<File?>>, notes: List<Note>, resultNamer: (String, String, String) -> String) {
    // The conversion lambda ignores the path name it is given and passes null to
    // exportRenreriaDocument along with the vector PDF format.
    exportNotes(notes,
        resultNamer,
        resultHolder,
        ExportFormat.PdfFormat.PdfVectorFormat.INSTANCE,
        { doc, pathName ->
            getNimbusClient().exportRenreriaDocument(doc, null, ExportFormat.PdfFormat.PdfVectorFormat.INSTANCE)
        }
    )
}

/**
 * [exportPdfContinuation] as a block for [NimbusService.runOrQueue].
 */
class ExportPdfContinuation(
    private val service: NimbusService,
    private val notes: List<Note>,
    private val resultNamer: (String, String, String) -> String,
    private val resultHolder: NoteListener<List<File?>>
) : suspend () -> Unit {
    override suspend fun invoke() = service.exportPdfContinuation(resultHolder, notes, resultNamer)
}
