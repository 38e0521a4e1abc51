/*
 * Gives tree nodes that hold children an identity-based equality, an optional bounding rectangle,
 * and iteration over the subtree. Two containers are equal only when they have the same runtime
 * class and equal ids, and the hash code comes from the id alone, so it agrees with equals.
 */
package model.builder;

import app.geometry.Rect2;

import app.identity.EntityId;
import app.identity.IdentifiedEntity;

import ink.node.TreeNode;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tree.TreeIterator;

public abstract class NodeContainer extends TreeNode implements Iterable<TreeNode> {

    public Rect2 parent;

    public final ArrayList children;

    public NodeContainer() {
        // A fresh id and no rectangle.
        this(new EntityId(), (Rect2) null);
    }

    public NodeContainer(EntityId id, Rect2 parent) {
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
        this.parent = parent;
        this.children = new ArrayList<TreeNode>();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // The runtime classes are compared, so two subclasses with the same id are not equal.
        if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(this.getClass()), Reflection.getOrCreateKotlinClass(object.getClass()))) {
            return false;
        }
        IdentifiedEntity other = (NodeContainer) object;
        if (!Intrinsics.areEqual(this.getId(), other.getId())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.getId().hashCode();
    }

    @Override
    public final Iterator<TreeNode> iterator() {
        // Each call returns a new TreeIterator over this container.
        return new TreeIterator(this);
    }
}
