package app.ink.updaters;

import app.ink.DimensionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Scales each incoming number by 255, converts it through toAlpha and appends the result to the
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
        // For example, 1.0 reaches toAlpha as 255.0.
        int colorValue = DimensionUtils.toAlpha(f * 255);
        // Bit 64 is set after thicknesses is replaced through w_2.F, so later calls skip that
        // step.
        if ((curveSplineBuilder.bitField0 & 64) == 0) {
            h6.y_2.c sourceIntSeries = curveSplineBuilder.thicknesses;
            Trajectory.SplineData array = Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.thicknesses = h6.w_2.F(sourceIntSeries);
            curveSplineBuilder.bitField0 |= 64;
        }
        h6.x list = (h6.x) curveSplineBuilder.thicknesses;
        list.d(colorValue);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
