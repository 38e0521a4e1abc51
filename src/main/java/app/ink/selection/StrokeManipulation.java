package app.ink.selection;

import app.identity.Entity;

import java.util.HashSet;

/**
 * A manipulation of the strokes in a spatial model driven by one input stroke (an eraser, lasso or
 * brush path). The tasks run it on the ink processor's thread.
 */
public abstract class StrokeManipulation {
    /** Applies the manipulation for the input stroke and returns the strokes it selected. */
    public abstract HashSet<Entity> d(Entity stroke);

    /** The strokes selected by the last call of d. */
    public abstract HashSet<Entity> h();
}
