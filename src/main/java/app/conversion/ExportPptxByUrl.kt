package app.conversion

import okhttp3.ResponseBody
import export2.Quality

/**
 * This is the same URL request as the PDF and SVG variants; only the format string differs.
 */
class ExportPptxByUrl(val client: ExportConversionService, val urls: List<String>, val request: Quality) : suspend () -> ResponseBody {
    /**
     * send Renreria Document URLs to server to convert it to PPTX format.
     */
    override suspend operator fun invoke() = ExportConversionService.getApi(client).exportWdfs(
        ExportConversionService.createJsonBody(client, urls),
        "PPTX",
        request.name
    )
}
