/*
 * Extends f2_2 with a single reset operation; InkElement.getStyle returns this type.
 */
package app.schema.types;

import ai.f2_2;

public interface Resettable extends f2_2 {
    void reset();
}
