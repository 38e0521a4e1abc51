/*
 * Right-half callback that BisectCubic uses when its own cubic midpoint was not taken. It reports
 * the decision flag through a shared BooleanRef, which BisectCubic reads after both halves are
 * checked. When the flag is true, it recurses with splitRange from (x0, y0, x1, y1) to the
 * midpoint, adds um to path.sampleTimes, then recurses from the midpoint to (x2, y2, x3, y3).
 */
package app.curve;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SubdivideCubicRight extends Lambda<Unit> implements Function5<Boolean, Float, Float, Float, Float, Unit> {
    public final Ref.BooleanRef flagRef;
    public final CurveSampler path;
    public final float x0, y0, x1, y1, x2, y2, x3, y3;

    public SubdivideCubicRight(Ref.BooleanRef flagRef, CurveSampler path, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // Arity 5 matches invoke's five parameters.
        super(5);
        this.flagRef = flagRef;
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
    public Unit invoke(Boolean used, Float xm, Float ym, Float tm, Float um) {
        // Reports back to the caller whether this half was split
        flagRef.element = used;
        // When the flag is false, only the flag is written and nothing is added to sampleTimes.
        if (used) {
            CurveSampler.splitRange(this.path, this.x0, this.y0, this.x1, this.y1, xm, ym, tm, um);
            this.path.sampleTimes.add(um);
            CurveSampler.splitRange(this.path, xm, ym, tm, um, this.x2, this.y2, this.x3, this.y3);
        }
        return Unit.INSTANCE;
    }
}
