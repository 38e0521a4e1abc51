package export

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Offset 0 and documentBytes.size cover the whole document byte array.
 */
suspend fun renreriaDocumentToText(documentBytes: ByteArray, client: ExportServiceHolder, documentName: String, locale: String, contentType: String, includeFormatting: Boolean): ResponseBody {
    return client.getService()
            .renreriaDocToText(documentBytes.toRequestBody("application/octet-stream".toMediaType(), 0, documentBytes.size), documentName, locale, contentType, includeFormatting)
}
