package rtree.geometry

/**
 * Axis-aligned rectangle whose edges count as inside, so rectangles that only touch still
 * intersect. A zero-width or zero-height rectangle is accepted.
 */
class Rectangle
/**
 * Class constructor.
 *
 * @param x1 the x coordinate of the left bottom corner of the rectangle
 * @param y1 the y coordinate of the left bottom corner of the rectangle
 * @param x2 the x coordinate of the upper right corner of the rectangle
 * @param y2 the y coordinate of the upper right corner of the rectangle
 */ internal constructor(
/**
 * Get the minimum x coordinate (left bottom corner).
 */
    val minX: Float,
/**
 * Get the minimum y coordinate (left bottom corner).
 */
    val minY: Float,
/**
 * Get the maximum x coordinate (upper right corner).
 */
    val maxX: Float,
/**
 * Get the maximum y coordinate (upper right corner).
 */
    val maxY: Float
) : Geometry {

    // These start as copies of the constructor corners and feed the current* accessors; equals,
    // hashCode and intersects use the fixed corners instead.
    var curMinX = minX
    var curMinY = minY
    var curMaxX = maxX
    var curMaxY = maxY

    init {

        if (maxX < minX) {

            throw IllegalArgumentException("x2 must be greater or equal to x1")

        }

        if (maxY < minY) {

            throw IllegalArgumentException("y2 must be greater or equal to y1")

        }

    }

    override fun minX(): Float = minX

    override fun minY(): Float = minY

    override fun maxX(): Float = maxX

    override fun maxY(): Float = maxY

    override fun overlap(r: Rectangle): Boolean = intersects(r)

    override fun currentMaxY(): Float {
        return curMaxY
    }

    override fun currentMinY(): Float {
        return curMinY
    }

    override fun currentMinX(): Float {
        return curMinX
    }

    override fun currentMaxX(): Float {
        return curMaxX
    }

    /**
     * Check if this rectangle equals the given [Rectangle].
     *
     * @param other the other rectangle to check
     * @return true if the rectangles are equal
     */
    override fun equals(other: Any?): Boolean {

        val b = other as? Rectangle ?: return false
        // Float.equals treats NaN as equal to NaN and 0.0f as different from -0.0f.
        return minX.equals(b.minX) && maxX.equals(b.maxX) && minY.equals(b.minY) && maxY.equals(b.maxY)

    }

    /**
     * Determine if this rectangle intersects a rectangle
     * between (x1,y1) and (x2,y2)
     *
     * @param x1 x of left lower corner
     * @param y1 y of left lower corner
     * @param x2 x of right upper corner
     * @param y2 y of right upper corner
     * @return true if intersects
     */
    override fun intersects(x1: Float, y1: Float, x2: Float, y2: Float): Boolean {

        // All four comparisons are closed. For example, 0..1 against 1..2 on x shares the edge x=1
        // and counts as intersecting.
        return minX <= x2 && x1 <= maxX && minY <= y2 && y1 <= maxY

    }

    override fun hashCode(): Int {

        var result = 7
        // Truncating to Int keeps equal rectangles at equal hashes. Rectangles differing only in
        // fractions, such as 0.2 and 0.7, collide.
        result = 31 * result + minX.toInt()

        result = 31 * result + minY.toInt()
        result = 31 * result + maxX.toInt()
        result = 31 * result + maxY.toInt()
        return result

    }

    override fun intersects(r: Rectangle): Boolean {

        return minX <= r.maxX && r.minX <= maxX && minY <= r.maxY && r.minY <= maxY

    }

    override fun toString(): String {

        return "Rectangle [x1=$minX, y1=$minY, x2=$maxX, y2=$maxY]"

    }
}
