package app.semantic

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Sends the whole byte array, from offset 0, as an octet-stream body.
 */
suspend fun enrichUimCoroutine(uimBytes: ByteArray, uimApiClient: EnrichmentApiFactory, uimId: String, uimType: String): Response<ResponseBody> {
    return uimApiClient.api.enrichUim(
        uimBytes.toRequestBody("application/octet-stream".toMediaTypeOrNull(), 0, uimBytes.size),
        uimId,
        uimType
    )
}

/**
 * The request of [enrichUimCoroutine] as a block for submitRequest. Like a plain ResponseBody
 * call, a response outside 2xx throws HttpException, and the body is returned otherwise.
 */
class EnrichUimCoroutine(
    private val viewFinder: ByteArray,
    private val service: EnrichmentApiFactory,
    private val provider: String,
    private val text: String
) : suspend () -> ResponseBody {
    override suspend fun invoke(): ResponseBody {
        val response = enrichUimCoroutine(viewFinder, service, provider, text)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw HttpException(response)
        }
        return body
    }
}
