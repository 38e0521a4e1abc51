/*
 * Holds a raster brush's settings and checks them on construction. The uri and each string in f go
 * through StringChecks.validate. A non-empty h must parse as an absolute URI, or an
 * IllegalArgumentException is thrown. equals and hashCode compare the byte arrays in e and g by
 * content, so two brushes built from equal data match.
 */
package app.brush2

import app.brush.BaseUri
import app.brush.BlendMode
import app.checks.StringChecks
import app.ink.types.PlacementMode
import java.net.URI

class RasterBrush @JvmOverloads constructor(
    uri: String,
    val b: Float,
    val c: Float,
    val d: PlacementMode,
    val e: List<ByteArray>,
    val f: List<String>,
    val g: ByteArray,
    val h: String,
    val i: Float,
    val j: Float,
    val k: Boolean,
    val l: BlendMode
) : BaseUri(uri) {

    init {
        StringChecks.validate(uri)
        for (uriPart in f) {
            StringChecks.validate(uriPart)
        }
        if (h.length > 0) {
            var isAbsolute = false
            try {
                // URI.create throws on malformed input, and the catch leaves false, so malformed
                // strings and relative ones such as "img/a.png" both reach the same exception.
                isAbsolute = URI.create(h).isAbsolute
            } catch (ignored: Exception) {
                // a malformed URI leaves isAbsolute false
            }
            if (!isAbsolute) {
                throw IllegalArgumentException("The string $h is not a well formed URI.")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val that = other as RasterBrush
        if (uri != that.uri) return false
        if (b != that.b) return false
        if (c != that.c) return false
        if (d != that.d) return false
        if (e.size != that.e.size) return false

        // The sizes were compared first, so indexing that.e here cannot go out of bounds.
        for (index in e.indices) {
            if (!e[index].contentEquals(that.e[index])) return false
        }

        if (f != that.f) return false
        if (!g.contentEquals(that.g)) return false
        if (h != that.h) return false
        if (i != that.i) return false
        if (j != that.j) return false
        if (k != that.k) return false
        return l == that.l
    }

    override fun hashCode(): Int {
        var hash = uri.hashCode() * 17
        hash = (b.hashCode() + hash) * 17
        hash = (c.hashCode() + hash) * 17
        hash = d.hashCode() + hash

        // Each array's content hash is folded in order, so the same arrays in a different order
        // usually give a different hash.
        for (pattern in e) {
            hash = hash * 17 + pattern.contentHashCode()
        }

        hash = (hash * 17 + f.hashCode()) * 17
        hash = (hash + g.contentHashCode()) * 17
        hash = (h.hashCode() + hash) * 17
        hash = (i.hashCode() + hash) * 17
        hash = (j.hashCode() + hash) * 17
        hash = (hash + k.hashCode()) * 17
        return hash + l.hashCode()
    }
}
