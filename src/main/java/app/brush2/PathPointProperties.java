/*
 * Carries optional per-point attributes: size, RGBA colour, rotation, and three-axis scale and
 * offset, each a nullable Float. A full constructor sets every field, a masked constructor sets
 * only colour, and the no-argument constructor goes through the masked one so every field ends
 * null. equals and hashCode compare and combine all twelve fields, treating null as a value of its
 * own.
 */
package app.brush2;

import kotlin.jvm.internal.Intrinsics;

public final class PathPointProperties {

    public Float size;

    public Float red;

    public Float green;

    public Float blue;

    public Float alpha;

    public Float rotation;

    public Float scaleX;

    public Float scaleY;

    public Float scaleZ;

    public Float offsetX;

    public Float offsetY;

    public Float offsetZ;

    /**
     * Stores each argument as given, nulls included, with no range checks.
     */
    public PathPointProperties(Float size, Float red, Float green, Float blue, Float alpha, Float rotation, Float scaleX, Float scaleY, Float scaleZ, Float offsetX, Float offsetY, Float offsetZ) {
        this.size = size;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.scaleZ = scaleZ;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    // Bits 2, 4, 8 and 16 of mask drop the matching colour argument
    public PathPointProperties(Float red, Float green, Float blue, Float alpha, int mask) {
        // Size, rotation, scale and offset always stay null here; for mask 6 (2 | 4) red and green
        // become null while blue and alpha keep their arguments.
        this(null, (mask & 2) != 0 ? null : red, (mask & 4) != 0 ? null : green, (mask & 8) != 0 ? null : blue,
                (mask & 16) != 0 ? null : alpha, (Float) null, (Float) null, (Float) null, (Float) null, (Float) null, (Float) null, (Float) null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PathPointProperties)) {
            return false;
        } else {
            PathPointProperties otherProps = (PathPointProperties) other;
            // Intrinsics.areEqual is null-safe, so two null fields match, and on boxed Floats it
            // uses Float.equals, under which NaN equals NaN but 0.0f and -0.0f differ.
            if (!Intrinsics.areEqual(this.size, otherProps.size)) {
                return false;
            } else if (!Intrinsics.areEqual(this.red, otherProps.red)) {
                return false;
            } else if (!Intrinsics.areEqual(this.green, otherProps.green)) {
                return false;
            } else if (!Intrinsics.areEqual(this.blue, otherProps.blue)) {
                return false;
            } else if (!Intrinsics.areEqual(this.alpha, otherProps.alpha)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rotation, otherProps.rotation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.scaleX, otherProps.scaleX)) {
                return false;
            } else if (!Intrinsics.areEqual(this.scaleY, otherProps.scaleY)) {
                return false;
            } else if (!Intrinsics.areEqual(this.scaleZ, otherProps.scaleZ)) {
                return false;
            } else if (!Intrinsics.areEqual(this.offsetX, otherProps.offsetX)) {
                return false;
            } else if (!Intrinsics.areEqual(this.offsetY, otherProps.offsetY)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.offsetZ, otherProps.offsetZ);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, each null counting as 0, so
        // an instance with every field null hashes to 0.
        int result = this.size == null ? 0 : this.size.hashCode();
        result = result * 31 + (this.red == null ? 0 : this.red.hashCode());
        result = result * 31 + (this.green == null ? 0 : this.green.hashCode());
        result = result * 31 + (this.blue == null ? 0 : this.blue.hashCode());
        result = result * 31 + (this.alpha == null ? 0 : this.alpha.hashCode());
        result = result * 31 + (this.rotation == null ? 0 : this.rotation.hashCode());
        result = result * 31 + (this.scaleX == null ? 0 : this.scaleX.hashCode());
        result = result * 31 + (this.scaleY == null ? 0 : this.scaleY.hashCode());
        result = result * 31 + (this.scaleZ == null ? 0 : this.scaleZ.hashCode());
        result = result * 31 + (this.offsetX == null ? 0 : this.offsetX.hashCode());
        result = result * 31 + (this.offsetY == null ? 0 : this.offsetY.hashCode());
        result = result * 31 + (this.offsetZ != null ? this.offsetZ.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, null ones as the text null.
        return "PathPointProperties(size=" + this.size + ", red=" + this.red + ", green=" + this.green + ", blue=" + this.blue + ", alpha=" + this.alpha + ", rotation=" + this.rotation + ", scaleX=" + this.scaleX + ", scaleY=" + this.scaleY + ", scaleZ=" + this.scaleZ + ", offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ", offsetZ=" + this.offsetZ + ')';
    }

    public PathPointProperties() {
        // 4095 has bits 2, 4, 8 and 16 set among others, so all four colour arguments are dropped
        // and the instance ends with every field null.
        this((Float) null, (Float) null, (Float) null, (Float) null, 4095);
    }
}
