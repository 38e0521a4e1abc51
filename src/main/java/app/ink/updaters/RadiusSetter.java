package app.ink.updaters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number, unscaled, to the builder's radii series.
 */
public final class RadiusSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public RadiusSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float value = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // Bit 4096 is set after radii is replaced through w_2.D, so later calls skip the
        // replacement.
        if ((builder.bitField0 & 4096) == 0) {
            h6.y_2.b_2 sourceFloatSeries = builder.radii;
            Trajectory.SplineData2 array = Trajectory.SplineData2.DEFAULT_INSTANCE;
            builder.radii = h6.w_2.D(sourceFloatSeries);
            builder.bitField0 |= 4096;
        }
        h6.u_2 list = (h6.u_2) builder.radii;
        list.d(value);
        builder.onChanged();
        return Unit.INSTANCE;
    }
}
