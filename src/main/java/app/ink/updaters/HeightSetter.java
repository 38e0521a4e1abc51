package app.ink.updaters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number, unscaled, to the builder's heights series.
 */
public final class HeightSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public HeightSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float value = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // Bit 1024 is set after heights is replaced through w_2.D, so later calls skip the
        // replacement.
        if ((builder.bitField0 & 1024) == 0) {
            h6.y_2.b_2 sourceFloatSeries = builder.heights;
            Trajectory.SplineData2 array = Trajectory.SplineData2.DEFAULT_INSTANCE;
            builder.heights = h6.w_2.D(sourceFloatSeries);
            builder.bitField0 |= 1024;
        }
        h6.u_2 list = (h6.u_2) builder.heights;
        list.d(value);
        builder.onChanged();
        return Unit.INSTANCE;
    }
}
