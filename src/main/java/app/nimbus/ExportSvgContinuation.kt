package app.nimbus

import com.renreria.notes.core.model.Note
import export2.ExportFormat
import pa.NimbusExport
import app.notes.sync.NoteListener
import java.io.File

internal suspend fun NimbusService.exportSvgContinuation(resultHolder: NoteListener<List<File>>, notes: List<Note>, resultNamer: (String, String, String) -> String) {
    // pathName is passed through to the exporter. PDF export passes null here instead.
    exportNotes(notes,
        resultNamer,
        resultHolder,
        ExportFormat.SvgFormat,
        { doc, pathName ->
            NimbusExport.exportRenreriaDocumentWithStyle(nimbusClient, doc, pathName, ExportFormat.SvgFormat)
        }
    )
}
