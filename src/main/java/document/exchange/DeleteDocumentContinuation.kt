/*
 * Wraps one storage-service delete of a single document as a suspendable no-argument call.
 */
package document.exchange

class DeleteDocumentContinuation(
    private val client: DocumentExchangeClient,
    private val documentId: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        client.storageApi.deleteDocument(documentId)
    }
}
