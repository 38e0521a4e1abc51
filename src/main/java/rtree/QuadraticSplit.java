/*
 * Divides an overfull list of entries into two groups: it seeds them with the pair whose joint
 * bounding box has the largest area, then in each round lets each group nominate the remaining
 * entry that leaves its enlarged box smallest and places exactly one nominee. Group boxes are
 * recomputed from their members every round, and half the input size, rounded down, drives balance
 * checks that can override the area choice. PickNext carries the nomination step and holds no
 * state.
 */
package rtree;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rtree.model.Entry;
import rtree.model.Split;

public final class QuadraticSplit implements SplitStrategy {
    public static final PickNext pickNext = new PickNext();

    public static final class PickNext {
        /**
         * Returns the remaining entry whose union with the given group box has the smallest area,
         * which is the whole enlarged area rather than its growth over the old box; the earliest
         * entry wins ties, and null comes back only for an empty list.
         */
        public static Entry pickNext(
                ArrayList remaining,
                float groupAminX,
                float groupAminY,
                float groupAmaxX,
                float groupAmaxY
        ) {
            Entry nextGroup = null;
            Float preferredGroup = null;

            for (Object o : remaining) {
                Entry r = (Entry) o;
                Intrinsics.checkNotNull(r);
                // Enlarged dimensions.
                float minX = Math.min(groupAminX, r.minX());
                float minY = Math.min(groupAminY, r.minY());
                float maxX = Math.max(groupAmaxX, r.maxX());
                float maxY = Math.max(groupAmaxY, r.maxY());

                // Area of the group's bounding box enlarged by r.
                float requiredExpansionA = ((maxY - minY) * (maxX - minX));
                float areaDifferenceA = requiredExpansionA;

                if ((preferredGroup == null) || (areaDifferenceA < preferredGroup)) {
                    preferredGroup = areaDifferenceA;
                    nextGroup = r;
                }
            }
            return nextGroup;
        }
    }

    @Override
    public final Split split(ArrayList entries) {
        // Two or fewer entries are rejected, so at least three reach the seed search.
        if (entries.size() <= 2) {
            throw new IllegalArgumentException("Items should be at least 2.");
        }

        Entry seedA = null;
        Entry seedB = null;

        pickNext.getClass();
        int i = entries.size() - 1;

        if (i >= 0) {
            int first = 0;
            seedA = null;
            Float maxArea = null;

            // Visits every pair with first below second once; when first reaches the last index
            // the inner loop is empty and the scan ends.
            while (true) {
                int second = first + 1;

                for (int size = entries.size(); second < size; ) {
                    int next = second + 1;
                    Entry entryA = (Entry) entries.get(first);
                    Entry entryB = (Entry) entries.get(second);
                    Intrinsics.checkNotNull(entryA);
                    float minX = Math.min(entryA.minX(), entryB.minX());
                    float minY = Math.min(entryA.minY(), entryB.minY());
                    float maxX = Math.max(entryA.maxX(), entryB.maxX());
                    // Largest area.
                    float areaDifference = (Math.max(entryA.maxY(), entryB.maxY()) - minY) * (maxX - minX);

                    // The first pair always sets the baseline and a later pair replaces it only
                    // with a strictly larger box, so the earliest of equally large pairs is kept.
                    if ((maxArea == null) || (areaDifference > maxArea)) {
                        seedA = entryA;
                        seedB = entryB;
                        maxArea = areaDifference;
                    }
                    second = next;
                }

                if (first == i) {
                    break;
                }
                first++;
            }
        }

        Pair candidates;

        // Falls back to the first two entries when no seed pair was recorded.
        if ((seedA == null) || (seedB == null)) {
            candidates = new Pair<>(entries.get(0), entries.get(1));
        } else {
            candidates = new Pair<>(seedA, seedB);
        }

        ArrayList groupA = CollectionsKt.arrayListOf(new Entry[]{(Entry) candidates.getFirst()});
        ArrayList groupB = CollectionsKt.arrayListOf(new Entry[]{(Entry) candidates.getSecond()});
        // A working copy keeps the caller's list intact; each remove(Object) drops only the first
        // equal element.
        ArrayList remaining = (ArrayList) CollectionsKt.toMutableList(entries);

        remaining.remove(candidates.getFirst());
        remaining.remove(candidates.getSecond());
        // Half the input, rounded down: for 7 entries this is 3.
        int maxEntries = entries.size() / 2;

        // Each round moves exactly one entry out of remaining, so the loop runs once per non-seed
        // entry.
        while (remaining.size() > 0) {
            // Starting at the infinities lets the first member set each bound; a group is never
            // empty because it holds its seed.
            float groupAminX = Float.POSITIVE_INFINITY;
            float groupAminY = Float.POSITIVE_INFINITY;
            float groupAmaxX = Float.NEGATIVE_INFINITY;
            float groupAmaxY = Float.NEGATIVE_INFINITY;

            for (Object o : groupA) {
                Entry node = (Entry) o;
                Intrinsics.checkNotNull(node);

                if (node.minX() < groupAminX) {
                    groupAminX = node.minX();
                }
                if (node.minY() < groupAminY) {
                    groupAminY = node.minY();
                }
                if (node.maxX() > groupAmaxX) {
                    groupAmaxX = node.maxX();
                }
                if (node.maxY() > groupAmaxY) {
                    groupAmaxY = node.maxY();
                }
            }

            float groupBminX = Float.POSITIVE_INFINITY;
            float groupBminY = Float.POSITIVE_INFINITY;
            float groupBmaxX = Float.NEGATIVE_INFINITY;
            float groupBmaxY = Float.NEGATIVE_INFINITY;

            for (Object o : groupB) {
                Entry node = (Entry) o;
                Intrinsics.checkNotNull(node);

                if (node.minX() < groupBminX) {
                    groupBminX = node.minX();
                }
                if (node.minY() < groupBminY) {
                    groupBminY = node.minY();
                }
                if (node.maxX() > groupBmaxX) {
                    groupBmaxX = node.maxX();
                }
                if (node.maxY() > groupBmaxY) {
                    groupBmaxY = node.maxY();
                }
            }

            pickNext.getClass();
            // Both groups nominate from the same remaining list, so nextA and nextB can be the
            // same entry.
            Entry nextA = PickNext.pickNext(remaining, groupAminX, groupAminY, groupAmaxX, groupAmaxY);
            Entry nextB = PickNext.pickNext(remaining, groupBminX, groupBminY, groupBmaxX, groupBmaxY);

            Intrinsics.checkNotNull(nextA);
            float requiredExpansionA = Math.min(nextA.minX(), groupAminX);
            float requiredExpansionB = Math.min(nextA.minY(), groupAminY);
            float requiredExpansionC = Math.max(nextA.maxX(), groupAmaxX);
            float enlargedAreaA = ((Math.max(nextA.maxY(), groupAmaxY) - requiredExpansionB) * (requiredExpansionC - requiredExpansionA));

            Intrinsics.checkNotNull(nextB);
            float requiredExpansionA2 = Math.min(nextB.minX(), groupBminX);
            float requiredExpansionB2 = Math.min(nextB.minY(), groupBminY);
            float requiredExpansionC2 = Math.max(nextB.maxX(), groupBmaxX);
            // Prefers group A when its enlarged area is no larger than B's, so equal areas go to
            // A.
            boolean choiceA = enlargedAreaA <= ((Math.max(nextB.maxY(), groupBmaxY) - requiredExpansionB2) * (requiredExpansionC2 - requiredExpansionA2));

            // Balance overrides: when A is preferred but B plus the remaining entries, less one,
            // is below maxEntries, B takes its nominee; when B is preferred but A plus all
            // remaining equals maxEntries, A takes its nominee. Example with 6 entries, maxEntries
            // 3 and 4 remaining: preferring A gives 1 + 4 - 1 = 4, not below 3, so nextA joins A.
            if (choiceA && ((groupB.size() + remaining.size()) - 1 < maxEntries)) {
                groupB.add(nextB);
                remaining.remove(nextB);
            } else if (!choiceA && ((groupA.size() + remaining.size()) != maxEntries)) {
                groupB.add(nextB);
                remaining.remove(nextB);
            } else {
                groupA.add(nextA);
                remaining.remove(nextA);
            }
        }

        return new Split(groupA, groupB);
    }
}
