package app.conversion

import export2.Quality

/**
 * The URL list becomes a JSON body; Quality is sent by its enum name.
 */
class ExportSvgByUrl(val client: ExportConversionService,val urls: List<String>, val request: Quality) {
    /**
     * send Renreria Document URLs to server to convert it to SVG format.
     */
    suspend operator fun invoke() = ExportConversionService.getApi(client).exportWdfs(
        ExportConversionService.createJsonBody(client, urls),
        "SVG",
        request.name
    )
}
