/*
 * Immutable value describing a span from a start index and value to an end index and value. For
 * indices 2 and 4 and values 0.5 and 1.0, toString prints "Fragment: [2 : 0.5] -> [4 : 1.0]".
 */
package app.geometry;

public final class FragmentRange {
    public final int endIndex;
    public final float endValue;
    public final int startIndex;
    public final float startValue;

    /**
     * Takes the two float values before the two int indices; ints passed in the value slots widen
     * silently.
     */
    public FragmentRange(float startValue, float endValue, int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Fragment: [");
        sb.append(this.startIndex);
        sb.append(" : ");
        sb.append(this.startValue);
        sb.append("] -> [");
        sb.append(this.endIndex);
        sb.append(" : ");
        sb.append(this.endValue);
        sb.append(']');
        return sb.toString();
    }
}
