/*
 * Describes a round-tipped line tool whose stroke points all share a fixed radius. Only the
 * secondary path takes the sample's direction into account and scales the radius by the inherited
 * lineWidth. The default and tertiary calculations ignore the neighbouring samples entirely.
 */
package app.tool;

import app.ink.spline.PathPoint;
import app.ink.spline.PointerData;
import shape.LineShape;

public final class ColorChangerTool extends LineShape {
    public int color;
    public float innerRadius;
    public float outerRadius;
    public float radius;

    public ColorChangerTool() {
        super("colorChanger");
        this.radius = 25.0f;
        this.color = -1;
        this.outerRadius = 25.0f;
        this.innerRadius = 25.0f;
        resetShapes();
        setSize(11);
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
        return this.innerRadius;
    }

    @Override
    public float getMaxWidth() {
        return this.outerRadius;
    }

    @Override
    public PathPoint calculateSecondary(PointerData previous, PointerData current, PointerData next) {
        Float resolveAngle = current.resolveAngle(previous);
        float angle = resolveAngle != null ? resolveAngle.floatValue() : 0.0f;
        float x = current.x;
        float y = current.y;
        float radius = this.radius;
        // With the default radius of 25 and a lineWidth of 2, the point size is 50; lineWidth
        // comes from LineShape, so changing it rescales every secondary point.
        Float size = Float.valueOf(this.lineWidth * radius);
        return new PathPoint(x, y, size, Float.valueOf(angle));
    }

    @Override
    public PathPoint calculateDefault(PointerData previous, PointerData current, PointerData next) {
        // Only position and size are set here, so no rotation is computed from the previous sample
        // on this path.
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
