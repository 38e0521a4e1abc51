package io.strokes;

/**
 * A stroke's colour, 0..1 a channel as a Style's PathPointProperties hold it (see WillStrokeLoader).
 * Every instance equals every other and shares one hash code and one string,
 * because each component compared, hashed or printed is the constant 0.0.
 */
public final class WillStrokeColors {
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public WillStrokeColors(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WillStrokeColors)) {
            return false;
        } else {
            ((WillStrokeColors) other).getClass();
            if (Float.compare(0.0F, 0.0F) != 0) {
                return false;
            } else if (Float.compare(0.0F, 0.0F) != 0) {
                return false;
            } else if (Float.compare(0.0F, 0.0F) != 0) {
                return false;
            } else {
                return Float.compare(0.0F, 0.0F) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = (Float.hashCode(0.0F) + (Float.hashCode(0.0F) + Float.hashCode(0.0F) * 31) * 31) * 31;
        return Float.hashCode(0.0F) + result;
    }

    @Override
    public String toString() {
        return "WillStrokeColors(red=" + 0.0F + ", green=" + 0.0F + ", blue=" + 0.0F + ", alpha=" + 0.0F + ')';
    }
}
