package rtree.internal

import rtree.LeafEntry
import rtree.geometry.Geometry

/**
 * Class which can be used to store a value with geometry.
 *
 * @param <T>
 * the value type
 * @param <S>
 * the geometry type
 */
class EntryDefault<T, S : Geometry> : LeafEntry<T, S> {
    @JvmField
    val value_: T
    @JvmField
    val geometry: S

    // Bounds of the geometry, read once when the entry is created
    @JvmField
    var x1: Float
    @JvmField
    var y1: Float
    @JvmField
    var x2: Float
    @JvmField
    var y2: Float

    /**
     * Constructor.
     *
     * @param value
     * entry value
     * @param geometry
     * entry geometry
     */
    constructor(value: T, geometry: S) {
        this.value_ = value
        this.geometry = geometry
        this.x1 = geometry.currentMinX()
        this.y1 = geometry.currentMinY()
        this.x2 = geometry.currentMaxX()
        this.y2 = geometry.currentMaxY()
    }

    /**
     * These return the bounds copied in the constructor, so changes to the geometry after
     * construction are not seen here.
     */
    override fun minX(): Float {
        return x1
    }

    override fun minY(): Float {
        return y1
    }

    override fun maxX(): Float {
        return x2
    }

    override fun maxY(): Float {
        return y2
    }

    override fun value(): T {
        return value_
    }

    override fun getBounds(): S {
        return geometry
    }

    override fun equals(obj: Any?): Boolean {
        val other = obj as? EntryDefault<*, *> ?: return false
        if (value_ != other.value_) return false
        return geometry == other.geometry
    }

    /**
     * Mixes value and geometry hashes. For value hash 2 and geometry hash 3: 2*31+7 = 69, then
     * 3*31+69 = 162. A null value counts as 0.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 7
        result = (if (value_ == null) 0 else value_.hashCode()) * prime + result
        result = geometry.hashCode() * prime + result
        return result
    }

    override fun toString(): String {
        return "Entry [value=" + value_ + ", geometry=" + geometry + "]"
    }
}
