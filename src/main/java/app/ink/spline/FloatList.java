/*
 * Keeps floats in a growable primitive array where only the first size slots count as elements and
 * the rest is spare capacity. Growth goes through ensureCapacity, which at least doubles the
 * array, and append then writes at size without checks, so add, addAll and subList reserve room
 * before appending. Copying, prepending and sub-lists build new arrays, while FloatArrayIterator
 * reads this list's live array and size. Equality and hashing look only at the first size
 * elements, so spare slots never affect them.
 */
package app.ink.spline;

import java.util.Arrays;

import app.entity.ScaledFloatFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * A mutable and expandable float list backed by a float array. The values are not boxed,
 * they are stored in a contiguous array.
 */
public class FloatList {
    public int size;
    public float[] elements;

    public FloatList() {
        this.elements = new float[16];
    }

    /**
     * Constructs a list with the given capacity; when filled is true, all of its elements count as present.
     */
    public FloatList(int size, boolean filled) {
        // Either way the array is zero-filled; filled only decides whether those zeros count, e.g.
        // FloatList(3, true) is [0.0, 0.0, 0.0] while FloatList(3, false) is empty with capacity
        // 3.
        if (!filled) {
            this.elements = new float[size];
        } else {
            this.elements = new float[size];
            this.size = size;
        }
    }

    /**
     * Passes the half-open range 0 until the source's size; an empty source gives a range whose
     * last is below its first, so nothing is appended.
     */
    public static void addAll(FloatList self, FloatList elements) {
        IntRange range = RangesKt.until(0, elements.size);
        self.addAll(elements, range);
    }

    private void addAll(FloatList elements, IntRange range) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Intrinsics.checkNotNullParameter(range, "range");
        // Reserves room for the whole inclusive range at once so the appends below never grow the
        // array; e.g. range 2..5 reserves size + 4.
        ensureCapacity((this.size + ((range.getLast() - range.getFirst()) + 1)));
        int index = range.getFirst();
        int last = range.getLast();
        if (index <= last) {
            while (true) {
                // Reads through get, so an index at or past the source's size throws
                // IndexOutOfBoundsException, leaving the elements already appended in place.
                this.append(elements.get(index));
                if (index == last) {
                    break;
                }
                index++;
            }
        }
    }

    /**
     * Constructs a float list of the given size, taking each element from init for its index.
     */
    public FloatList(int size, ScaledFloatFunction init) {
        float[] array = new float[size];
        for (int i = 0; i < size; i++) {
            array[i] = ((Number) init.invoke(i)).floatValue();
        }
        this.elements = array;
        this.size = size;
    }

    /**
     * Appends the element to the end of this list, growing it if needed.
     */
    public final void add(float element) {
        ensureCapacity(size + 1);
        append(element);
    }

    public FloatList(FloatList from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.elements = Arrays.copyOf(from.elements, from.size);
        this.size = from.size;
    }

    /**
     * Puts the other list's elements in front of this list's; e.g. this [3, 4] with [1, 2] becomes
     * [1, 2, 3, 4]. The result array is exactly the combined length, so the next add grows it
     * again.
     */
    public final void prepend(FloatList elements) {
        ensureCapacity(size + elements.size);
        int oldSize = this.size;
        float[] temp1 = Arrays.copyOf(elements.elements, elements.size);
        float[] temp2 = Arrays.copyOf(this.elements, oldSize);
        float[] result = Arrays.copyOf(temp1, temp1.length + temp2.length);
        System.arraycopy(temp2, 0, result, temp1.length, temp2.length);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        this.elements = result;
        this.size += elements.size;
    }

    /**
     * Writes the element after the last one; the capacity must already suffice.
     */
    public final void append(float element) {
        this.elements[this.size++] = element;
    }

    /**
     * Keeps the current array when it already fits; otherwise doubles its length until minCapacity
     * fits, e.g. 16 with minCapacity 40 becomes 32 then 64. A zero-length array jumps straight to
     * minCapacity because doubling zero never grows. Arrays.copyOf keeps existing values and
     * zero-fills the new slots.
     */
    public final void ensureCapacity(int minCapacity) {
        if (this.elements.length >= minCapacity) {
            return;
        }

        int newSize;

        if (this.elements.length != 0) {
            newSize = this.elements.length * 2;
        } else {
            newSize = minCapacity;
        }

        while (newSize < minCapacity) {
            newSize = newSize * 2;
        }

        this.elements = Arrays.copyOf(this.elements, newSize);
    }

    public final float get(int index) {
        // Only the upper bound is checked against size; a negative index reaches the array access
        // and throws ArrayIndexOutOfBoundsException instead.
        if (index < this.size) return this.elements[index];
        else throw new IndexOutOfBoundsException("Index " + index + " is out of bounds (" + size + ").");
    }

    /**
     * Takes the value before the index; the same upper-bound check as get applies.
     */
    public final void set(float value, int index) {
        if (index < this.size) this.elements[index] = value;
        else throw new IndexOutOfBoundsException("Index " + index + " is out of bounds (" + size + ").");
    }

    @Override
    public final String toString() {
        // A comma follows an element only while count is below size, so commas fall between
        // elements, e.g. [1.0, 2.0], and an empty list gives [].
        FloatArrayIterator iterator = new FloatArrayIterator(this);
        String result = "[";
        int count = 0;
        while (iterator.hasNext()) {
            result = Intrinsics.stringPlus(result, iterator.nextFloat());
            count++;
            if (count < size) {
                result = Intrinsics.stringPlus(result, ", ");
            }
        }
        return Intrinsics.stringPlus(result, "]");
    }

    public final FloatList subList(IntRange indices) {
        Intrinsics.checkNotNullParameter(indices, "range");
        int newSize = indices.getLast() - indices.getFirst() + 1;
        if (newSize <= 0) {
            return new FloatList(0, false);
        } else {
            // Reached only for a non-empty range, so this rejects a range lying wholly below zero,
            // e.g. -3..-1 throws IllegalArgumentException.
            boolean condition = indices.getLast() >= 0;
            if (!condition) {
                String s = Intrinsics.stringPlus("Invalid range: ", indices);
                throw new IllegalArgumentException(s.toString());
            } else {
                FloatList subList = new FloatList(newSize, false);
                int index = indices.getFirst();
                int last = indices.getLast();
                if (index <= last) {
                    while (true) {
                        // The copy was created with exactly newSize slots, so these appends never
                        // overflow it.
                        subList.append(this.elements[index]);
                        if (index == last) {
                            break;
                        }
                        index++;
                    }
                }
                return subList;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Requires the exact same runtime class, so an IndexedFloatList never equals a plain
        // FloatList even with the same values.
        if (other != null && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(other.getClass()), Reflection.getOrCreateKotlinClass(this.getClass()))) {
            FloatList otherFloatList = (FloatList) other;
            if (this.size == 0 && otherFloatList.size == 0) {
                return true;
            } else if (this.size != otherFloatList.size) {
                return false;
            } else {
                int last = this.size - 1;
                if (0 <= last) {
                    int i = 0;
                    while (true) {
                        // Primitive != means a NaN element makes the lists unequal while 0.0 and
                        // -0.0 match.
                        if (this.elements[i] != ((FloatList) other).elements[i]) {
                            return false;
                        }
                        if (i == last) {
                            break;
                        }
                        ++i;
                    }
                }
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds element hashes left to right, multiplying by 17 each step; for elements a and b
        // the result is 17 * Float.hashCode(a) + Float.hashCode(b), and an empty list hashes to 0.
        int size = this.size;
        int hash = 0;
        if (size > 0) {
            int i = 0;
            do {
                int elementHash = Float.hashCode(this.get(i));
                ++i;
                hash = hash * 17 + elementHash;
            } while (i < size);
        }
        return hash;
    }
}
