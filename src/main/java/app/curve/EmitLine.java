/*
 * Callback for a CurveSampler midpoint check with three midpoint values. When accepted is true, it
 * calls splitBetween on the left half (x0, y0, x1 to the midpoint), adds tm to path.sampleTimes,
 * and calls splitBetween on the right half (midpoint to y1, x2, y2).
 */
package app.curve;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class EmitLine extends Lambda<Unit> implements Function4<Boolean, Float, Float, Float, Unit> {
    public final CurveSampler path;
    public final float x0, y0, x1, y1, x2, y2;

    public EmitLine(CurveSampler path, float x0, float y0, float x1, float y1, float x2, float y2) {
        // Arity 4 matches invoke's four parameters.
        super(4);
        this.path = path;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public Unit invoke(Boolean accepted, Float xm, Float ym, Float tm) {
        // When accepted is false, the range is neither split nor recorded.
        if (accepted) {
            CurveSampler.splitBetween(this.path, this.x0, this.y0, this.x1, xm, ym, tm);
            this.path.sampleTimes.add(tm);
            CurveSampler.splitBetween(this.path, xm, ym, tm, this.y1, this.x2, this.y2);
        }
        return Unit.INSTANCE;
    }
}
