package app.ink.updaters;

import app.ink.DimensionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Scales each incoming number by 255, converts it through toAlpha and appends the result to the
 * builder's shadowOpacities series.
 */
public final class ShadowOpacitySetter extends Lambda implements Function1 {
    public final Trajectory.SplineData.CurveSplineBuilder target;

    public ShadowOpacitySetter(Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.target = curveSplineBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        float f = ((Number) obj).floatValue();
        Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.target;
        // For example, 0.2 reaches toAlpha as 51.0.
        int colorValue = DimensionUtils.toAlpha(f * 255);
        // Bit 32 is set after shadowOpacities is replaced through w_2.F, so later calls skip that
        // step.
        if ((curveSplineBuilder.bitField0 & 32) == 0) {
            h6.y_2.c sourceIntSeries = curveSplineBuilder.shadowOpacities;
            Trajectory.SplineData array = Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.shadowOpacities = h6.w_2.F(sourceIntSeries);
            curveSplineBuilder.bitField0 |= 32;
        }
        h6.x list = (h6.x) curveSplineBuilder.shadowOpacities;
        list.d(colorValue);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
