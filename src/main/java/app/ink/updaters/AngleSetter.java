package app.ink.updaters;

import com.google.protobuf.Internal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number, unscaled, to the builder's angles series.
 */
public final class AngleSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public AngleSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float value = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // Bit 128 is set after angles is replaced through mutableCopyWithCapacity, so later calls skip the
        // replacement.
        if ((builder.bitField0 & 128) == 0) {
            Internal.FloatList sourceFloatSeries = builder.angles;
            Trajectory.SplineData2 array = Trajectory.SplineData2.DEFAULT_INSTANCE;
            builder.angles = sourceFloatSeries.mutableCopyWithCapacity(sourceFloatSeries.size() * 2);
            builder.bitField0 |= 128;
        }
        Internal.FloatList list = (Internal.FloatList) builder.angles;
        list.addFloat(value);
        builder.onChanged();
        return Unit.INSTANCE;
    }
}
