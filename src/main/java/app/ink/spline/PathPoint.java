/*
 * Holds one spline point: a required x and y plus optional attributes (depth, colour, size,
 * rotation, scale, offset and dX/dY), each of which may be null. Property lists attribute kinds,
 * and its VALUES array is indexed by the bit positions that PropertyIterator walks. equals,
 * hashCode and toString visit the fields in one fixed order.
 */
package app.ink.spline;

import kotlin.jvm.internal.Intrinsics;

public final class PathPoint {
    /**
     * Every boxed field stays null unless a constructor sets it. A null means the point holds no
     * value, and equals and hashCode treat null as a value of its own.
     */
    public Float alpha;
    public Float blue;
    public Float dX;
    public Float dY;
    public Float green;
    public Float offsetX;
    public Float offsetY;
    public Float offsetZ;
    public Float red;
    public Float rotation;
    public Float scaleX;
    public Float scaleY;
    public Float scaleZ;
    public Float size;
    /**
     * x and y are primitives, so every point has a position even when all other attributes are
     * null.
     */
    public float x;
    public float y;
    public Float z;

    /**
     * The order of these constants fixes their ordinals, which PropertyIterator uses as bit
     * positions, so reordering them changes which property each mask bit selects.
     */
    public enum Property {
        X, Y, Z,
        SIZE, ROTATION,
        RED, GREEN, BLUE, ALPHA,
        SCALE_X, SCALE_Y, SCALE_Z,
        OFFSET_X, OFFSET_Y, OFFSET_Z,
        TANGENT_X, TANGENT_Y;

        /**
         * values() returns a new array on every call, so one copy is kept here and indexed
         * directly by ordinal.
         */
        public static final Property[] VALUES = values();
    }

    /**
     * Only the position is set; all sixteen optional attributes are null.
     */
    public PathPoint(float x, float y) {
        this(x, y, (Float) null, (Float) null, (Float) null, (Float) null,
                (Float) null, (Float) null, (Float) null, (Float) null,
                (Float) null, (Float) null, (Float) null, (Float) null,
                (Float) null, (Float) null, (Float) null);
    }

    /**
     * size and rotation land in the eighth and ninth arguments of the full constructor, after z
     * and the four colour channels.
     */
    public PathPoint(float x, float y, Float size, Float rotation) {
        this(x, y, (Float) null, (Float) null, (Float) null, (Float) null,
                (Float) null, size, rotation, (Float) null,
                (Float) null, (Float) null, (Float) null, (Float) null,
                (Float) null, (Float) null, (Float) null);
    }

    /**
     * The parameters run z, red, green, blue, alpha, size, rotation, scale, offset, dX, dY, which
     * is not the ordinal order of Property.
     */
    public PathPoint(float pX, float pY, Float pZValue, Float redValue, Float greenValue, Float blueValue, Float alphaValue,
                     Float sizeValue, Float rotationValue, Float scaleXValue, Float scaleYValue, Float scaleZValue,
                     Float offsetXValue, Float offsetYValue, Float offsetZValue, Float newDX, Float newDY) {
        super();

        this.x = pX;
        this.y = pY;

        this.z = pZValue;

        this.red = redValue;
        this.green = greenValue;
        this.blue = blueValue;
        this.alpha = alphaValue;

        this.size = sizeValue;
        this.rotation = rotationValue;

        this.scaleX = scaleXValue;
        this.scaleY = scaleYValue;
        this.scaleZ = scaleZValue;

        this.offsetX = offsetXValue;
        this.offsetY = offsetYValue;
        this.offsetZ = offsetZValue;

        this.dX = newDX;
        this.dY = newDY;
    }

    /**
     * Float.compare on x and y treats NaN as equal to NaN and 0.0 as different from -0.0, as
     * Float.equals does for the boxed fields. This matches the Float.hashCode values used in
     * hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathPoint)) {
            return false;
        }
        PathPoint iVertex = (PathPoint) obj;
        if (Float.compare(this.x, iVertex.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, iVertex.y) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.z, iVertex.z)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.red, iVertex.red)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.green, iVertex.green)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blue, iVertex.blue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alpha, iVertex.alpha)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, iVertex.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rotation, iVertex.rotation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scaleX, iVertex.scaleX)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scaleY, iVertex.scaleY)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scaleZ, iVertex.scaleZ)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offsetX, iVertex.offsetX)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offsetY, iVertex.offsetY)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offsetZ, iVertex.offsetZ)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dX, iVertex.dX)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dY, iVertex.dY)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a 31-based polynomial over x, y and then each optional field in declaration order.
     * Integer overflow simply wraps, and a null field adds 0 before the next multiply.
     */
    public final int hashCode() {
        int result = Float.hashCode(this.x) * 31;
        result = (Float.hashCode(this.y) + result) * 31;
        Float z = this.z;
        int lastHash = 0;
        result = (result + (z != null ? z.hashCode() : 0)) * 31;
        Float red = this.red;
        result = (result + (red != null ? red.hashCode() : 0)) * 31;
        Float green = this.green;
        result = (result + (green != null ? green.hashCode() : 0)) * 31;
        Float blue = this.blue;
        result = (result + (blue != null ? blue.hashCode() : 0)) * 31;
        Float alpha = this.alpha;
        result = (result + (alpha != null ? alpha.hashCode() : 0)) * 31;
        Float size = this.size;
        result = (result + (size != null ? size.hashCode() : 0)) * 31;
        Float rotation = this.rotation;
        result = (result + (rotation != null ? rotation.hashCode() : 0)) * 31;
        Float scaleX = this.scaleX;
        result = (result + (scaleX != null ? scaleX.hashCode() : 0)) * 31;
        Float scaleY = this.scaleY;
        result = (result + (scaleY != null ? scaleY.hashCode() : 0)) * 31;
        Float scaleZ = this.scaleZ;
        result = (result + (scaleZ != null ? scaleZ.hashCode() : 0)) * 31;
        Float offsetX = this.offsetX;
        result = (result + (offsetX != null ? offsetX.hashCode() : 0)) * 31;
        Float offsetY = this.offsetY;
        result = (result + (offsetY != null ? offsetY.hashCode() : 0)) * 31;
        Float offsetZ = this.offsetZ;
        result = (result + (offsetZ != null ? offsetZ.hashCode() : 0)) * 31;
        Float dX = this.dX;
        result = (result + (dX != null ? dX.hashCode() : 0)) * 31;
        Float dY = this.dY;
        // dY is the last term, so it is added without a following multiply by 31.
        if (dY != null) {
            lastHash = dY.hashCode();
        }
        return result + lastHash;
    }

    /**
     * Fields appear in the same order as the full constructor's parameters, and a null attribute
     * prints as "null".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PathPoint(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", z=");
        sb.append(this.z);
        sb.append(", red=");
        sb.append(this.red);
        sb.append(", green=");
        sb.append(this.green);
        sb.append(", blue=");
        sb.append(this.blue);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", rotation=");
        sb.append(this.rotation);
        sb.append(", scaleX=");
        sb.append(this.scaleX);
        sb.append(", scaleY=");
        sb.append(this.scaleY);
        sb.append(", scaleZ=");
        sb.append(this.scaleZ);
        sb.append(", offsetX=");
        sb.append(this.offsetX);
        sb.append(", offsetY=");
        sb.append(this.offsetY);
        sb.append(", offsetZ=");
        sb.append(this.offsetZ);
        sb.append(", dX=");
        sb.append(this.dX);
        sb.append(", dY=");
        sb.append(this.dY);
        sb.append(')');
        return sb.toString();
    }
}
