/*
 * Looks up one document by id in the repository's full document list and passes the outcome to a
 * callback, wrapped so a service can run it later as a block. A missing id becomes a LibraryError
 * holding a synthetic HTTP 404. Failures of the list call are rebuilt as the same Result subtype
 * with the original exception.
 */
package app.nimbus

import app.documents.Document
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import app.result.Result
import retrofit2.HttpException
import retrofit2.Response
import services.NimbusService

internal suspend fun NimbusService.getSingleDocument(documentId: String, callback: Function1<Result<Document>?, Unit>) {
    val documentsResult = documentRepository.listDocuments(false)
    var singleResult: Result<Document>? = null
    if (documentsResult is Result.Success) {
        // Scans the whole list; if several documents share the id, only the first is returned.
        val document = documentsResult.value.firstOrNull { it.documentId == documentId }
        if (document != null) {
            singleResult = Result.Success(document)
        } else {
            // A missing document is reported like an HTTP 404 from the server
            val errorBody = ResponseBody.create("plain/text".toMediaTypeOrNull(), "Document not found")
            val response = Response.error<Document>(404, errorBody)
            singleResult = Result.LibraryError(HttpException(response))
        }
    } else if (documentsResult is Result.LibraryError) {
        // Each failure is rebuilt because the list result carries a list type, not Document.
        singleResult = Result.LibraryError(documentsResult.exception)
    } else if (documentsResult is Result.UnknownHostError) {
        singleResult = Result.UnknownHostError(documentsResult.exception)
    } else if (documentsResult is Result.ExceptionError) {
        singleResult = Result.ExceptionError(documentsResult.exception)
    }
    // singleResult stays null for any other Result subtype, and the callback still runs with null.
    callback.invoke(singleResult)
}

/**
 * [getSingleDocument] as a block for [NimbusService.runOrQueue]; the callback gets the outcome
 * whenever there is one.
 */
class GetSingleDocumentContinuation(
    private val service: NimbusService,
    private val callback: (Result<Document>) -> Unit,
    private val documentId: String
) : suspend () -> Unit {
    /**
     * result?.let keeps the non-null callback from ever seeing a null outcome.
     */
    override suspend fun invoke() = service.getSingleDocument(documentId) { result -> result?.let(callback) }
}
