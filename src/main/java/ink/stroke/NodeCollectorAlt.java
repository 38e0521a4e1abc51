/*
 * Visitor that SpatialModel.queryNodes passes to the tree root: it appends each matching leaf
 * entry's SpatialNode to the result list unless an equal node is already there.
 */
package ink.stroke;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rtree.LeafEntry;

public final class NodeCollectorAlt extends Lambda implements Function1 {
    public final ArrayList<SpatialNode> nodes;

    public NodeCollectorAlt(ArrayList<SpatialNode> nodes) {
        super(1);
        this.nodes = nodes;
    }

    @Override
    public final Object invoke(Object o) {
        // Anything other than a LeafEntry fails this cast with a ClassCastException.
        LeafEntry entry = (LeafEntry)o;
        Intrinsics.checkNotNullParameter(entry, "it");
        SpatialNode spatialNode = (SpatialNode)entry.value();
        if(!this.nodes.contains(spatialNode)) {
            this.nodes.add(spatialNode);
        }
        return Unit.INSTANCE;
    }
}
