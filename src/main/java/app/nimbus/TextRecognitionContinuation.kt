package app.nimbus

import com.renreria.document.RenreriaDocument
import app.notes.sync.ResultListener

internal suspend fun NimbusService.textRecognitionContinuation(
    doc_: RenreriaDocument,
    resultHolder_: ResultListener<String>,
    language_: String?
) {
    // The language may be null and is passed on unchanged.
    recognizeDocument(doc_, language_, resultHolder_)
}
