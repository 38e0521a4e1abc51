package export

import export2.SegmentKind
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Offset 0 and documentBytes.size cover the whole array; textOptions is sent as its name string.
 */
suspend fun enrichRenreriaDocumentWithText(documentBytes: ByteArray, client: ExportServiceHolder, documentName: String, locale: String, contentType: String, textOptions: SegmentKind, urls: List<String>): ResponseBody {
    return client.getService()
            .enrichWdf(documentBytes.toRequestBody("application/octet-stream".toMediaType(), 0, documentBytes.size), documentName, locale, contentType, textOptions.name, urls)
}
