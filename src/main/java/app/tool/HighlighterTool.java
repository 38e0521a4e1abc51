/*
 * Defines a highlighter with a flat rectangular tip, a caller-supplied colour and a constant width
 * of 50. The default and tertiary calculations give every point that width with zero rotation. The
 * secondary calculation scales the width by alpha and rotates each point along the stroke.
 * getShapeKind reports the gradient kind held in tipShape.
 */
package app.tool;

import app.ink.spline.FloatList;
import app.ink.spline.PathPoint;
import app.ink.spline.PointerData;
import app.brush.Brush;
import shape.FilledShape;
import shape.ShapeKind;
import app.ink.NavigationStyleables;

public final class HighlighterTool extends FilledShape {
    public int color;
    public float alpha;
    public float minWidth;
    public ShapeKind.GradientKind tipShape;
    public float width;

    public HighlighterTool(int i) {
        super("highlighter");
        this.color = i;
        this.tipShape = ShapeKind.GradientKind.INSTANCE;
        this.minWidth = 50.0f;
        this.width = 50.0f;
        this.alpha = 1.0f;
        // These give a half-width of 1 and a half-height of 2, so the tip is 2 units wide and 4
        // tall.
        float halfWidth = 2.0f / ((float) 2);
        float halfHeight = 4.0f / ((float) 2);
        // Rectangular tip outline
        FloatList floatList = new FloatList();
        // The corners are added as x, y pairs in order: (1, -2), (1, 2), (-1, 2) and (-1, -2).
        // This traces the rectangle's outline one side after another.
        floatList.add(halfWidth);
        floatList.add(-halfHeight);
        floatList.add(halfWidth);
        floatList.add(halfHeight);
        floatList.add(-halfWidth);
        floatList.add(halfHeight);
        floatList.add(-halfWidth);
        floatList.add(-halfHeight);
        // The inherited shapes are replaced so this rectangle is the only tip polygon before the
        // path is rebuilt.
        shapes.clear();
        shapes.add(Brush.Factory.createDefaultPolygon(floatList, 0.0f, 6));
        rebuildPath(NavigationStyleables.brushName("highlighter"));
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
    public ShapeKind getShapeKind() {
        return this.tipShape;
    }

    @Override
    public float getMinWidth() {
        return this.width;
    }

    @Override
    public float getMaxWidth() {
        return this.minWidth;
    }

    @Override
    public PathPoint calculateDefault(PointerData previous, PointerData current, PointerData next) {
        PathPoint pathPoint = new PathPoint(current.x, current.y);
        // Rotation is forced to 0 here, so on this path the rectangle keeps one orientation
        // whatever the stroke direction.
        pathPoint.size = this.width;
        pathPoint.rotation = 0.0f;
        return pathPoint;
    }

    @Override
    public PathPoint calculateTertiary(PointerData previous, PointerData current, PointerData next) {
        PathPoint pathPoint = new PathPoint(current.x, current.y);
        pathPoint.size = this.width;
        pathPoint.rotation = 0.0f;
        return pathPoint;
    }

    @Override
    public PathPoint calculateSecondary(PointerData previous, PointerData current, PointerData next) {
        Float resolveAngle = current.resolveAngle(previous);
        float angle = resolveAngle != null ? resolveAngle.floatValue() : 0.0f;
        float x = current.x;
        float y = current.y;
        // With width 50 and alpha 1.0 the size is 50. Lowering alpha shrinks the point size
        // directly rather than changing its transparency.
        Float size = Float.valueOf(this.width * this.alpha);
        return new PathPoint(x, y, size, Float.valueOf(angle));
    }
}
