package app.conversion

import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the whole byte array, from offset 0 to data.size, as one octet-stream body.
 */
class ExportPdfBytes(val data: ByteArray,val client: ExportConversionService, val fileName: String) : suspend () -> ResponseBody {
    /**
     * send bytes of Renreria Document to server to convert it to PDF format.
     */
    override suspend operator fun invoke() =
        ExportConversionService.getApi(client).exportRenreriaDocToPdf(
            data.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, data.size),
            fileName
        )
}
