/*
 * Wraps one pages-update request as a suspending function object: invoking it calls the storage
 * API's updatePages with the single part and the list of parts it was given.
 */
package document.exchange

import okhttp3.MultipartBody
import java.util.ArrayList
import document.model.PageUpdateResponseModel

class UpdateDocumentPagesCoroutine(
    private val client: DocumentExchangeClient,
    private val page: MultipartBody.Part,
    private val pages: ArrayList<MultipartBody.Part>
) : suspend () -> PageUpdateResponseModel {
    override suspend operator fun invoke() = client.storageApi.updatePages(page, pages)
}
