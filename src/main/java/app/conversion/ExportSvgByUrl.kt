package app.conversion

import okhttp3.ResponseBody
import export2.Quality

/**
 * The URL list becomes a JSON body; Quality is sent by its enum name.
 */
class ExportSvgByUrl(val client: ExportConversionService,val urls: List<String>, val request: Quality) : suspend () -> ResponseBody {
    /**
     * send Renreria Document URLs to server to convert it to SVG format.
     */
    override suspend operator fun invoke() = ExportConversionService.getApi(client).exportWdfs(
        ExportConversionService.createJsonBody(client, urls),
        "SVG",
        request.name
    )
}
