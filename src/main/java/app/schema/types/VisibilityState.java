/*
 * Extends f2_2 with hide and show operations; InkElement.getLayout returns this type.
 */
package app.schema.types;

import ai.f2_2;

public interface VisibilityState extends f2_2 {
    void hide();

    void show();
}
