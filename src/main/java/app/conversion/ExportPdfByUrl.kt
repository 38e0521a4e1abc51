package app.conversion

import okhttp3.ResponseBody
import export2.Quality

/**
 * Sends the URL list as a JSON body with the Quality enum's name.
 */
class ExportPdfByUrl(val client: ExportConversionService, val urls:List<String>, val request: Quality) : suspend () -> ResponseBody {
    /**
     * send Renreria Document URLs to server to convert it to PDF format.
     */
    override suspend operator fun invoke() =
        ExportConversionService.getApi(client).exportWdfs(
            ExportConversionService.createJsonBody(client, urls),
            "PDF",
            request.name
        )
}
