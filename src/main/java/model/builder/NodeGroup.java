/*
 * A container of stroke nodes that keeps its child list, each node's back-reference, and an
 * attached ink tree in step. Adding or removing a node updates all three, and the tree is touched
 * only while this group belongs to one.
 */
package model.builder;

import app.geometry.Rect2;

import app.identity.EntityId;

import ink.model.InkTree;

import ink.model2.InkModel;

import ink.node.StrokeNode;

import kotlin.jvm.internal.Intrinsics;

public final class NodeGroup extends NodeContainer {

    // Bit 0 of the mask requests a freshly generated id instead of the given one.
    public NodeGroup(EntityId id, int mask) {
        this((mask & 1) != 0 ? new EntityId() : id, (Rect2) null);
    }

    public NodeGroup(EntityId id, Rect2 parent) {
        super(id, parent);
        Intrinsics.checkNotNullParameter(id, "id");
    }

    public NodeGroup() {
        // Mask 3 has bit 0 set, so the null id is replaced by a fresh one.
        this(null, 3);
    }

    public final void addNode(StrokeNode node) {
        Intrinsics.checkNotNullParameter(node, "node");
        this.children.add(node);
        // The node's layer points back to this group, and removeNode clears it again.
        node.layer = this;
        InkTree newTree = this.tree;
        // A group not yet attached to a tree only records the node locally.
        if (newTree != null) {
            newTree.addNode(node);
        }
    }

    public final void removeNode(StrokeNode node) {
        Intrinsics.checkNotNullParameter(node, "node");
        this.children.remove(node);
        node.layer = null;
        InkTree newTree = this.tree;
        if (newTree != null) {
            // The model entry is keyed by the node's URI, and the node's tree reference is cleared
            // before removeFrom runs.
            newTree.inkModel.entries.remove(node.buildUri());
            node.tree = null;
            InkModel inkModel = newTree.inkModel;
            // removeFrom is told whether this tree is the model's main layer.
            boolean isMainLayer = Intrinsics.areEqual(newTree, inkModel.mainLayer);
            node.removeFrom(inkModel, isMainLayer);
        }
    }
}
