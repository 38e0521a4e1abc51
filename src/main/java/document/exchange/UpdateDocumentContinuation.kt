/*
 * Replaces an existing document's content with in-memory bytes through the storage service,
 * sending the given version and overwrite flag when invoked.
 */
package document.exchange

import app.response.DocumentUploadResponse

import okhttp3.RequestBody.Companion.toRequestBody

class UpdateDocumentContinuation(
    private val data: ByteArray,
    private val client: DocumentExchangeClient,
    private val documentId: String,
    private val version: Int,
    private val overwrite: Boolean
) : suspend () -> DocumentUploadResponse {
    override suspend operator fun invoke() = run {
        // Built without a media type, so the body carries no content type.
        val requestBody = data.toRequestBody()
        client.storageApi.updateDocumentOpc(
            this.documentId,
            version,
            overwrite,
            requestBody
        )
    }
}
