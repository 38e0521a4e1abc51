/*
 * Holds one stroke's RGBA colour as four floats and gives it value equality, a hash and a readable
 * string.
 */
package io.strokes;

/**
 * A stroke's colour, 0..1 a channel as a Style's PathPointProperties hold it (see WillStrokeLoader).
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
            WillStrokeColors colors = (WillStrokeColors) other;
            // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f,
            // which matches how Float.hashCode behaves.
            if (Float.compare(red, colors.red) != 0) {
                return false;
            } else if (Float.compare(green, colors.green) != 0) {
                return false;
            } else if (Float.compare(blue, colors.blue) != 0) {
                return false;
            } else {
                return Float.compare(alpha, colors.alpha) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        // Works out to ((red·31 + green)·31 + blue)·31 + alpha, using Float.hashCode on each
        // channel in the same order as equals.
        int result = (Float.hashCode(blue) + (Float.hashCode(green) + Float.hashCode(red) * 31) * 31) * 31;
        return Float.hashCode(alpha) + result;
    }

    @Override
    public String toString() {
        return "WillStrokeColors(red=" + red + ", green=" + green + ", blue=" + blue + ", alpha=" + alpha + ')';
    }
}
