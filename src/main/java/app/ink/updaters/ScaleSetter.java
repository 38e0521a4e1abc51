package app.ink.updaters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number, unscaled, to the builder's scales series.
 */
public final class ScaleSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public ScaleSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float value = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // Bit 2048 is set after scales is replaced through w_2.D, so later calls skip the
        // replacement.
        if ((builder.bitField0 & 2048) == 0) {
            h6.y_2.b_2 sourceFloatSeries = builder.scales;
            Trajectory.SplineData2 array = Trajectory.SplineData2.DEFAULT_INSTANCE;
            builder.scales = h6.w_2.D(sourceFloatSeries);
            builder.bitField0 |= 2048;
        }
        h6.u_2 list = (h6.u_2) builder.scales;
        list.d(value);
        builder.onChanged();
        return Unit.INSTANCE;
    }
}
