/*
 * Delegates the export of a single note to exportDocumentFormats and returns its untyped result.
 */
package app.nimbus

import com.renreria.notes.core.model.Note
import services.NimbusService

internal suspend fun NimbusService.fileExportContinuation(notes: Note, resultNamer: (String, String, String) -> String): Any? {
    return exportDocumentFormats(notes, resultNamer)
}
