package schema;

import ai.f2_2;

/**
 * Adds finishLayout and reset to the members inherited from f2_2.
 */
public interface ShapeLayout extends f2_2 {
    void finishLayout();

    void reset();
}
