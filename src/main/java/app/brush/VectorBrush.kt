/*
 * Holds brush segments ordered by scale and picks the vertex list that matches a requested scale.
 * equals and hashCode both use uri, segment contents and brushSize.
 */
package app.brush

import app.ink.spline.FloatList

class VectorBrush(uri: String, brushes: Array<Brush>, val brushSize: Float) : BaseUri(uri) {

    /**
     * Sorted in ascending scale order at construction, so pickSegment can stop at the first larger
     * scale.
     */
    var segments: Array<Brush> = brushes.sortedWith(StrokeComparator()).toTypedArray()

    /**
     * Returns the segment with the largest scale not above f. If f is below every scale it returns
     * the first segment, and if no scale exceeds f it returns the last; for scales 1, 2, 4 and f =
     * 3, scale 4 is the first above f, so scale 2 is returned.
     */
    fun pickSegment(f: Float): FloatList {
        val length = segments.size
        if (1 < length) {
            for (i in 1..length - 1) {
                if (segments[i].scale > f) {
                    return (segments[i - 1].vertices)
                }
            }
        }
        return segments[length - 1].vertices
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val vb = other as VectorBrush
        if (uri != vb.uri) return false
        if (!segments.contentEquals(vb.segments)) return false
        return brushSize == vb.brushSize
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 17 * result + segments.contentHashCode()
        result = 17 * result + brushSize.hashCode()
        return result
    }


    class StrokeComparator : Comparator<Brush> {
        override fun compare(o: Brush, o1: Brush): Int {
            return compareValues(o.scale, o1.scale)
        }
    }

}
