/*
 * Callback for the top-level size-channel check in CurveSampler.sample(). On a split, it recurses
 * into both halves and keeps the midpoint. When the whole range passes, it still tests each half
 * once with SplitLeftCallback and SplitRightCallback. Those may recurse further, and the midpoint
 * is kept if either half split.
 */
package app.curve;

import app.geometry.Vector4;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Splits a scalar segment at its midpoint when needed; otherwise checks both halves once more and keeps
 * the midpoint if either half needed a split.
 */
public final class SplitRecursionCallback extends Lambda implements Function3 {
    public final CurveSampler this$0;
    public final float $sx;
    public final float $start;
    public final Vector4 $c;
    public final float $d;
    public final float $se;
    public final float $end;

    public SplitRecursionCallback(float startValue, float startTime, float tolerance, float endValue, float endTime,
            Vector4 coefs, CurveSampler curveSampler) {
        super(3);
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
        if (split) {
            CurveSampler.splitSegment(this.$sx, this.$start, midValue, midTime, this.$d, this.$c, this.this$0);
            this.this$0.sampleTimes.add(midTime);
            CurveSampler.splitSegment(midValue, midTime, this.$se, this.$end, this.$d, this.$c, this.this$0);
        } else {
            Ref.BooleanRef leftSplit = new Ref.BooleanRef();
            Ref.BooleanRef rightSplit = new Ref.BooleanRef();
            float startValue = this.$sx;
            float startTime = this.$start;
            Vector4 coefs = this.$c;
            float tolerance = this.$d;
            CurveSampler.SegmentMath.checkSplitError(startValue, startTime, midValue, midTime, coefs, tolerance,
                    new SplitLeftCallback(leftSplit, this.this$0, startValue, startTime, coefs, tolerance, midValue,
                            midTime));
            float endValue = this.$se;
            float endTime = this.$end;
            CurveSampler.SegmentMath.checkSplitError(midValue, midTime, endValue, endTime, coefs, tolerance,
                    new SplitRightCallback(rightSplit, this.this$0, midValue, midTime, coefs, tolerance, endValue,
                            endTime));
            // Example: coefs (0, 5, -15, 10) on [0, 1] give 0 at both ends and at 0.5, so the
            // first test passes. At t = 0.25 the value is 0.46875 against a chord midpoint of 0,
            // above the default 0.15, so the left half splits and 0.5 is kept.
            if (leftSplit.element || rightSplit.element) {
                this.this$0.sampleTimes.add(midTime);
            }
        }
        return Unit.INSTANCE;
    }
}
