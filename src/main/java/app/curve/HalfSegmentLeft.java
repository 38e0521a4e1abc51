/*
 * Left-half callback used by BisectCurve when its own midpoint was not taken. It stores the
 * decision flag in the shared BooleanRef so BisectCurve can later decide whether to add its
 * midpoint. If the flag is true, it splits this half around its own midpoint the same way
 * BisectCurve does.
 */
package app.curve;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class HalfSegmentLeft extends Lambda<Unit> implements Function4<Boolean, Float, Float, Float, Unit> {
    public final Ref.BooleanRef flagRef;
    public final CurveSampler path;
    public final float x0, y0, x1, y1, x2, y2;

    public HalfSegmentLeft(Ref.BooleanRef flagRef, CurveSampler path, float x0, float y0, float x1, float y1, float x2, float y2) {
        // Arity 4 matches invoke.
        super(4);
        this.flagRef = flagRef;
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
        // Reports back to the caller whether this half was split
        flagRef.element = used;
        // The flag is written before any recursion, so the caller sees this half's result even
        // when the half is left unsplit.
        if (used) {
            CurveSampler.splitBetween(this.path, this.x0, this.y0, this.x1, xm, ym, tm);
            this.path.sampleTimes.add(tm);
            CurveSampler.splitBetween(this.path, xm, ym, tm, this.y1, this.x2, this.y2);
        }
        return Unit.INSTANCE;
    }
}
