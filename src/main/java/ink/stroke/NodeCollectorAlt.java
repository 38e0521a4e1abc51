package ink.stroke;

import ff.Unit;

import java.util.ArrayList;

import pf.Function1;

import qf.Intrinsics;
import qf.Lambda;

/**
 * Collects the same way as NodeCollector; queryNodes uses this one. A node reached through several
 * entries is listed once.
 */
public final class NodeCollectorAlt extends Lambda implements Function1 {
    public final ArrayList<SpatialNode> nodes;

    public NodeCollectorAlt(ArrayList<SpatialNode> nodes) {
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
