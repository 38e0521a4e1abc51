/*
 * Exports notes as SVG through the shared exportNotes routine. A block object holds the arguments
 * so the export can be invoked later.
 */
package app.nimbus

import com.renreria.notes.core.model.Note
import export2.ExportFormat
import app.notes.sync.NoteListener
import services.NimbusService
import java.io.File

internal suspend fun NimbusService.exportSvgContinuation(resultHolder: NoteListener<List<File?>>, notes: List<Note>, resultNamer: (String, String, String) -> String) {
    // Unlike the PDF export, this conversion lambda forwards the path name supplied by exportNotes
    // to exportRenreriaDocument, together with the SVG format.
    exportNotes(notes,
        resultNamer,
        resultHolder,
        ExportFormat.SvgFormat.INSTANCE,
        { doc, pathName ->
            getNimbusClient().exportRenreriaDocument(doc, pathName, ExportFormat.SvgFormat.INSTANCE)
        }
    )
}

/**
 * [exportSvgContinuation] as a block for [NimbusService.runOrQueue].
 */
class ExportSvgContinuation(
    private val service: NimbusService,
    private val notes: List<Note>,
    private val resultNamer: (String, String, String) -> String,
    private val resultHolder: NoteListener<List<File?>>
) : suspend () -> Unit {
    override suspend fun invoke() = service.exportSvgContinuation(resultHolder, notes, resultNamer)
}
