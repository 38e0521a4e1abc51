package app.ink.spline;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates over the properties whose bits are set in the mask, in ordinal order.
public final class PropertyIterator implements Iterator<PathPoint.Property> {
    /**
     * Next bit to inspect. It only moves forward, so an instance can be used once.
     */
    public int position;
    public final int mask;

    public PropertyIterator(int mask) {
        this.mask = mask;
    }

    /**
     * Scans upward to the first set bit. For example, mask 0b1011 yields X, Y, then SIZE. Bits
     * above 16 have no Property and would index past VALUES.
     */
    public final PathPoint.Property next() {
        if (hasNext()) {
            int bit = 1 << this.position;
            while ((this.mask & bit) == 0) {
                bit <<= 1;
                this.position++;
            }
            PathPoint.Property[] values = PathPoint.Property.VALUES;
            int index = this.position;
            PathPoint.Property property = values[index];
            this.position = index + 1;
            return property;
        }
        throw new NoSuchElementException();
    }

    public final boolean hasNext() {
        // Any bit left at or above the current position?
        return (~((1 << this.position) - 1) & this.mask) != 0;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
