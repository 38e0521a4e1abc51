/*
 * Turns one CurveSplineBuilder into a one-argument function. Every call appends the given number
 * to the builder's opacity values.
 */
package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InkOpacityUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkOpacityUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        // The Number is cut to an int, so 10.9 appends 10. Passing anything that is not a Number
        // throws ClassCastException.
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        curveSplineBuilder.addOpacityValues(n2);
        return Unit.INSTANCE;
    }
}
