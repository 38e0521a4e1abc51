/*
 * Immutable rectangle given by an x, y position with width and height, compared, hashed and
 * printed by those four floats.
 */
package app.geometry;

public final class Rect2 {
    public final float height;
    public final float width;
    public final float x;
    public final float y;

    public Rect2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) obj;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.x, rect2.x) == 0 && Float.compare(this.y, rect2.y) == 0 && Float.compare(this.width, rect2.width) == 0 && Float.compare(this.height, rect2.height) == 0;
    }

    public final int hashCode() {
        // Folds the fields in the order x, y, width, height: ((h(x)*31 + h(y))*31 + h(width))*31 +
        // h(height).
        return Float.hashCode(this.height) + (Float.hashCode(this.width) + (Float.hashCode(this.y) + Float.hashCode(this.x) * 31) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Rect(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", w=");
        sb.append(this.width);
        sb.append(", h=");
        sb.append(this.height);
        sb.append(')');
        return sb.toString();
    }
}
