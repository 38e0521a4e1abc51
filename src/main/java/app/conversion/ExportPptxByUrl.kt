package app.conversion

import export2.Quality

/**
 * This is the same URL request as the PDF and SVG variants; only the format string differs.
 */
class ExportPptxByUrl(val client: ExportConversionService, val urls: List<String>, val request: Quality) {
    /**
     * send Renreria Document URLs to server to convert it to PPTX format.
     */
    suspend operator fun invoke() = ExportConversionService.getApi(client).exportWdfs(
        ExportConversionService.createJsonBody(client, urls),
        "PPTX",
        request.name
    )
}
