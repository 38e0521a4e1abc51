/*
 * Mirror of SplitLeftCallback for the second half of a scalar range that SplitRecursionCallback
 * did not split. It stores the split flag in a shared BooleanRef for its creator to read. On a
 * split, it recurses into both quarters through splitSegment and adds the midpoint between them to
 * the sampler's set.
 */
package app.curve;

import app.geometry.Vector4;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/** Handles the right half of a scalar segment and records whether it had to be split. */
public final class SplitRightCallback extends Lambda implements Function3 {
    /**
     * Shared with SplitRecursionCallback, which reads it after checkSplitError returns.
     */
    public final Ref.BooleanRef $subdiv2;
    public final CurveSampler this$0;
    public final float $sx;
    public final float $start;
    public final Vector4 $c;
    public final float $d;
    public final float $se;
    public final float $end;

    public SplitRightCallback(Ref.BooleanRef subdivided, CurveSampler curveSampler, float startValue, float startTime,
            Vector4 coefs, float tolerance, float endValue, float endTime) {
        super(3);
        this.$subdiv2 = subdivided;
        this.this$0 = curveSampler;
        this.$sx = startValue;
        this.$start = startTime;
        this.$c = coefs;
        this.$d = tolerance;
        this.$se = endValue;
        this.$end = endTime;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        boolean split = (Boolean) o;
        float midValue = ((Number) o1).floatValue();
        float midTime = ((Number) o2).floatValue();
        // Set before recursion, so it reflects only this half's own test.
        this.$subdiv2.element = split;
        if (split) {
            CurveSampler.splitSegment(this.$sx, this.$start, midValue, midTime, this.$d, this.$c, this.this$0);
            this.this$0.sampleTimes.add(midTime);
            CurveSampler.splitSegment(midValue, midTime, this.$se, this.$end, this.$d, this.$c, this.this$0);
        }
        return Unit.INSTANCE;
    }
}
