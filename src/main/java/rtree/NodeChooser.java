/*
 * Picks the one node from a candidate list that should receive a shape.
 */
package rtree;

import java.util.List;

import rtree.model.Shape;

public interface NodeChooser {
    public abstract <T, S extends Shape> Node<T, S> chooseNode(
            Shape shape,
            List<Node<T, S>> nodes
    );
}
