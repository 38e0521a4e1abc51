/*
 * Wraps one CurveSplineBuilder as a one-argument function that appends each value passed to it to
 * the builder's color values.
 */
package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InkColorUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkColorUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        // Any Number is accepted and cut to an int by intValue, so 2.9 becomes 2. A non-Number
        // argument throws ClassCastException.
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        curveSplineBuilder.addColorValues(n2);
        return Unit.INSTANCE;
    }
}
