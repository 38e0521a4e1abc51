package document.exchange

class DeleteDocumentContinuation(
    private val client: DocumentExchangeClient,
    private val documentId: String
) {
    /**
     * Only the id is passed; no version accompanies the delete.
     */
    suspend operator fun invoke() {
        client.storageApi.delete(documentId)
    }
}
