/*
 * Supplies one shared comparator, held in instance, that sorts SplitEvent objects ascending by
 * index and then ascending by time. Both arguments must be non-null, or the Kotlin intrinsic check
 * throws before any field is read.
 */
package app.geometry;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class EventComparators {
    public static final EventComparator instance = new EventComparator();

    /* Orders events by index, then by time. */
    public static final class EventComparator implements Comparator<SplitEvent> {
        public final int compare(SplitEvent first, SplitEvent second) {
            Intrinsics.checkNotNullParameter(first, "p1");
            Intrinsics.checkNotNullParameter(second, "p2");
            int firstIndex = first.index;
            int secondIndex = second.index;
            // A smaller first index returns -1 at once. A larger one skips the inner block and
            // returns 1.
            if (firstIndex >= secondIndex) {
                if (firstIndex <= secondIndex) {
                    float firstTime = first.time;
                    float secondTime = second.time;
                    if (firstTime < secondTime) {
                        return -1;
                    }
                    // NaN is neither less nor greater than any time, so a NaN time ties with every
                    // time at the same index.
                    if (!(firstTime > secondTime)) {
                        return 0;
                    }
                }
                return 1;
            }
            return -1;
        }
    }
}
