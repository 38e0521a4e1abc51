package document.exchange

class GetDocumentFileContinuation(
    private val client: DocumentExchangeClient,
    private val documentId: String
) {
    /**
     * Goes through cloudApi, not storageApi, then applies h() and u0().
     */
    suspend operator fun invoke() = client.cloudApi.getDocumentFile(documentId).h().u0()
}
