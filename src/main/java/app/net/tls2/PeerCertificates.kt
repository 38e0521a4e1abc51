/*
 * Yields the peer chain as X509 certificates, cleaned for the hostname by the pinner's chain
 * cleaner when one is set.
 */
package app.net.tls2

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class PeerCertificates(
    val handshake: CertificatePinner,
    val certificates: List<Certificate>,
    val hostname: String
) : Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        val chainCleaner = handshake.certificateChainCleaner
        var clean = if (chainCleaner != null) chainCleaner.clean(hostname, certificates) else null
        // A missing cleaner and a null cleaned result both fall back to the chain as received.
        if (clean == null) {
            clean = certificates
        }
        // The cast throws ClassCastException if any entry is not an X.509 certificate.
        return clean.map { it as X509Certificate }
    }
}
