/*
 * Runs recognition on the document for the given language, which may be null. The resulting notes
 * are delivered to the listener.
 */
package app.nimbus

import com.renreria.document.RenreriaDocument
import com.renreria.notes.core.model.Note
import app.notes.sync.ResultListener
import services.NimbusService

internal suspend fun NimbusService.textRecognitionContinuation(
    doc_: RenreriaDocument,
    resultHolder_: ResultListener<List<Note>>,
    language_: String?
) {
    recognizeDocument(doc_, language_, resultHolder_)
}
