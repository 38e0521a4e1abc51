/*
 * Immutable value pairing a SpatialNode with a segment from (p0x, p0y) to (p1x, p1y) and an
 * integer selectorSegmentIndex. equals and hashCode both cover all six fields, so equal instances
 * hash alike and can serve as set or map keys.
 */
package ink.stroke;

import kotlin.jvm.internal.Intrinsics;

public final class NodeSelectInfo {
    public final float p1y;
    public final SpatialNode node;
    public final float p0y;
    public final float p0x;
    public final float p1x;
    public final int selectorSegmentIndex;

    public NodeSelectInfo(SpatialNode node, float p0x, float p0y, float p1x, float p1y, int selectorSegmentIndex) {
        // A null node is rejected here, because hashCode calls node.hashCode() without a check.
        Intrinsics.checkNotNullParameter(node, "node");
        this.node = node;
        this.p0x = p0x;
        this.p0y = p0y;
        this.p1x = p1x;
        this.p1y = p1y;
        this.selectorSegmentIndex = selectorSegmentIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof NodeSelectInfo)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.node, ((NodeSelectInfo)other).node)) {
            return false;
        }
        // Boxing to Float makes the comparison use Float.equals, so NaN equals NaN and 0.0f
        // differs from -0.0f, unlike ==; this matches Float.hashCode.
        if(!Intrinsics.areEqual((Float) this.p0x, (Float) ((NodeSelectInfo)other).p0x)) {
            return false;
        }
        if(!Intrinsics.areEqual((Float) this.p0y, (Float) ((NodeSelectInfo)other).p0y)) {
            return false;
        }
        if(!Intrinsics.areEqual((Float) this.p1x, (Float) ((NodeSelectInfo)other).p1x)) {
            return false;
        }
        if(!Intrinsics.areEqual((Float) this.p1y, (Float) ((NodeSelectInfo)other).p1y)) {
            return false;
        }
        return this.selectorSegmentIndex == ((NodeSelectInfo)other).selectorSegmentIndex;
    }

    @Override
    public final int hashCode() {
        // Base-31 polynomial over the fields in the order node, p0x, p0y, p1x, p1y, index; int
        // overflow simply wraps.
        return Integer.hashCode(this.selectorSegmentIndex) + (Float.hashCode(this.p1y) + (Float.hashCode(this.p1x) + (Float.hashCode(this.p0y) + (Float.hashCode(this.p0x) + this.node.hashCode() * 0x1F) * 0x1F) * 0x1F) * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        // The printed label is NodeSelectProcessingInfo, not the class name.
        StringBuilder builder = new StringBuilder("NodeSelectProcessingInfo(node=");
        builder.append(this.node);
        builder.append(", p0x=");
        builder.append(this.p0x);
        builder.append(", p0y=");
        builder.append(this.p0y);
        builder.append(", p1x=");
        builder.append(this.p1x);
        builder.append(", p1y=");
        builder.append(this.p1y);
        builder.append(", selectorSegmentIndex=");
        return builder.append(this.selectorSegmentIndex).append(')').toString();
    }
}
