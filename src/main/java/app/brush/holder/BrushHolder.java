/*
 * Holds one mutable ViewState reference, field brush, initially null.
 */
package app.brush.holder;

import view.ViewState;

public final class BrushHolder {
    public ViewState brush;
}
