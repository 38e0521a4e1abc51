/*
 * Walks a FloatList's elements from index 0 up to its size without boxing them, reading the list's
 * array and size on each call, so elements appended mid-walk are seen.
 */
package app.ink.spline;

import kotlin.collections.FloatIterator;

/**
 * An iterator over an array of floats.
 */
public final class FloatArrayIterator extends FloatIterator {
    public final FloatList list;
    public int index;

    public FloatArrayIterator(FloatList list) {
        this.list = list;
    }

    @Override
    public final float nextFloat() {
        return this.list.elements[this.index++];
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size;
    }
}
