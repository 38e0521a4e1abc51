package app.ink.updaters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number, unscaled, to the builder's flows series.
 */
public final class FlowSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public FlowSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float value = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // Bit 1 is set after flows is replaced through w_2.D, so later calls skip the replacement.
        if ((builder.bitField0 & 1) == 0) {
            h6.y_2.b_2 sourceFloatSeries = builder.flows;
            Trajectory.SplineData2 array = Trajectory.SplineData2.DEFAULT_INSTANCE;
            builder.flows = h6.w_2.D(sourceFloatSeries);
            builder.bitField0 |= 1;
        }
        h6.u_2 list = (h6.u_2) builder.flows;
        list.d(value);
        builder.onChanged();
        return Unit.INSTANCE;
    }
}
