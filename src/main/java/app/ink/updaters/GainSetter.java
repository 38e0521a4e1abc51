package app.ink.updaters;

import com.google.protobuf.Internal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number, unscaled, to the builder's gains series.
 */
public final class GainSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public GainSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float value = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // Bit 256 is set after gains is replaced through mutableCopyWithCapacity, so later calls skip the
        // replacement.
        if ((builder.bitField0 & 256) == 0) {
            Internal.FloatList sourceFloatSeries = builder.gains;
            Trajectory.SplineData2 array = Trajectory.SplineData2.DEFAULT_INSTANCE;
            builder.gains = sourceFloatSeries.mutableCopyWithCapacity(sourceFloatSeries.size() * 2);
            builder.bitField0 |= 256;
        }
        Internal.FloatList list = (Internal.FloatList) builder.gains;
        list.addFloat(value);
        builder.onChanged();
        return Unit.INSTANCE;
    }
}
