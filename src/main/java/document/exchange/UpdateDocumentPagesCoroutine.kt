package document.exchange

import app.net.tls2.PageUpdate
import java.util.ArrayList

class UpdateDocumentPagesCoroutine(
    private val client: DocumentExchangeClient,
    private val page: PageUpdate.Page,
    private val pages: ArrayList<PageUpdate.Page>
) {
    /**
     * Passes both arguments straight to the storage API; must be called from a coroutine.
     */
    suspend operator fun invoke() = client.storageApi.updatePages(page, pages)
}
