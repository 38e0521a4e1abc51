/*
 * Chooses which candidate node should receive a shape by scanning the list and keeping the node
 * with the smallest overlapAreaAdjusted value for the shape's bounds, using the plain overlapArea
 * on ties; the earliest node wins a full tie.
 */
package rtree;

import java.util.List;

import app.settings.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import rtree.model.Shape;

/**
 * (The measurement flag supplier R8 had merged into this class is left to its library.)
 */
@SuppressWarnings("unchecked")
public final class LeastEnlargementChooser implements NodeChooser {
    public static final LeastEnlargementChooser INSTANCE = new LeastEnlargementChooser();

    @Override
    public Node chooseNode(Shape g, List nodes) {
        Intrinsics.checkNotNullParameter(g, "g");
        Intrinsics.checkNotNullParameter(nodes, "nodes");
        // The list must not be empty, since get(0) throws otherwise; the first pass compares this
        // node with itself and leaves it chosen.
        Node currentBest = (Node) nodes.get(0);

        for (Object next : nodes) {
            Node currentNode = (Node) next;
            float overlapArea = CommonUtils.overlapAreaAdjusted(g.minX(), g.minY(), g.maxX(), g.maxY(), currentBest);

            int compareResult = Float.compare(
                    overlapArea,
                    CommonUtils.overlapAreaAdjusted(g.minX(), g.minY(), g.maxX(), g.maxY(), currentNode)
            );

            if (compareResult == 0) {
                compareResult = Float.compare(
                        CommonUtils.overlapArea(g.minX(), g.minY(), g.maxX(), g.maxY(), currentBest),
                        CommonUtils.overlapArea(g.minX(), g.minY(), g.maxX(), g.maxY(), currentNode)
                );
            }

            // A positive result means the current best scores higher than this node, so the
            // lower-scoring node takes over.
            if (compareResult > 0) {
                currentBest = currentNode;
            }
        }

        return currentBest;
    }
}
