/*
 * Right-half counterpart of HalfSegmentLeft, used by BisectCurve. It writes the decision flag into
 * the BooleanRef that BisectCurve reads afterward. If the flag is true, it splits its half around
 * the given midpoint and adds tm to path.sampleTimes between the two recursive splitBetween calls.
 */
package app.curve;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class HalfSegmentRight extends Lambda<Unit> implements Function4<Boolean, Float, Float, Float, Unit> {
    public final Ref.BooleanRef flagRef;
    public final CurveSampler path;
    public final float x0, y0, x1, y1, x2, y2;

    public HalfSegmentRight(Ref.BooleanRef flagRef, CurveSampler path, float x0, float y0, float x1, float y1, float x2, float y2) {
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
        // The flag is stored first, so a false result still overwrites the ref that BisectCurve
        // tests.
        if (used) {
            CurveSampler.splitBetween(this.path, this.x0, this.y0, this.x1, xm, ym, tm);
            this.path.sampleTimes.add(tm);
            CurveSampler.splitBetween(this.path, xm, ym, tm, this.y1, this.x2, this.y2);
        }
        return Unit.INSTANCE;
    }
}
