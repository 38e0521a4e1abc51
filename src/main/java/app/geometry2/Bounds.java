/*
 * Mutable rectangle stored as left, top, right and bottom floats, with value equality and a
 * readable toString. unionWith changes the receiver in place, so a shared instance should be
 * passed through copyOf first when the original must be kept.
 */
package app.geometry2;

import kotlin.jvm.internal.Intrinsics;

public final class Bounds {
    public float bottom;
    public float left;
    public float right;
    public float top;

    public Bounds(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    public static Bounds copyOf(Bounds other) {
        return new Bounds(other.left, other.top, other.right, other.bottom);
    }

    /**
     * Grows this box to cover other, assuming left ≤ right and top ≤ bottom in both boxes:
     * (0,0,10,10) united with (5,-2,20,8) gives (0,-2,20,10).
     */
    public final void unionWith(Bounds other) {
        this.left = Math.min(this.left, other.left);
        this.top = Math.min(this.top, other.top);
        this.right = Math.max(this.right, other.right);
        this.bottom = Math.max(this.bottom, other.bottom);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bounds)) {
            return false;
        }
        Bounds bounds = (Bounds) other;
        // Boxed Float equality compares bit patterns, so NaN equals NaN, while 0.0f and -0.0f are
        // not equal.
        return Intrinsics.areEqual(Float.valueOf(this.left), Float.valueOf(bounds.left))
                && Intrinsics.areEqual(Float.valueOf(this.top), Float.valueOf(bounds.top))
                && Intrinsics.areEqual(Float.valueOf(this.right), Float.valueOf(bounds.right))
                && Intrinsics.areEqual(Float.valueOf(this.bottom), Float.valueOf(bounds.bottom));
    }

    public final int hashCode() {
        // Equivalent to ((left*31 + top)*31 + right)*31 + bottom over Float.hashCode values, which
        // matches the bitwise equality in equals.
        return Float.hashCode(this.bottom) + (Float.hashCode(this.right)
                + (Float.hashCode(this.top) + Float.hashCode(this.left) * 31) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Bounds(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(')');
        return sb.toString();
    }
}
