package app.conversion

import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The body reads from the file itself, so its bytes are not loaded into memory first.
 */
class ExportPptxFile(val file: File,val client: ExportConversionService) : suspend () -> ResponseBody {
    /**
     * send Renreria Document file to server to convert it to PPTX format.
     */
    override suspend operator fun invoke() = ExportConversionService.getApi (client).exportWdfToPptx(
        file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
    )
}
