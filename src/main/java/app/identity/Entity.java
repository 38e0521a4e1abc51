/*
 * Identifiable item that also exposes its spline, vector brush and color components.
 */
package app.identity;

import app.brush.VectorBrush;
import app.ink.spline.Spline;

public interface Entity extends Identifiable {
    Spline getSpline();
    VectorBrush getBrush();
    ColorComponents getColorComponents();
}
