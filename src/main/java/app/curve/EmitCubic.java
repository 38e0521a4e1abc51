/*
 * Callback for a cubic-split check that splits a range only when the check accepts it. On true, it
 * recurses on the left half (x0, y0, x1, y1 up to the midpoint), adds um to path.sampleTimes, then
 * recurses on the right half. On false it does nothing.
 */
package app.curve;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class EmitCubic extends Lambda<Unit> implements Function5<Boolean, Float, Float, Float, Float, Unit> {
    public final CurveSampler path;
    public final float x0, y0, x1, y1, x2, y2, x3, y3;

    public EmitCubic(CurveSampler path, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // Arity 5 matches invoke's five parameters.
        super(5);
        this.path = path;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public Unit invoke(Boolean accepted, Float xm, Float ym, Float tm, Float um) {
        // A false flag ends the recursion for this range and adds no sample.
        if (accepted) {
            CurveSampler.splitRange(this.path, this.x0, this.y0, this.x1, this.y1, xm, ym, tm, um);
            this.path.sampleTimes.add(um);
            CurveSampler.splitRange(this.path, xm, ym, tm, um, this.x2, this.y2, this.x3, this.y3);
        }
        return Unit.INSTANCE;
    }
}
