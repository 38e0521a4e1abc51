package document.exchange

import app.response.DocumentUploadResponse

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads a file as a new content of an existing document.
 *
 * @param file the file to be sent
 * @param documentId the unique id representing the document file
 * @param version the current version of the document file
 * @param client the client who holds a reference to the service
 */
class UpdateDocumentFileContinuation(
    private val file: File,
    private val client: DocumentExchangeClient,
    private val documentId: String,
    private val version: Int,
    private val overwrite: Boolean
) : suspend () -> DocumentUploadResponse {
    override suspend operator fun invoke() = run {
        val mediaType = "application/octet-stream".toMediaType()
        // The file is read when the request is written, so it must exist and stay unchanged until
        // then.
        val requestBody = file.asRequestBody(mediaType)
        // Same call as the byte-array variant; only the body source differs.
        client.storageApi.updateDocumentOpc(
            this.documentId,
            version,
            overwrite,
            requestBody
        )
    }
}
