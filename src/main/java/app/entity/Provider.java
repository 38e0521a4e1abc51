package app.entity;

import app.brush.Brush;

/**
 * Implemented by types that supply the Brush of a shape URI through getDescriptor.
 */
public interface Provider {

    public abstract Brush getDescriptor(String shapeUri);
}
