/*
 * Divides an overfull list of items into two groups returned as a Split.
 */
package rtree;

import java.util.ArrayList;

import rtree.model.Split;

public interface SplitStrategy {
    public abstract Split split(ArrayList items);
}
