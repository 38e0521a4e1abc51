package app.ink.updaters;

import app.ink.DimensionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Scales each incoming number by 255, converts it through toAlpha and appends the result to the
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
        // For example, 0.5 reaches toAlpha as 127.5.
        int colorValue = DimensionUtils.toAlpha(f * 255);
        // Bit 16 is set after opacities is replaced through w_2.F, so later calls append directly.
        if ((curveSplineBuilder.bitField0 & 16) == 0) {
            h6.y_2.c sourceIntSeries = curveSplineBuilder.opacities;
            Trajectory.SplineData array = Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.opacities = h6.w_2.F(sourceIntSeries);
            curveSplineBuilder.bitField0 |= 16;
        }
        h6.x list = (h6.x) curveSplineBuilder.opacities;
        list.d(colorValue);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
