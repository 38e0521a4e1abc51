/*
 * Visitor that appends the SpatialNode carried by each R-tree leaf entry to a caller-owned list,
 * skipping any node equal to one already in it.
 */
package ink.stroke;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rtree.LeafEntry;

public final class NodeCollector extends Lambda implements Function1 {
    public final ArrayList<SpatialNode> nodes;

    public NodeCollector(ArrayList<SpatialNode> nodes) {
        super(1);
        this.nodes = nodes;
    }

    @Override
    public final Object invoke(Object o) {
        LeafEntry entry = (LeafEntry)o;
        Intrinsics.checkNotNullParameter(entry, "it");
        SpatialNode spatialNode = (SpatialNode)entry.value();
        // contains scans the list with equals, so each call takes time linear in the list size.
        if(!this.nodes.contains(spatialNode)) {
            this.nodes.add(spatialNode);
        }
        return Unit.INSTANCE;
    }
}
