/*
 * Turns pointer samples into stroke points for a pressure-driven pen. Each sample becomes a
 * PathPoint at the sample's position. Its size grows linearly with pen force and is scaled by
 * widthScale, and its rotation follows the direction from the previous sample. Colour and the two
 * width bounds are plain mutable fields read through the overridden getters.
 */
package app.tool;

import app.ink.spline.PathPoint;
import app.ink.spline.PointerData;
import shape.FilledShape;

public final class BallpenTool extends FilledShape {
    public int color;
    public float maxWidth;
    public float minWidth;
    public float widthScale;

    public BallpenTool() {
        super("ballpen");
        this.color = -65536;
        this.minWidth = 1.5f;
        this.maxWidth = 3.0f;
        this.widthScale = 1.0f;
        resetShapes();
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
    public PathPoint calculateSecondary(PointerData previous, PointerData current, PointerData next) {
        Float zero = Float.valueOf(0.0f);
        PointerData.computeNormalizedSpeed(current, previous, next, this.maxWidth, this.minWidth, Float.valueOf(this.minWidth), zero, 100.0f, 2000.0f, 256);
        // Stroke width follows the pen pressure
        float size = current.force.floatValue() * 1.6f + (float) 50.28333310666445 / 40 * 2.0f + 0.3f;
        PathPoint pathPoint = new PathPoint(current.x, current.y);
        pathPoint.size = size * this.widthScale;
        Float resolveAngle = current.resolveAngle(previous);
        // Rotation falls back to 0 whenever resolveAngle cannot give an angle from the previous
        // sample.
        pathPoint.rotation = resolveAngle != null ? resolveAngle.floatValue() : 0.0f;
        return pathPoint;
    }
}
