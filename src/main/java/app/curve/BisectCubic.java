/*
 * Callback that a CurveSampler cubic-split check calls with a decision flag and four midpoint
 * values (xm, ym, tm, um). When the flag is true, it recurses on both halves directly. When it is
 * false, it checks each half separately through SubdivideCubicLeft and SubdivideCubicRight. The
 * eight captured floats are the outer ends: x0, y0, x1, y1 on the left and x2, y2, x3, y3 on the
 * right, and the midpoint values are the inner end both halves share. Kept midpoints are recorded
 * as um in path.sampleTimes.
 */
package app.curve;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BisectCubic extends Lambda<Unit> implements Function5<Boolean, Float, Float, Float, Float, Unit> {
    public final CurveSampler path;
    public final float x0, y0, x1, y1, x2, y2, x3, y3;

    public BisectCubic(CurveSampler path, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // Arity 5 matches the five parameters of invoke.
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
    public Unit invoke(Boolean used, Float xm, Float ym, Float tm, Float um) {
        if (used) {
            CurveSampler.splitRange(this.path, this.x0, this.y0, this.x1, this.y1, xm, ym, tm, um);
            // um is added between the two recursive calls, so it comes after anything the left
            // half adds and before anything the right half adds.
            this.path.sampleTimes.add(um);
            CurveSampler.splitRange(this.path, xm, ym, tm, um, this.x2, this.y2, this.x3, this.y3);
        } else {
            // Test both halves; keep the midpoint if either of them was split
            var halfAFlag = new Ref.BooleanRef();
            var halfBFlag = new Ref.BooleanRef();

            this.path.checkCubicSplit(this.x0, this.y0, this.x1, this.y1, xm, ym, tm, um,
                new SubdivideCubicLeft(halfAFlag, this.path, this.x0, this.y0, this.x1, this.y1, xm, ym, tm, um)
            );

            this.path.checkCubicSplit(xm, ym, tm, um, this.x2, this.y2, this.x3, this.y3,
                new SubdivideCubicRight(halfBFlag, this.path,xm, ym, tm, um, this.x2, this.y2, this.x3, this.y3)
            );

            // In this branch the midpoint is added only after both halves were checked, not
            // between them as in the true branch.
            if (halfAFlag.element || halfBFlag.element) { this.path.sampleTimes.add(um); }
        }
        return Unit.INSTANCE;
    }
}
