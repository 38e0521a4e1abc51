package app.ink.updaters;

import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Scales each incoming number by 255, rounds it with roundToInt and appends the result to the
 * builder's thicknesses series.
 */
public final class ThicknessSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData.CurveSplineBuilder target;

    public ThicknessSetter(Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.target = curveSplineBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        float f = ((Number) obj).floatValue();
        Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.target;
        // For example, 1.0 reaches roundToInt as 255.0.
        int colorValue = MathKt.roundToInt(f * 255);
        curveSplineBuilder.addThicknesses(colorValue);
        return Unit.INSTANCE;
    }
}
