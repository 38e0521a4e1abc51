/*
 * Exposes one CurveSplineBuilder as a one-argument function that appends every number it is passed
 * to the builder's width values.
 */
package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InkWidthUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkWidthUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        // intValue drops the fraction, so 2.5 appends 2. A non-Number argument makes the cast
        // throw ClassCastException.
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        curveSplineBuilder.addWidthValues(n2);
        return Unit.INSTANCE;
    }
}
