/*
 * Mutable four-component float vector with a dot product and value equality over its components.
 */
package app.geometry;

public final class Vector4 {
    /**
     * Components are public and mutable, so a Vector4 changed after being stored as a hash key
     * will not be found under its new hash.
     */
    public float x;
    public float y;
    public float z;
    public float w;

    public Vector4(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public Vector4() {
        this(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Sums the four component products with w included: (1, 2, 3, 1)·(4, 5, 6, 1) = 4 + 10 + 18 +
     * 1 = 33.
     */
    public final float dot(Vector4 vector4) {
        return (this.x * vector4.x) + (this.y * vector4.y) + (this.z * vector4.z) + (this.w * vector4.w);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vector4)) {
            return false;
        }
        Vector4 vector4 = (Vector4) obj;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, matching Float.hashCode
        // below.
        return Float.compare(this.x, vector4.x) == 0 && Float.compare(this.y, vector4.y) == 0 && Float.compare(this.z, vector4.z) == 0 && Float.compare(this.w, vector4.w) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.w) + (Float.hashCode(this.z) + (Float.hashCode(this.y) + Float.hashCode(this.x) * 31) * 31) * 31;
    }

    public final String toString() {
        // Output is labelled "DIPoint4(...)", not with this class's name, so searches of printed
        // values must use that prefix.
        StringBuilder sb = new StringBuilder("DIPoint4(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", z=");
        sb.append(this.z);
        sb.append(", w=");
        sb.append(this.w);
        sb.append(')');
        return sb.toString();
    }
}
