/*
 * Value describing one indexed run of a stroke: the stroke, the run's bounding box, and the start
 * and end path index and fraction recorded by SpatialModel.addStroke. equals and hashCode cover
 * all six fields, and the collectors' duplicate check relies on that. Every field except bounds is
 * mutable, so changing one while the node sits in a list or hashed collection changes how it
 * compares.
 */
package ink.stroke;

import app.geometry2.Bounds;
import app.identity.Entity;


import kotlin.jvm.internal.Intrinsics;

public final class SpatialNode {
    public final Bounds bounds;
    public int endIndex;
    public int startIndex;
    public Entity stroke;
    public float endT;
    public float startT;

    public SpatialNode(Entity stroke, Bounds bounds, int startIndex, int endIndex, float startT, float endT) {
        // Only stroke is null-checked here.
        Intrinsics.checkNotNullParameter(stroke, "stroke");
        this.stroke = stroke;
        this.bounds = bounds;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startT = startT;
        this.endT = endT;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SpatialNode)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.stroke, ((SpatialNode)other).stroke)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.bounds, ((SpatialNode)other).bounds)) {
            return false;
        }
        if(this.startIndex != ((SpatialNode)other).startIndex) {
            return false;
        }
        if(this.endIndex != ((SpatialNode)other).endIndex) {
            return false;
        }
        // Boxing to Float gives Float.equals semantics: NaN equals NaN, and 0.0f differs from
        // -0.0f.
        if(!Intrinsics.areEqual((Float) this.startT, (Float) ((SpatialNode)other).startT)) {
            return false;
        }
        return Intrinsics.areEqual((Float) this.endT, (Float) ((SpatialNode)other).endT);
    }

    @Override
    public final int hashCode() {
        // Base-31 chain over the fields in the order stroke, bounds, startIndex, endIndex, startT,
        // endT, and overflow wraps. Equal nodes get equal hashes provided Entity and Bounds keep
        // their equals and hashCode consistent.
        int hash = this.stroke.hashCode() * 0x1F;
        int hash1 = (this.bounds.hashCode() + hash) * 0x1F;
        int hash2 = (Integer.hashCode(this.startIndex) + hash1) * 0x1F;
        int hash3 = (Integer.hashCode(this.endIndex) + hash2) * 0x1F;
        int hash4 = (Float.hashCode(this.startT) + hash3) * 0x1F;
        return Float.hashCode(this.endT) + hash4;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SpatialNode(stroke=");
        builder.append(this.stroke);
        builder.append(", bounds=");
        builder.append(this.bounds);
        builder.append(", startIndex=");
        builder.append(this.startIndex);
        builder.append(", endIndex=");
        builder.append(this.endIndex);
        builder.append(", startT=");
        builder.append(this.startT);
        builder.append(", endT=");
        builder.append(this.endT);
        builder.append(')');
        return builder.toString();
    }
}
