/*
 * Stores one unit of erase work: a model node hit by a sweep, with that sweep's combined bounds,
 * convex hull and the index of its first eraser polygon. Value equality, hashing and text cover
 * all four fields.
 */
package erase;

import app.ink.spline.FloatList;

import app.geometry2.Bounds;

import ink.stroke.SpatialNode;


import kotlin.jvm.internal.Intrinsics;

public final class NodeEraseProcessingInfo {

    public final SpatialNode node;

    /**
     * The union of the bounding boxes of the two consecutive eraser polygons.
     */
    public final Bounds eraserSegmentBB;

    /**
     * EraseSession gives the same list object to every item from one sweep, so a change to it
     * reaches all of them.
     */
    public final FloatList eraserHull;

    /**
     * Index of the sweep's first polygon, from 0 to the polygon count minus 2.
     */
    public final int eraserSegmentIndex;

    public NodeEraseProcessingInfo(SpatialNode spatialNode, Bounds bb, FloatList list, int eraserSegmentIndex) {
        super();
        this.node = spatialNode;
        this.eraserSegmentBB = bb;
        this.eraserHull = list;
        this.eraserSegmentIndex = eraserSegmentIndex;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return result;
        }
        if (!(other instanceof NodeEraseProcessingInfo)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.node, ((NodeEraseProcessingInfo) other).node)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eraserSegmentBB, ((NodeEraseProcessingInfo) other).eraserSegmentBB)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eraserHull, ((NodeEraseProcessingInfo) other).eraserHull)) {
            return false;
        }
        if (this.eraserSegmentIndex != ((NodeEraseProcessingInfo) other).eraserSegmentIndex) {
            return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each object field directly, so a null field throws
        // NullPointerException here, while equals tolerates it.
        int i = ((this.node.hashCode() * 31 + this.eraserSegmentBB.hashCode()) * 31 + this.eraserHull.hashCode())
                * 31 + Integer.hashCode(this.eraserSegmentIndex);
        return i;
    }

    @Override
    public final String toString() {
        String text = new StringBuilder("NodeEraseProcessingInfo(node=").append(this.node)
                .append(", eraserSegmentBB=").append(this.eraserSegmentBB).append(", eraserHull=").append(this.eraserHull)
                .append(", eraserSegmentIndex=").append(this.eraserSegmentIndex).append(')').toString();
        return text;
    }
}
