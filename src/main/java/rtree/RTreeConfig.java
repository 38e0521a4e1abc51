/*
 * Holds the settings an R-tree is built with and validates them in the constructor, throwing
 * IllegalArgumentException before any field is set; a constructed config therefore has maxChildren
 * of at least 3, minChildren from 1 up to maxChildren and a non-null factory.
 */
package rtree;

import kotlin.jvm.internal.Intrinsics;
import rtree.internal.DefaultNodeFactory;
import rtree.model.Shape;

@SuppressWarnings("unchecked")
public final class RTreeConfig<T, S extends Shape> {
    public final NodeChooser chooser;
    public final int maxChildren;
    public final int minChildren;
    public final SplitStrategy splitter;
    public final NodeFactory<T, S> factory;

    public RTreeConfig(
            int minChildren,
            int maxChildren,
            LeastEnlargementChooser selector,
            QuadraticSplit splitter,
            DefaultNodeFactory factory
    ) {
        // A null selector or splitter is rejected by the Kotlin parameter checks before the
        // numeric checks run.
        Intrinsics.checkNotNullParameter(selector, "selector");
        Intrinsics.checkNotNullParameter(splitter, "splitter");

        if (maxChildren < 3) {
            throw new IllegalArgumentException("maxChildren should be 3 or more.");
        }

        if (minChildren < 1) {
            throw new IllegalArgumentException("minChildren should be 1 or more.");
        }

        // Equal bounds pass; only a minimum above the maximum fails.
        if (minChildren > maxChildren) {
            throw new IllegalArgumentException("maxChildren should be more than minChildren.");
        }

        if (factory == null) {
            throw new IllegalArgumentException("Factory cannot be null.");
        }

        this.chooser = selector;
        this.maxChildren = maxChildren;
        this.minChildren = minChildren;
        this.splitter = splitter;
        this.factory = factory;
    }
}
