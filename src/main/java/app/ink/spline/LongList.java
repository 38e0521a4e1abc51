/*
 * Stores longs in a growable primitive array and exposes them as a List<Long>, with addLong as the
 * path that appends a primitive value. Only add, addLong, addAll and clear change contents; every
 * other mutator, including remove on its iterator, throws UnsupportedOperationException. Only the
 * first size slots count, ensureCapacity at least doubles the array before writes, and clear only
 * resets size, so stale values can remain in the spare slots. subList and listIterator return
 * copies, so changes made through them never reach this list.
 */
package app.ink.spline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * A List of type Long.
 */
public final class LongList implements List<Long> {
    /**
     * Slots from size up to elements.length are spare and may still hold values from before a
     * clear.
     */
    public long[] elements;
    public int size;

    public LongList() {
        this.elements = new long[16];
    }

    /**
     * The argument is only the initial capacity; size stays 0, so the list starts empty.
     */
    public LongList(int size) {
        this.elements = new long[size];
    }

    @Override
    public void add(int index, Long element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection<? extends Long> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Adds a new element to the back.
     */
    public final void addLong(long point) {
        // Grows first so the write below always fits; add(Long) funnels into this method.
        ensureCapacity(size + 1);
        // The value is boxed and unboxed straight back into the long array, so the stored number
        // is unchanged.
        this.elements[size++] = Long.valueOf((long) point);
    }

    @Override
    public boolean add(Long element) {
        // Unboxing a null element throws NullPointerException before the list changes.
        long point = element;
        addLong(point);
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends Long> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        int oldSize = this.size;
        // Reserves room for the whole collection once, so the loop writes without growing; this
        // relies on size() matching the number of elements iterated.
        ensureCapacity(oldSize + elements.size());
        for (Number element : elements) {
            long point = element.longValue();
            this.elements[this.size++] = point;
        }
        return true;
    }

    /**
     * Doubles from the current length until minCapacity fits, e.g. 16 with 40 gives 32 then 64; a
     * zero-length array jumps straight to minCapacity.
     */
    public final void ensureCapacity(int minCapacity) {
        if (elements.length >= minCapacity) {
            return;
        }

        int newSize;

        if (elements.length != 0) {
            newSize = elements.length * 2;
        } else {
            newSize = minCapacity;
        }

        while (newSize < minCapacity) {
            newSize = newSize * 2;
        }

        this.elements = Arrays.copyOf(elements, newSize);
    }

    @Override
    public void clear() {
        // Leaves the old values in the array; later adds overwrite them.
        this.size = 0;
    }

    @Override

    public boolean contains(Object element) {
        boolean tempReturnValue;
        if (!(element instanceof Long)) {
            tempReturnValue = false;
        } else {
            long longValue = ((Number) element).longValue();
            // the first match in the whole backing array only counts when it lies within the list
            int index = -1;
            for (int i = 0; i < this.elements.length; i++) {
                if (this.elements[i] == longValue) {
                    index = i;
                    break;
                }
            }
            tempReturnValue = index >= 0 && index < this.size;
        }
        return tempReturnValue;
    }

    @Override
    public boolean containsAll(Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        boolean result;
        Iterator iterator = elements.iterator();

        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                // Each element is cast to Number and its long value checked, so an Integer 3
                // matches 3L and a non-numeric element throws ClassCastException; the loop returns
                // false at the first miss and true for an empty collection.
                if (this.contains(((Number) element).longValue())) {
                    continue;
                }
                result = false;
                break;
            }

            result = true;
            break;
        }

        return result;
    }

    @Override
    public Long get(int index) {
        // Only the upper bound is checked; a negative index fails at the array access with
        // ArrayIndexOutOfBoundsException.
        if (index < size) return elements[index];
        else throw new IndexOutOfBoundsException("Index " + index + " is out of bounds (" + size + ").");
    }

    @Override
    public boolean equals(Object other) {
        // Requires other to be exactly a LongList, so any other List holding the same values is
        // unequal.
        if (other != null && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(other.getClass()), Reflection.getOrCreateKotlinClass(LongList.class))) {
            LongList otherLongList = (LongList) other;
            if (this.isEmpty() && otherLongList.isEmpty()) {
                return true;
            } else if (size != otherLongList.size) {
                return false;
            } else {
                int last = this.size - 1;
                if (0 <= last) {
                    int i = 0;
                    while (true) {
                        if (this.elements[i] != otherLongList.elements[i]) {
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
    public int hashCode() {
        // Folds boxed hashes as hash * 17 + Long.hashCode(element); a small non-negative long
        // hashes to its own value, so [2, 3] gives 2 * 17 + 3 = 37, and an empty list gives 0.
        int size = this.size;
        int hash = 0;
        if (size > 0) {
            int i = 0;
            do {
                Long element = this.get(i);
                ++i;
                hash = hash * 17 + element.hashCode();
            } while (i < size);
        }
        return hash;
    }

    @Override
    public int indexOf(Object element) {
        int tempReturnValue;
        // A non-Long argument such as an Integer returns -1 even when an equal value is stored;
        // only live elements are searched and the first match wins.
        if (!(element instanceof Long)) {
            tempReturnValue = -1;
        } else {
            long longValue = ((Number) element).longValue();
            tempReturnValue = -1;
            for (int i = 0; i < this.size; i++) {
                if (this.elements[i] == longValue) {
                    tempReturnValue = i;
                    break;
                }
            }
        }
        return tempReturnValue;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public Iterator<Long> iterator() {
        // Reads elements and size from the enclosing list on each call, so a value added during
        // iteration is seen.
        class LongListIterator implements Iterator {
            private int index;

            @Override
            public Object next() {
                return elements[index++];
            }

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new LongListIterator();
    }

    @Override
    public int lastIndexOf(Object element) {
        int tempReturnValue;
        if (!(element instanceof Long)) {
            tempReturnValue = -1;
        } else {
            long longValue = ((Number) element).longValue();
            tempReturnValue = -1;
            // Scans backwards from size - 1, so the highest matching index is returned.
            for (int i = this.size - 1; i >= 0; i--) {
                if (this.elements[i] == longValue) {
                    tempReturnValue = i;
                    break;
                }
            }
        }
        return tempReturnValue;
    }

    @Override
    public ListIterator<Long> listIterator() {
        // Iterates a fresh boxed copy of the live elements, so set or add through this iterator
        // changes only the copy.
        ArrayList<Long> arrayList = new ArrayList(this.size);
        int arraySize = size;
        for (int i = 0; i < arraySize; i++) {
            arrayList.add(elements[i]);
        }
        return arrayList.listIterator();
    }

    @Override
    public ListIterator<Long> listIterator(int index) {
        // Same copy as the no-argument overload; ArrayList then positions the iterator at index
        // and rejects one outside 0..size.
        ArrayList arrayList = new ArrayList(this.size);
        int arraySize = size;
        for (int i = 0; i < arraySize; i++) {
            arrayList.add(elements[i]);
        }
        return arrayList.listIterator(index);
    }

    @Override
    public Long remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(UnaryOperator<Long> operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Long set(int index, Long point) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void sort(Comparator<? super Long> comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List<Long> subList(int fromIndex, int toIndex) {
        // Turns the half-open fromIndex, toIndex pair into the inclusive range fromIndex..toIndex
        // - 1; e.g. subList(1, 3) copies indices 1 and 2 into a new LongList, and equal or
        // reversed bounds give an empty list.
        IntRange range = RangesKt.until(fromIndex, toIndex);
        Intrinsics.checkNotNullParameter(range, "range");
        boolean isEmptyRange = range.getLast() - range.getFirst() < 0;
        if (!isEmptyRange) {
            // Only a non-empty range reaches here, so one lying wholly below zero, e.g.
            // subList(-3, 0), throws IllegalArgumentException.
            boolean isValidRange = range.getLast() >= 0;
            if (!isValidRange) {
                String message = Intrinsics.stringPlus("Invalid range: ", range);
                throw new IllegalArgumentException(message.toString());
            }

            LongList subList = new LongList(range.getLast() - range.getFirst() + 1);
            int index = range.getFirst();
            int last = range.getLast();
            if (index <= last) {
                while (true) {
                    // Writes straight into the copy's array, created with exactly the range's
                    // length, so it never needs to grow.
                    subList.elements[subList.size++] = this.elements[index];
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            return subList;
        }

        return new LongList(0);
    }

    @Override
    public Object[] toArray() {
        // Kotlin's CollectionToArray fills the array from size() and iterator(), so elements come
        // out as boxed Longs.
        return CollectionToArray.toArray(this);
    }

    @Override
    public <T> T[] toArray(T[] typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "array");
        return (T[]) CollectionToArray.toArray(this, typedArray);
    }

    @Override
    public String toString() {
        // Joins the live elements with ", " inside brackets, e.g. [5, 7]; an empty list gives [].
        String result = "[";
        int count = 0;
        for (int i = 0; i < size; i++) {
            result = Intrinsics.stringPlus(result, elements[i]);
            count++;
            if (count < size) {
                result = Intrinsics.stringPlus(result, ", ");
            }
        }
        return Intrinsics.stringPlus(result, "]");
    }
}
