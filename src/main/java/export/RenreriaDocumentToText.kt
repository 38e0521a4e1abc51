package export

import app.net.tls2.b0_2
import app.net.tls2.t_2

/**
 * Offset 0 and documentBytes.size cover the whole document byte array.
 */
suspend fun renreriaDocumentToText(documentBytes: ByteArray, client: ExportServiceHolder, documentName: String, locale: String, contentType: String, includeFormatting: Boolean): Response {
    return client.getService()
            .renreriaDocToText(b0_2.a_2.b(documentBytes, t_2.a_2.b("application/octet-stream"), 0, documentBytes.size), documentName, locale, contentType, includeFormatting)
}
