/*
 * Builds a fountain-pen tool with three circular tip polygons of 8, 16 and 32 points and three
 * ways to size stroke points. The default and tertiary calculations take their width from the
 * speed result. They share the lastWidth field, so a sample with no result repeats whatever width
 * either method stored last. The secondary calculation instead clamps pen force into the minSpeed
 * to maxSpeed range before applying a linear width formula with rotation.
 */
package app.tool;

import app.ink.spline.PathPoint;
import app.ink.spline.PointerData;
import app.brush.Brush;
import shape.FilledShape;
import app.ink.NavigationStyleables;

public final class FountainPenTool extends FilledShape {
    public int color;
    /**
     * Holds the most recent non-null width, starting at 1.5. It is state kept across calls, so
     * calling order between strokes affects the first fallback width.
     */
    public float lastWidth;
    public float maxSpeed;
    public float maxWidth;
    public float minSpeed;
    public float minWidth;
    public float widthScale;

    public FountainPenTool() {
        super("fountainPen");
        this.color = -16777216;
        this.minWidth = 1.5f;
        this.maxWidth = 3.5f;
        this.minSpeed = 0.02f;
        this.maxSpeed = 0.04f;
        this.lastWidth = 1.5f;
        this.widthScale = 1.0f;
        // The inherited shapes are cleared so that only the three circles added below are used.
        // rebuildPath then runs once those shapes are in place.
        shapes.clear();
        shapes.add(Brush.Factory.createDefaultPolygon(NavigationStyleables.circlePoints(8, 0.3f), 2.0f, 4));
        shapes.add(Brush.Factory.createDefaultPolygon(NavigationStyleables.circlePoints(16, 0.3f), 6.0f, 4));
        shapes.add(Brush.Factory.createDefaultPolygon(NavigationStyleables.circlePoints(32, 0.3f), 18.0f, 4));
        rebuildPath(NavigationStyleables.brushName("fountainPen"));
        setSize(27);
    }

    @Override
    public int getColor() {
        return this.color;
    }

    @Override
    public void setColor(int i) {
        this.color = i;
    }

    @Override
    public float getMinWidth() {
        return this.maxWidth;
    }

    @Override
    public float getMaxWidth() {
        return this.minWidth;
    }

    @Override
    public PathPoint calculateTertiary(PointerData previous, PointerData current, PointerData next) {
        Float width = PointerData.computeNormalizedSpeed(current, previous, next, this.maxWidth, this.minWidth, Float.valueOf(this.minWidth), Float.valueOf(0.0f), 100.0f, 1000.0f, 256);
        PathPoint pathPoint = new PathPoint(current.x, current.y);
        // Fall back to the previous width when no speed is available
        pathPoint.size = width != null ? width.floatValue() : this.lastWidth;
        // lastWidth is updated only on a real result, so a run of null results keeps reusing the
        // same earlier width.
        if (width != null) {
            this.lastWidth = width.floatValue();
        }
        pathPoint.rotation = 0.0f;
        return pathPoint;
    }

    @Override
    public PathPoint calculateDefault(PointerData previous, PointerData current, PointerData next) {
        Float width = PointerData.computeNormalizedSpeed(current, previous, next, this.maxWidth, this.minWidth, Float.valueOf(this.minWidth), Float.valueOf(0.0f), 100.0f, 1000.0f, 256);
        PathPoint pathPoint = new PathPoint(current.x, current.y);
        // This is the same sizing as calculateTertiary, including the shared update of lastWidth;
        // changing one without the other makes the two paths diverge.
        pathPoint.size = width != null ? width.floatValue() : this.lastWidth;
        if (width != null) {
            this.lastWidth = width.floatValue();
        }
        pathPoint.rotation = 0.0f;
        return pathPoint;
    }

    @Override
    public PathPoint calculateSecondary(PointerData previous, PointerData current, PointerData next) {
        PointerData.computeNormalizedSpeed(current, previous, next, this.maxWidth, this.minWidth, Float.valueOf(this.minWidth), Float.valueOf(0.0f), 100.0f, 2000.0f, 256);
        Float force = current.force;
        // A missing force is treated as 1.0, which the clamp below then lowers to maxSpeed.
        float floatValue = force != null ? force.floatValue() : 1.0f;
        float low = this.minSpeed;
        float high = this.maxSpeed;
        // Clamp the pressure into the configured range
        if (floatValue < low) {
            floatValue = low;
        } else if (floatValue > high) {
            floatValue = high;
        }
        // With the defaults, any force is clamped to between 0.02 and 0.04. A force of 0.5
        // therefore contributes 0.04 × 1.6 = 0.064, so the size barely varies with pressure.
        float size = floatValue * 1.6f + (float) 50.28333310666445 / 40 * 2.0f + 0.3f;
        PathPoint pathPoint = new PathPoint(current.x, current.y);
        pathPoint.size = size * this.widthScale;
        Float resolveAngle = current.resolveAngle(previous);
        // As in the other pens, rotation falls back to 0 when no angle is available.
        pathPoint.rotation = resolveAngle != null ? resolveAngle.floatValue() : 0.0f;
        return pathPoint;
    }
}
