package rtree;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of deleting an entry below a node: the node that replaces it (null when the node was
 * dissolved), the entries left over from dissolved nodes that must be added to the tree again,
 * and how many entries were deleted.
 */
public final class NodeAndEntries {
    public final Node node;
    public final List entriesToAdd;
    public final int countDeleted;

    public NodeAndEntries(Node node, List entriesToAdd, int countDeleted) {
        Intrinsics.checkNotNullParameter(entriesToAdd, "entriesToAdd");
        this.node = node;
        this.entriesToAdd = entriesToAdd;
        this.countDeleted = countDeleted;
    }
}
