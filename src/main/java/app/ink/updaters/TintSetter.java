package app.ink.updaters;

import app.ink.DimensionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Scales each incoming number by 255, converts it through toAlpha and appends the result to the
 * builder's tints series.
 */
public final class TintSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public TintSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float f = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // For example, 0.6 reaches toAlpha as 153.0.
        int colorValue = DimensionUtils.toAlpha(f * 255);
        // Bit 32 is set after tints is replaced through w_2.F, so later calls skip that step.
        if ((builder.bitField0 & 32) == 0) {
            h6.y_2.c sourceIntSeries = builder.tints;
            Trajectory.SplineData2 array = Trajectory.SplineData2.DEFAULT_INSTANCE;
            builder.tints = h6.w_2.F(sourceIntSeries);
            builder.bitField0 |= 32;
        }
        h6.x list = (h6.x) builder.tints;
        list.d(colorValue);
        builder.onChanged();
        return Unit.INSTANCE;
    }
}
