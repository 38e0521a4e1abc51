package export

import export2.SegmentKind
import app.net.tls2.b0_2
import app.net.tls2.t_2

/**
 * Offset 0 and documentBytes.size cover the whole array; textOptions is sent as its name string.
 */
suspend fun enrichRenreriaDocumentWithText(documentBytes: ByteArray, client: ExportServiceHolder, documentName: String, locale: String, contentType: String, textOptions: SegmentKind, urls: List<String>): Response {
    return client.getService()
            .enrichWdf(b0_2.a_2.b(documentBytes, t_2.a_2.b("application/octet-stream"), 0, documentBytes.size), documentName, locale, contentType, textOptions.name, urls)
}
