package export

import export2.Quality
import json.i_2
import app.net.tls2.b0_2
import app.net.tls2.t_2

/**
 * The URL list is serialized and sent as JSON; options is sent as its name string.
 */
suspend fun renreriaDocumentsToTextByUrl(client: ExportServiceHolder, documentUrls: List<String>, documentName: String, locale: String, contentType: String, includeFormatting: Boolean, options: Quality): Response {
    return client.getService()
            .byUrlWdfsToText(b0_2.a_2.a(i_2().j(documentUrls), t_2.a_2.b("application/json")), documentName, locale, contentType, includeFormatting, options.name)
}
