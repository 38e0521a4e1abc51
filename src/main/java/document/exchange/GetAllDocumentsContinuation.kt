package document.exchange

import app.documents.Document

class GetAllDocumentsContinuation(
    private val client: DocumentExchangeClient,
    private val deleted: Boolean
) : suspend () -> List<Document> {
    /**
     * Lists the documents of the client's container; deleted selects the deleted ones.
     */
    override suspend operator fun invoke(): List<Document> = client.storageApi.getDocuments(client.containerName, deleted)
}
