package app.conversion

import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the whole byte array as SVG input; a null withBackground is passed on unchanged.
 */
class ExportSvgBytes(val data: ByteArray,val client: ExportConversionService, val withBackground: Boolean?) : suspend () -> ResponseBody {
    /**
     * send bytes of Renreria Document to server to convert it to SVG format.
     */
    override suspend operator fun invoke() = ExportConversionService.getApi(client).exportWdf(
        data.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, data.size),
        "SVG",
        withBackground
    )
}
