/*
 * Stores ints in a growable primitive array and exposes them as a List<Integer>, boxing only when
 * values are read through the List methods. Only add, addAll and clear change contents; every
 * other mutator, including remove on its iterator, throws UnsupportedOperationException. Like
 * FloatList, only the first size slots count, ensureCapacity at least doubles the array before
 * writes, and clear only resets size. subList and listIterator hand back copies, so changes made
 * through them never reach this list.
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

public final class IntList implements List<Integer> {
    /**
     * Slots from size up to elements.length are spare and may still hold values from before a
     * clear.
     */
    public int[] elements;
    public int size;

    public IntList() {
        this.elements = new int[16];
    }

    /**
     * Sets capacity only; the list starts empty.
     */
    public IntList(int capacity) {
        this.elements = new int[capacity];
    }

    /**
     * Inserting at a position is rejected; values can only be appended at the end.
     */
    @Override
    public void add(int index, Integer element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection<? extends Integer> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean add(Integer element) {
        // Unboxes first, so a null element throws NullPointerException before anything changes.
        int point = element;
        ensureCapacity(size + 1);
        elements[size++] = point;
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends Integer> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        int oldSize = this.size;
        // Reserves room for the whole collection once, so the loop writes without growing; this
        // relies on size() matching the number of elements the iteration yields.
        ensureCapacity(oldSize + elements.size());
        for (Number element : elements) {
            int point = element.intValue();
            this.elements[this.size++] = point;
        }
        return true;
    }

    /**
     * Doubles from the current length until minCapacity fits, e.g. 16 with 40 gives 64, while a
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
        if (!(element instanceof Integer)) {
            tempReturnValue = false;
        } else {
            int value = ((Number) element).intValue();
            // the first match in the whole backing array only counts when it lies within the list
            int index = -1;
            for (int i = 0; i < this.elements.length; i++) {
                if (this.elements[i] == value) {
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
        // Stops at the first element not found and returns false, while an empty collection
        // returns true. Each element is cast to Number, so a non-numeric one throws
        // ClassCastException, and only its int value is checked, so a Long 3 matches 3.
        Iterator iterator = elements.iterator();

        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                if (this.contains(((Number) element).intValue())) {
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
    public Integer get(int index) {
        // Only the upper bound is checked; a negative index fails at the array access with
        // ArrayIndexOutOfBoundsException.
        if (index < size) return elements[index];
        else throw new IndexOutOfBoundsException("Index " + index + " is out of bounds (" + size + ").");
    }

    /**
     * Boxes the first size elements into a new ArrayList in order; both listIterator overloads
     * work on this copy.
     */
    public final ArrayList toArrayList() {
        int arraySize = size;
        ArrayList arrayList = new ArrayList(arraySize);
        for (int i = 0; i < arraySize; i++) {
            arrayList.add(elements[i]);
        }
        return arrayList;
    }

    @Override
    public boolean equals(Object other) {
        // Requires other to be exactly an IntList, so any other List holding the same values, such
        // as an ArrayList, is unequal.
        if (other != null && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(other.getClass()), Reflection.getOrCreateKotlinClass(IntList.class))) {
            IntList intList = (IntList) other;
            if (this.isEmpty() && intList.isEmpty()) {
                return true;
            } else if (size != intList.size) {
                return false;
            } else {
                int last = this.size - 1;
                if (0 <= last) {
                    int i = 0;
                    while (true) {
                        if (this.elements[i] != intList.elements[i]) {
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
        // Folds boxed hashes as hash * 17 + value, since an Integer hashes to its own value; e.g.
        // [2, 3] gives 2 * 17 + 3 = 37, and an empty list gives 0. Large lists wrap around in int
        // arithmetic.
        int size = this.size;
        int hash = 0;
        if (size > 0) {
            int i = 0;
            do {
                Integer element = this.get(i);
                ++i;
                hash = hash * 17 + element.hashCode();
            } while (i < size);
        }
        return hash;
    }

    @Override
    public int indexOf(Object element) {
        // Unlike contains, this searches only the live elements and returns the first match; a
        // non-Integer argument such as a Long returns -1 even when its value is present.
        int tempReturnValue;
        if (!(element instanceof Integer)) {
            tempReturnValue = -1;
        } else {
            int value = ((Number) element).intValue();
            tempReturnValue = -1;
            for (int i = 0; i < this.size; i++) {
                if (this.elements[i] == value) {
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
    public Iterator<Integer> iterator() {
        // Reads elements and size from the enclosing list on each call, so a value added during
        // iteration is seen.
        class IntListIterator implements Iterator {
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
        return new IntListIterator();
    }

    @Override
    public int lastIndexOf(Object element) {
        int tempReturnValue;
        if (!(element instanceof Integer)) {
            tempReturnValue = -1;
        } else {
            int value = ((Number) element).intValue();
            tempReturnValue = -1;
            // Scans backwards from size - 1, so the highest matching index is returned.
            for (int i = this.size - 1; i >= 0; i--) {
                if (this.elements[i] == value) {
                    tempReturnValue = i;
                    break;
                }
            }
        }
        return tempReturnValue;
    }

    @Override
    public ListIterator<Integer> listIterator() {
        // Iterates a fresh boxed copy, so set or add through this iterator changes only the copy.
        ArrayList arrayList = this.toArrayList();
        return arrayList.listIterator();
    }

    @Override
    public ListIterator<Integer> listIterator(int index) {
        ArrayList arrayList = this.toArrayList();
        return arrayList.listIterator(index);
    }

    @Override
    public Integer remove(int index) {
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
    public void replaceAll(UnaryOperator<Integer> operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Integer set(int index, Integer point) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void sort(Comparator<? super Integer> comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List<Integer> subList(int fromIndex, int toIndex) {
        // Turns the half-open fromIndex, toIndex pair into the inclusive range fromIndex..toIndex
        // - 1; e.g. subList(1, 3) copies indices 1 and 2 into a new IntList, and equal or reversed
        // bounds give an empty list.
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

            IntList subList = new IntList(range.getLast() - range.getFirst() + 1);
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

        return new IntList(0);
    }

    @Override
    public Object[] toArray() {
        // Kotlin's CollectionToArray fills the array from size() and iterator(), so elements come
        // out as boxed Integers.
        return CollectionToArray.toArray(this);
    }

    @Override
    public <T> T[] toArray(T[] typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "array");
        return (T[]) CollectionToArray.toArray(this, typedArray);
    }

    @Override
    public String toString() {
        // Joins the live elements with ", " inside brackets, e.g. [1, 2, 3]; an empty list gives
        // [].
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
