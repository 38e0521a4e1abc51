package rtree.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * The two groups a split strategy divides an overfull node's entries into.
 */
public final class Split {
    public final ArrayList groupA;
    public final ArrayList groupB;

    public Split(ArrayList groupA, ArrayList groupB) {
        Intrinsics.checkNotNullParameter(groupA, "groupA");
        Intrinsics.checkNotNullParameter(groupB, "groupB");
        this.groupA = groupA;
        this.groupB = groupB;
    }
}
