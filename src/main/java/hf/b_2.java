/*
 * Compares values by reversed natural order and is shared as the singleton a. reversed returns
 * a_2.a, so reversing twice gives back this same instance.
 */
package hf;

import java.util.Comparator;

import qf.Intrinsics;

// Compares values by their reversed natural order.
public final class b_2 implements Comparator {
    public static final b_2 a = new b_2();

    public b_2() {
    }

    @Override // java.util.Comparator
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator<?>) a_2.a;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.h(a, "a");
        Intrinsics.h(b, "b");
        // The arguments are swapped, so 1 against 2 gives a positive value and larger items sort
        // first.
        return b.compareTo(a);
    }
}
