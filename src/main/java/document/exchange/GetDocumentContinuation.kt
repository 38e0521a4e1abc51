/*
 * Defers fetching one document through the client's storage service until invoked, passing
 * withContent through unchanged.
 */
package document.exchange

import app.documents.DocumentOpc

class GetDocumentContinuation(
    private val client: DocumentExchangeClient,
    private val documentId: String,
    private val withContent: Boolean
) : suspend () -> DocumentOpc {
    override suspend operator fun invoke(): DocumentOpc = client.storageApi.getDocumentOpc(
        documentId,
        withContent
    )
}
