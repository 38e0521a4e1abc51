package app.ink.updaters;

import com.google.protobuf.Internal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number to the builder's spacings series. It uses the same series and bit
 * 8192 as SpacingSetter, so both write to one list.
 */
public final class OffsetSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public OffsetSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float value = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // Bit 8192 is set after spacings is replaced through mutableCopyWithCapacity, so later calls skip that step.
        if ((builder.bitField0 & 8192) == 0) {
            Internal.FloatList sourceFloatSeries = builder.spacings;
            Trajectory.SplineData2 array = Trajectory.SplineData2.DEFAULT_INSTANCE;
            builder.spacings = sourceFloatSeries.mutableCopyWithCapacity(sourceFloatSeries.size() * 2);
            builder.bitField0 |= 8192;
        }
        Internal.FloatList list = (Internal.FloatList) builder.spacings;
        list.addFloat(value);
        builder.onChanged();
        return Unit.INSTANCE;
    }
}
