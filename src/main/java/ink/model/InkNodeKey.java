/*
 * Wraps an InkTree so it can act as a key: two keys are equal only when the tree names match and
 * the trees are equal, and the hash mixes both.
 */
package ink.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Key made of an ink tree's name and the tree itself.
 */
public final class InkNodeKey {
    public final InkTree tree;

    public InkNodeKey(InkTree inkTree) {
        this.tree = inkTree;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so only another InkNodeKey can be equal.
        if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(InkNodeKey.class), Reflection.getOrCreateKotlinClass(obj.getClass()))) {
            return false;
        }
        InkNodeKey inkNodeKey = (InkNodeKey) obj;
        if (!Intrinsics.areEqual(this.tree.treeName, inkNodeKey.tree.treeName)) {
            return false;
        }
        return Intrinsics.areEqual(this.tree, inkNodeKey.tree);
    }

    @Override
    public final int hashCode() {
        // Hash is the name's hash times 17 plus the tree's hash, which is its root's hash or 0
        // when no root is set.
        int nameHash = this.tree.treeName.hashCode() * 17;
        return this.tree.hashCode() + nameHash;
    }
}
