package app.semantic

import app.net.tls2.b0_2
import app.net.tls2.t_2

/**
 * Sends the whole byte array, from offset 0, as an octet-stream body.
 */
suspend fun enrichUimCoroutine(uimBytes: ByteArray, uimApiClient: EnrichmentApiFactory, uimId: String, uimType: String): Response {
    return uimApiClient.api.enrichUim(
        b0_2.a_2.b(uimBytes, t_2.a_2.b("application/octet-stream "), 0, uimBytes.size),
        uimId,
        uimType
    )
}
