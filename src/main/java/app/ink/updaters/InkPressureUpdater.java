/*
 * Binds one CurveSplineBuilder into a one-argument function that adds each number it receives to
 * the builder's pressure values.
 */
package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InkPressureUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkPressureUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        // Fractions are dropped by intValue, so 3.99 appends 3. A value that is not a Number makes
        // the cast throw ClassCastException.
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        curveSplineBuilder.addPressureValues(n2);
        return Unit.INSTANCE;
    }
}
