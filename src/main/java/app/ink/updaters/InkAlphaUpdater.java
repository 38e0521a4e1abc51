/*
 * A one-argument function bound to one CurveSplineBuilder. Each call takes a float in 0..1,
 * multiplies it by 255, rounds it to an int and appends the result to the builder's alpha values.
 */
package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import kotlin.math.MathKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InkAlphaUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkAlphaUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object f) {
        float floatValue = ((Number)f).floatValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        // Scale the 0..1 alpha to the 0..255 range
        int n = MathKt.roundToInt(floatValue * 255);
        curveSplineBuilder.addAlphaValues(n);
        return Unit.INSTANCE;
    }
}
