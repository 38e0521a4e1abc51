/*
 * A suspend function object: invoking it wraps all of data as an octet-stream body and sends it
 * with fileName through exportWill3, returning the raw response body.
 */
package app.conversion

import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ExportRenreriaDocumentBytes(val data: ByteArray, val client: ExportConversionService, val fileName: String) : suspend () -> ResponseBody {
    /**
     * send bytes of Renreria Document to server for conversion.
     */
    override suspend operator fun invoke() = ExportConversionService.getApi(client).exportWill3(
        data.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, data.size),
        fileName
    )
}
