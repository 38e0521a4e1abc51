/*
 * Defines a lasso line tool whose stroke points are just the raw sample positions, with no size or
 * rotation computed. Its size is not a stored field but the layout value held in a
 * LassoLayoutObserver delegate. Every setSize call therefore passes through the observer, which
 * keeps the value pinned at 3. Fill style and shape kind are held as replaceable fields returned
 * by the overridden getters.
 */
package app.tool;

import app.ink.spline.PathPoint;
import app.ink.spline.PointerData;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import shape.FillStyle;
import shape.LineShape;
import shape.ShapeKind;

public final class LassoTool extends LineShape {
    /**
     * This property reference is passed to the delegate's getValue and setValue, so it must stay
     * in step with the layout property it names.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(LassoTool.class, "layout", "getLayout()I", 0)};
    public int color;
    public ShapeKind.SolidKind shapeKind;
    public FillStyle intersectionType;
    public final LassoLayoutObserver layoutProperty;
    public float maxWidth;
    public float minWidth;

    public LassoTool() {
        super("lasso");
        this.color = -16711681;
        this.minWidth = 1.5f;
        this.maxWidth = 1.5f;
        this.intersectionType = FillStyle.SolidFill.INSTANCE;
        this.shapeKind = ShapeKind.SolidKind.INSTANCE;
        // The delegate starts at 3, the one value its observer accepts, so the constructor does
        // not need to call setSize.
        this.layoutProperty = new LassoLayoutObserver(Integer.valueOf(3), this);
        resetShapes();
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
    public int getSize() {
        // Reads the current layout value from the delegate and unboxes it to an int.
        return ((Number) this.layoutProperty.getValue(this, $$delegatedProperties[0])).intValue();
    }

    @Override
    public void setSize(int i) {
        // Any value is first stored and then corrected by the observer, so a later getSize returns
        // 3 whatever was passed here.
        this.layoutProperty.setValue(this, $$delegatedProperties[0], Integer.valueOf(i));
    }

    @Override
    public PathPoint calculateSecondary(PointerData previous, PointerData current, PointerData next) {
        // All three calculations return a bare point at the sample position and ignore the
        // neighbouring samples.
        return new PathPoint(current.x, current.y);
    }

    @Override
    public PathPoint calculateDefault(PointerData previous, PointerData current, PointerData next) {
        return new PathPoint(current.x, current.y);
    }

    @Override
    public PathPoint calculateTertiary(PointerData previous, PointerData current, PointerData next) {
        return new PathPoint(current.x, current.y);
    }

    @Override
    public ShapeKind getShapeKind() {
        return this.shapeKind;
    }
}
