/*
 * Compares values by natural order and is shared as the singleton a. reversed returns the
 * singleton from b_2, so reversing twice gives back this same instance.
 */
package hf;

import java.util.Comparator;

import qf.Intrinsics;

// Compares values by their natural order.
public final class a_2 implements Comparator {
    public static final a_2 a = new a_2();

    public a_2() {
    }

    @Override // java.util.Comparator
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator<?>) b_2.a;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.h(a, "a");
        Intrinsics.h(b, "b");
        // For 1 and 2 this returns a negative value. Arguments that are not Comparable fail the
        // casts above with ClassCastException.
        return a.compareTo(b);
    }
}
