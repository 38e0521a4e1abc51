package rtree;

import java.util.List;

import app.dispatch.EmptyList;
import app.dispatch.Supplier;
import app.settings.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import measurement.Measurer;
import measurement.MeasurerProvider;
import rtree.model.Shape;

@SuppressWarnings("unchecked")
public final class LeastEnlargementChooser implements NodeChooser, Supplier {
    public static final LeastEnlargementChooser INSTANCE = new LeastEnlargementChooser();

    @Override
    public Object get() {
        List emptyList = EmptyList.INSTANCE;
        return ((Measurer) MeasurerProvider.instance.get()).measure();
    }

    @Override
    public Node chooseNode(Shape g, List nodes) {
        Intrinsics.checkNotNullParameter(g, "g");
        Intrinsics.checkNotNullParameter(nodes, "nodes");
        // Starts from the first node, so an empty list throws. The loop then compares that node
        // with itself, which gives 0 and changes nothing.
        Node currentBest = (Node) nodes.get(0);

        for (Object next : nodes) {
            Node currentNode = (Node) next;
            float overlapArea = CommonUtils.overlapAreaAdjusted(g.minX(), g.minY(), g.maxX(), g.maxY(), currentBest);

            int compareResult = Float.compare(
                    overlapArea,
                    CommonUtils.overlapAreaAdjusted(g.minX(), g.minY(), g.maxX(), g.maxY(), currentNode)
            );

            // On equal adjusted overlap, plain overlap area breaks the tie.
            if (compareResult == 0) {
                compareResult = Float.compare(
                        CommonUtils.overlapArea(g.minX(), g.minY(), g.maxX(), g.maxY(), currentBest),
                        CommonUtils.overlapArea(g.minX(), g.minY(), g.maxX(), g.maxY(), currentNode)
                );
            }

            // A node replaces the best only when its score is strictly smaller, so on a full tie
            // the earlier node stays.
            if (compareResult > 0) {
                currentBest = currentNode;
            }
        }

        return currentBest;
    }
}
