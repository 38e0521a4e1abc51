/*
 * Describes an eraser line tool that keeps a replaceable fill style alongside a fixed radius of 5.
 * Its point calculations match the colour changer's. The secondary path scales the radius by the
 * inherited lineWidth and rotates along the stroke, while the default and tertiary paths place a
 * point of plain radius size at each sample.
 */
package app.tool;

import app.ink.spline.PathPoint;
import app.ink.spline.PointerData;
import shape.FillStyle;
import shape.LineShape;

public final class EraserTool extends LineShape {
    public int color;
    public FillStyle intersectionType;
    public float maxWidth;
    public float minWidth;
    public float radius;

    /**
     * The constructor accepts only a PatternFill, but setFill later stores any FillStyle in the
     * same field, so getFill can return other kinds after construction.
     */
    public EraserTool(FillStyle.PatternFill intersectionType) {
        super("eraser");
        this.radius = 5.0f;
        this.intersectionType = intersectionType;
        this.color = -1;
        this.minWidth = 5.0f;
        this.maxWidth = 5.0f;
        resetShapes();
        setSize(11);
    }

    @Override
    public void setFill(FillStyle fillStyle) {
        this.intersectionType = fillStyle;
    }

    @Override
    public FillStyle getFill() {
        return this.intersectionType;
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
        Float resolveAngle = current.resolveAngle(previous);
        float angle = resolveAngle != null ? resolveAngle.floatValue() : 0.0f;
        float x = current.x;
        float y = current.y;
        float radius = this.radius;
        // For example, a lineWidth of 3 gives a size of 15 with the default radius of 5.
        Float size = Float.valueOf(this.lineWidth * radius);
        return new PathPoint(x, y, size, Float.valueOf(angle));
    }

    @Override
    public PathPoint calculateDefault(PointerData previous, PointerData current, PointerData next) {
        // The previous and next samples are not used, so the size stays at radius regardless of
        // speed or direction.
        PathPoint pathPoint = new PathPoint(current.x, current.y);
        pathPoint.size = this.radius;
        return pathPoint;
    }

    @Override
    public PathPoint calculateTertiary(PointerData previous, PointerData current, PointerData next) {
        PathPoint pathPoint = new PathPoint(current.x, current.y);
        pathPoint.size = this.radius;
        return pathPoint;
    }
}
