package document.exchange

class GetDocumentContinuation(
    private val client: DocumentExchangeClient,
    private val documentId: String,
    private val withContent: Boolean
) {
    /**
     * Returns the service result as is; withContent is forwarded unchanged.
     */
    suspend operator fun invoke() = client.storageApi.getDocument(
        documentId,
        withContent
    )
}
