package app.entity;

import app.brush.Brush;

/**
 * Implemented by types that supply a Brush through getDescriptor.
 */
public interface Provider {

    public abstract Brush getDescriptor();
}
