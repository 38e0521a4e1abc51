/*
 * Sends one document's bytes to the service returned by client.getService() and gets back its text
 * as a ResponseBody. The class stores the arguments so the same call can be passed as a block and
 * run later.
 */
package export

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * The full array, from offset 0 to documentBytes.size, becomes an octet-stream body, and
 * includeFormatting is forwarded unchanged.
 */
suspend fun renreriaDocumentToText(documentBytes: ByteArray, client: ExportServiceHolder, documentName: String, locale: String, contentType: String, includeFormatting: Boolean): ResponseBody {
    return client.getService()
            .renreriaDocToText(documentBytes.toRequestBody("application/octet-stream".toMediaType(), 0, documentBytes.size), documentName, locale, contentType, includeFormatting)
}

/**
 * The request of [renreriaDocumentToText] as a block for submitRequest.
 */
class RenreriaDocumentToText(
    private val documentBytes: ByteArray,
    private val client: ExportServiceHolder,
    private val documentName: String,
    private val locale: String,
    private val contentType: String,
    private val includeFormatting: Boolean
) : suspend () -> ResponseBody {
    /**
     * Every invoke sends a fresh request.
     */
    override suspend fun invoke(): ResponseBody =
        renreriaDocumentToText(documentBytes, client, documentName, locale, contentType, includeFormatting)
}
