package app.ink.updaters;

import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Scales each incoming number by 255, rounds it with roundToInt and appends the result to the
 * builder's opacities series.
 */
public final class OpacitySetter extends Lambda implements Function1 {
    public final Trajectory.SplineData.CurveSplineBuilder target;

    public OpacitySetter(Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.target = curveSplineBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        float f = ((Number) obj).floatValue();
        Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.target;
        // For example, 0.5 reaches roundToInt as 127.5.
        int colorValue = MathKt.roundToInt(f * 255);
        curveSplineBuilder.addOpacities(colorValue);
        return Unit.INSTANCE;
    }
}
