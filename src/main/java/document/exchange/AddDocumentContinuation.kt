package document.exchange

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import app.response.DocumentUploadResponse

/**
 * Uploads a file as a document into the client's container.
 *
 * @param file Data to be sent as document
 * @param client the client who holds a reference to the service
 */
class AddDocumentContinuation(
    private val file: File,
    private val client: DocumentExchangeClient
) : suspend () -> DocumentUploadResponse {
    override suspend operator fun invoke() = run {
        // Sent as generic binary data; the file is read only when the request is written, so it
        // must still exist then.
        val mediaType = "application/octet-stream".toMediaType()
        val requestBody = file.asRequestBody(mediaType)

        client.storageApi.createDocument(client.containerName, "renreria_document", requestBody)
    }
}
