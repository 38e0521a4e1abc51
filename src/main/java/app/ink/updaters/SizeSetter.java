package app.ink.updaters;

import com.google.protobuf.Internal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number, unscaled, to the builder's sizes series.
 */
public final class SizeSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public SizeSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float value = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // Bit 4 is set after sizes is replaced through mutableCopyWithCapacity, so later calls skip the replacement.
        if ((builder.bitField0 & 4) == 0) {
            Internal.FloatList sourceFloatSeries = builder.sizes;
            Trajectory.SplineData2 array = Trajectory.SplineData2.DEFAULT_INSTANCE;
            builder.sizes = sourceFloatSeries.mutableCopyWithCapacity(sourceFloatSeries.size() * 2);
            builder.bitField0 |= 4;
        }
        Internal.FloatList list = (Internal.FloatList) builder.sizes;
        list.addFloat(value);
        builder.onChanged();
        return Unit.INSTANCE;
    }
}
