/*
 * Keeps a named tree of TreeNode objects under a NodeContainer root and registers every node in
 * the owning InkModel's URI-keyed entries. Setting the root walks the container with TreeIterator
 * through addNodes. Each node then goes through addNode, which links it back to this tree, rejects
 * URIs already in the model and stroke fragments on the main layer, stores it, and lets a
 * ModelNode update the model. Equality and hashing depend only on the root, and iteration needs
 * the root to be set.
 */
package ink.model;

import ink.model2.InkModel;
import ink.node.ModelNode;
import ink.node.StrokeNode;
import ink.node.TreeNode;
import model.builder.NodeContainer;
import tree.TreeIterator;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The InkTree class represents a tree structure that belongs to an InkModel.
 * Each node in the tree must be a TreeNode.
 */
public final class InkTree implements Iterable<TreeNode> {

    public NodeContainer root;

    public final InkModel inkModel;
    public final String treeName;

    /**
     * Leaves root null, so iterating throws until setRoot is called.
     */
    public InkTree(InkModel inkModel, String treeName) {
        Intrinsics.checkNotNullParameter(inkModel, "inkModel");
        Intrinsics.checkNotNullParameter(treeName, "name");
        this.inkModel = inkModel;
        this.treeName = treeName;
    }

    public InkTree(NodeContainer root, InkModel inkModel, String treeName) {
        this(inkModel, treeName);
        Intrinsics.checkNotNullParameter(treeName, "name");
        setRoot(root);
    }

    public final void addNode(TreeNode value) {
        Intrinsics.checkNotNullParameter(value, "node");
        value.tree = this;
        // Entries belong to the whole model, so a URI already used in any of the model's trees is
        // rejected here.
        if (this.inkModel.entries.containsKey(value.buildUri())) {
            throw new IllegalArgumentException(new StringBuilder("A node with URI (").append(value.buildUri()).append(") already exists in the model.").toString());
        } else if (Intrinsics.areEqual(this.inkModel.mainLayer, this) && (value instanceof StrokeNode) && ((StrokeNode) value).fragment != null) {
            throw new IllegalArgumentException("Stroke fragments cannot be added to the main ink tree");
        } else {
            this.inkModel.entries.put(value.buildUri(), value);
            // The main-layer flag uses reference identity, while the stroke-fragment check above
            // uses equals, which compares roots.
            if (value instanceof ModelNode) {
                ((ModelNode) value).applyToModel(this.inkModel, this == this.inkModel.mainLayer);
            }
        }
    }

    /**
     * Registration stops at the first node that throws, and nodes added before it stay in the
     * model's entries.
     */
    public final void addNodes(TreeNode treeNode) {
        if (treeNode instanceof NodeContainer) {
            Iterator<TreeNode> it = new TreeIterator((NodeContainer) treeNode);
            while (it.hasNext()) {
                addNode(it.next());
            }
        } else {
            addNode(treeNode);
        }
    }

    public final void setRoot(NodeContainer value) {
        NodeContainer nodeContainer = this.root;
        if (nodeContainer != null) {
            NodeContainer mainRoot = this.inkModel.mainLayer.root;
        }
        // Nodes are registered before root is assigned, so if registration throws, root keeps its
        // previous value.
        if (value.layer == null) {
            addNodes(value);
            this.root = value;
            return;
        }
        throw new IllegalArgumentException("The node already belongs to another tree.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(InkTree.class), Reflection.getOrCreateKotlinClass(obj.getClass()))) {
            return false;
        }
        // Only roots are compared, so trees with different names or models but equal roots are
        // equal, and two rootless trees are equal.
        return Intrinsics.areEqual(this.root, ((InkTree) obj).root);
    }

    @Override
    public final int hashCode() {
        NodeContainer nodeContainer = this.root;
        return nodeContainer != null ? nodeContainer.hashCode() : 0;
    }

    @Override
    public final Iterator<TreeNode> iterator() {
        Iterator<TreeNode> it;
        NodeContainer nodeContainer = this.root;
        if (nodeContainer == null) {
            it = null;
        } else {
            it = new TreeIterator(nodeContainer);
        }
        if (it != null) {
            return it;
        }
        throw new IllegalStateException("The root node is not set.");
    }
}
