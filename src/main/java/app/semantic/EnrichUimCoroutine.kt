package app.semantic

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Sends the whole byte array, from offset 0, as an octet-stream body.
 */
suspend fun enrichUimCoroutine(uimBytes: ByteArray, uimApiClient: EnrichmentApiFactory, uimId: String, uimType: String): Response<ResponseBody> {
    return uimApiClient.api.enrichUim(
        uimBytes.toRequestBody("application/octet-stream ".toMediaTypeOrNull(), 0, uimBytes.size),
        uimId,
        uimType
    )
}
