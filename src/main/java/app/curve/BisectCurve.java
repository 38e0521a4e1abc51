/*
 * Callback that a CurveSampler midpoint check calls with a decision flag and three midpoint values
 * (xm, ym, tm). When the flag is true, it recurses on both halves through splitBetween. When it is
 * false, it checks each half separately with HalfSegmentLeft and HalfSegmentRight. The captured
 * floats are two outer ends: x0, y0, x1 on the left and y1, x2, y2 on the right. The midpoint
 * values are the inner end both halves share, and tm is added to path.sampleTimes when kept.
 */
package app.curve;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BisectCurve extends Lambda<Unit> implements Function4<Boolean, Float, Float, Float, Unit> {
    public final CurveSampler path;
    public final float x0, y0, x1, y1, x2, y2;

    public BisectCurve(CurveSampler path, float x0, float y0, float x1, float y1, float x2, float y2) {
        // Arity 4 matches the four parameters of invoke.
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
    public Unit invoke(Boolean used, Float xm, Float ym, Float tm) {
        if (used) {
            CurveSampler.splitBetween(this.path, this.x0, this.y0, this.x1, xm, ym, tm);
            // tm sits between the two recursive calls, so it is added after the left half's
            // additions and before the right half's.
            this.path.sampleTimes.add(tm);
            CurveSampler.splitBetween(this.path, xm, ym, tm, this.y1, this.x2, this.y2);
        } else {
            // Test both halves; keep the midpoint if either of them was split
            var halfAFlag = new Ref.BooleanRef();
            var halfBFlag = new Ref.BooleanRef();

            this.path.checkMidpointSplit(this.x0, this.y0, this.x1, xm, ym, tm,
                new HalfSegmentLeft(halfAFlag, this.path, this.x0, this.y0, this.x1, xm, ym, tm)
            );

            this.path.checkMidpointSplit(xm, ym, tm, this.y1, this.x2, this.y2,
                new HalfSegmentRight(halfBFlag, this.path, xm, ym, tm, this.y1, this.x2, this.y2)
            );

            // Both flags default to false, so tm is added only if at least one half callback ran
            // with a true flag.
            if (halfAFlag.element || halfBFlag.element) { this.path.sampleTimes.add(tm); }
        }
        return Unit.INSTANCE;
    }
}
