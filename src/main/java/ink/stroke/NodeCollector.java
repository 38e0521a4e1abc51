package ink.stroke;

import ff.Unit;

import java.util.ArrayList;

import pf.Function1;

import qf.Intrinsics;
import qf.Lambda;

/**
 * Adds the node behind each visited tree entry to the given list and skips nodes already present,
 * judged by SpatialNode.equals. Each insert scans the whole list.
 */
public final class NodeCollector extends Lambda implements Function1 {
    public final ArrayList<SpatialNode> nodes;

    public NodeCollector(ArrayList<SpatialNode> nodes) {
        super(1);
        this.nodes = nodes;
    }

    @Override
    public final Object invoke(Object o) {
        qj.b_2 entry = (qj.b_2)o;
        Intrinsics.h(entry, "it");
        SpatialNode spatialNode = (SpatialNode)entry.value();
        if(!this.nodes.contains(spatialNode)) {
            this.nodes.add(spatialNode);
        }
        return Unit.a;
    }
}
