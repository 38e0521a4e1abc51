/*
 * Asks the service for the text of documents given only by URL, with no document bytes uploaded.
 * The suspend function sends the request, and the class stores its arguments so the request can be
 * run later as a block.
 */
package export

import export2.Quality
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * The URL list is serialized by Gson into a JSON array body, so two URLs become ["u1","u2"]. An
 * empty list becomes [], and options is sent as its name string.
 */
suspend fun renreriaDocumentsToTextByUrl(client: ExportServiceHolder, documentUrls: List<String>, documentName: String, locale: String, contentType: String, includeFormatting: Boolean, options: Quality): ResponseBody {
    return client.getService()
            .byUrlWdfsToText(Gson().toJson(documentUrls).toRequestBody("application/json".toMediaType()), documentName, locale, contentType, includeFormatting, options.name)
}

/**
 * The request of [renreriaDocumentsToTextByUrl] as a block for submitRequest.
 */
class RenreriaDocumentsToTextByUrl(
    private val client: ExportServiceHolder,
    private val documentUrls: List<String>,
    private val documentName: String,
    private val locale: String,
    private val contentType: String,
    private val includeFormatting: Boolean,
    private val options: Quality
) : suspend () -> ResponseBody {
    /**
     * Each call sends a new request built from the stored arguments.
     */
    override suspend fun invoke(): ResponseBody =
        renreriaDocumentsToTextByUrl(client, documentUrls, documentName, locale, contentType, includeFormatting, options)
}
