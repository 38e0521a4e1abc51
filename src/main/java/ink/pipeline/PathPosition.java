/*
 * A position along a path, given as a segment index plus a fraction within that segment, with a
 * factory that finds the midpoint of two such positions.
 */
package ink.pipeline;

public final class PathPosition {
    public final float fraction;
    public final int index;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PathPosition) {
            PathPosition position = (PathPosition) other;
            return this.index == position.index && Float.compare(this.fraction, position.fraction) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (int)Math.pow((double)Integer.hashCode(this.index), (double)Float.hashCode(this.fraction));
    }

    public PathPosition(float fraction, int index) {
        this.index = index;
        this.fraction = fraction;
    }

    public static final class Factory {
        public static PathPosition fromOffsets(float startOffset, float endOffset, int startIndex, int endIndex) {
            // Half the span from start to end, measured from startIndex: offset 0.5 at index 2 and
            // offset 0.5 at index 4 give 1.5, so the result is fraction 0.5 at index 3, midway
            // between 2.5 and 4.5.
            float distance = (startOffset + endOffset + (endIndex - startIndex)) * 0.5F;
            float whole;
            if (!Float.isNaN(distance) && !Float.isInfinite(distance)) {
                double truncated;
                // Truncates toward zero, so a negative span yields a negative fraction.
                if ((double)distance > 0.0D) {
                    truncated = Math.floor((double)distance);
                } else {
                    truncated = Math.ceil((double)distance);
                }

                whole = (float)truncated;
            } else {
                whole = distance;
            }

            return normalize(distance - whole, startIndex + (int)whole);
        }

        public static PathPosition normalize(float fraction, int index) {
            // A zero fraction is reported as the end of the previous segment, so (0, 3) becomes
            // (1, 2); index 0 is kept as it is.
            return index > 0 && fraction == 0.0F ? new PathPosition(1.0F, index - 1) : new PathPosition(fraction, index);
        }
    }
}
