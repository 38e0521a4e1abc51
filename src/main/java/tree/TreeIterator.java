/*
 * Walks a tree of TreeNode values in pre-order, starting at the given root container, without
 * recursion. hasNext does the work: it moves to the next node and caches the outcome, so repeated
 * hasNext calls skip no nodes. next then returns the cached node and clears the flag. A stack of
 * StackItem entries records each container being descended into, together with that container's
 * own index in its parent. This is how the walk climbs back up and finds the next sibling.
 */
package tree;


import ink.node.TreeNode;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

import model.builder.NodeContainer;

import kotlin.jvm.internal.Intrinsics;

public final class TreeIterator implements Iterator<TreeNode> {
    public final Stack<StackItem> stack = new Stack<>();
    /**
     * True when currentNode has already been advanced for the pending next call.
     */
    public boolean advanced;
    public boolean hasNextResult;
    /**
     * Index of currentNode within its parent's children, or 0 for the root.
     */
    public int currentIndex;

    public TreeNode currentNode;
    public NodeContainer root;

    public TreeIterator(NodeContainer root) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
    }

    @Override
    public final TreeNode next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            this.advanced = false;
            TreeNode node = this.currentNode;
            Intrinsics.checkNotNull(node);
            return node;
        }
    }

    @Override
    public final boolean hasNext() {
        if (!this.advanced) {
            boolean found = false;

            // Pre-order walk: descend into the first child, else move on to the next sibling, climbing up as needed
            search:
            {
                if (this.currentNode != null) {
                    TreeNode node = this.currentNode;
                    if (node instanceof NodeContainer && ((NodeContainer) node).children.size() > 0) {
                        NodeContainer container = (NodeContainer) node;
                        this.stack.push(new StackItem(container, this.currentIndex));
                        this.currentNode = (TreeNode) container.children.get(0);
                        this.currentIndex = 0;
                    } else {
                        // Climbs until an ancestor has an unvisited child. Take a root R with
                        // children [A, B], where A holds [C]. After C, the top item (A, 0) has no
                        // index 1, so it is popped back to A at index 0. The next item (R, 0) does
                        // have index 1, so B comes next. After B, R is popped and the empty stack
                        // ends the walk.
                        while (true) {
                            if (this.stack.size() > 0) {
                                StackItem top = this.stack.peek();
                                NodeContainer parent = top.node;
                                int nextIndex = this.currentIndex + 1;
                                if (nextIndex >= parent.children.size()) {
                                    StackItem popped = this.stack.pop();
                                    this.currentNode = popped.node;
                                    this.currentIndex = popped.indexInParent;
                                    continue;
                                }

                                this.currentNode = (TreeNode) parent.children.get(nextIndex);
                                this.currentIndex = nextIndex;
                                break;
                            }
                            // An empty stack means every node has been returned. Skipping found =
                            // true leaves hasNextResult false, and because advanced stays true it
                            // remains false on later calls.
                            break search;
                        }
                    }
                } else {
                    // The first call yields the root itself, even when it has no children.
                    this.currentNode = this.root;
                    this.currentIndex = 0;
                }

                found = true;
            }

            this.hasNextResult = found;
            this.advanced = true;
        }

        return this.hasNextResult;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public static final class StackItem {
        public NodeContainer node;
        public int indexInParent;

        public StackItem(NodeContainer node, int indexInParent) {
            this.node = node;
            this.indexInParent = indexInParent;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof StackItem)) {
                return false;
            } else {
                StackItem item = (StackItem) other;
                if (!Intrinsics.areEqual(this.node, item.node)) {
                    return false;
                } else {
                    return this.indexInParent == item.indexInParent;
                }
            }
        }

        @Override
        public final int hashCode() {
            // For example, a node hash of 10 and an indexInParent of 2 give 10 * 31 + 2 = 312.
            int nodeHash = this.node.hashCode();
            return Integer.valueOf(this.indexInParent).hashCode() + nodeHash * 31;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("StackItem(node=");
            builder.append(this.node);
            builder.append(", indexInParent=");
            return builder.append(this.indexInParent).append(')').toString();
        }
    }
}
