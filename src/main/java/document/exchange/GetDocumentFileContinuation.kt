package document.exchange

class GetDocumentFileContinuation(
    private val client: DocumentExchangeClient,
    private val documentId: String
) {
    /**
     * Goes through cloudApi, not storageApi, and opens the body's source as a stream.
     */
    suspend operator fun invoke() = client.cloudApi.getDocumentFile(documentId).source().inputStream()
}
