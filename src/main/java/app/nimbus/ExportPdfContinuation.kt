package app.nimbus

import com.renreria.notes.core.model.Note
import export2.ExportFormat
import pa.NimbusExport
import app.notes.sync.NoteListener
import java.io.File

internal suspend fun NimbusService.exportPdfContinuation(resultHolder: NoteListener<List<File>>, notes: List<Note>, resultNamer: (String, String, String) -> String) {
    // PDF export ignores pathName and passes null for the path. SVG export passes pathName
    // through.
    exportNotes(notes,
        resultNamer,
        resultHolder,
        ExportFormat.PdfFormat.PdfVectorFormat,
        { doc, pathName ->
            NimbusExport.exportRenreriaDocumentWithStyle(nimbusClient, doc, null, ExportFormat.PdfFormat.PdfVectorFormat)
        }
    )
}
