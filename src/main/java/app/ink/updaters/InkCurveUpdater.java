/*
 * A one-argument function tied to one CurveSplineBuilder. Each call appends its argument, as an
 * int, to the builder's curve values.
 */
package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InkCurveUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkCurveUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        // intValue truncates, so 4.7 becomes 4. An argument that is not a Number fails the cast
        // with ClassCastException.
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        curveSplineBuilder.addCurveValues(n2);
        return Unit.INSTANCE;
    }
}
