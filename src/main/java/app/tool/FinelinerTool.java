/*
 * Computes stroke points for a pen whose width mixes pen pressure with a speed-derived factor.
 * That factor is obtained from PointerData using this tool's width bounds and its speed window of
 * 300 to 1200. The result is scaled by widthScale, and each point is rotated toward the direction
 * from the previous sample.
 */
package app.tool;

import app.ink.spline.PathPoint;
import app.ink.spline.PointerData;
import shape.FilledShape;

public final class FinelinerTool extends FilledShape {
    public int color;
    public float maxSpeed;
    public float maxWidth;
    public float minSpeed;
    public float minWidth;
    public float widthScale;

    public FinelinerTool() {
        super("fineliner");
        this.color = -16777216;
        this.minWidth = 1.0f;
        this.maxWidth = 4.0f;
        this.widthScale = 1.0f;
        this.minSpeed = 300.0f;
        this.maxSpeed = 1200.0f;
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
        Float speed = PointerData.computeNormalizedSpeed(current, previous, next, this.maxWidth, this.minWidth, Float.valueOf(this.minWidth), Float.valueOf(0.0f), this.minSpeed, this.maxSpeed, 256);
        PathPoint pathPoint = new PathPoint(current.x, current.y);
        // When no speed value is produced the factor defaults to 1.0, which adds 0.4 to the width.
        float speedFactor = speed != null ? speed.floatValue() : 1.0f;
        // Width combines pen pressure and drawing speed
        pathPoint.size = (current.force.floatValue() * 1.6f + speedFactor * 2.0f / 5 + 0.3f) * this.widthScale;
        Float resolveAngle = current.resolveAngle(previous);
        pathPoint.rotation = resolveAngle != null ? resolveAngle.floatValue() : 0.0f;
        return pathPoint;
    }
}
