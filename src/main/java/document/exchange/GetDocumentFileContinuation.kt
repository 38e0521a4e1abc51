package document.exchange

import java.io.InputStream

class GetDocumentFileContinuation(
    private val client: DocumentExchangeClient,
    private val documentId: String
) : suspend () -> InputStream {
    /**
     * Goes through cloudApi, not storageApi, and opens the body's source as a stream.
     */
    override suspend operator fun invoke(): InputStream = client.cloudApi.downloadFile(documentId).source().inputStream()
}
