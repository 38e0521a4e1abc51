/*
 * Builds and sends a request that enriches one document with text. The document bytes are the
 * body, and the text kind and URLs go with it. The suspend function sends the call. The class
 * stores the same arguments so the call can be handed over as a block and run later.
 */
package export

import export2.SegmentKind
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * The whole byte array, from offset 0 to its size, is sent as an octet-stream body. textOptions is
 * passed as its name string.
 */
suspend fun enrichRenreriaDocumentWithText(documentBytes: ByteArray, client: ExportServiceHolder, documentName: String, locale: String, contentType: String, textOptions: SegmentKind, urls: List<String>): ResponseBody {
    return client.getService()
            .enrichWdf(documentBytes.toRequestBody("application/octet-stream".toMediaType(), 0, documentBytes.size), documentName, locale, contentType, textOptions.name, urls)
}

/**
 * The request of [enrichRenreriaDocumentWithText] as a block for submitRequest.
 */
class EnrichRenreriaDocumentWithText(
    private val documentBytes: ByteArray,
    private val client: ExportServiceHolder,
    private val documentName: String,
    private val locale: String,
    private val contentType: String,
    private val textOptions: SegmentKind,
    private val urls: List<String>
) : suspend () -> ResponseBody {
    /**
     * Each invoke sends a new request with the stored arguments.
     */
    override suspend fun invoke(): ResponseBody =
        enrichRenreriaDocumentWithText(documentBytes, client, documentName, locale, contentType, textOptions, urls)
}
