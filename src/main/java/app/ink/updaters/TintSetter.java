package app.ink.updaters;

import com.google.protobuf.Internal;
import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Scales each incoming number by 255, rounds it with roundToInt and appends the result to the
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
        // For example, 0.6 reaches roundToInt as 153.0.
        int colorValue = MathKt.roundToInt(f * 255);
        // Bit 32 is set after tints is replaced through mutableCopyWithCapacity, so later calls skip that step.
        if ((builder.bitField0 & 32) == 0) {
            Internal.IntList sourceIntSeries = builder.tints;
            Trajectory.SplineData2 array = Trajectory.SplineData2.DEFAULT_INSTANCE;
            builder.tints = sourceIntSeries.mutableCopyWithCapacity(sourceIntSeries.size() * 2);
            builder.bitField0 |= 32;
        }
        Internal.IntList list = (Internal.IntList) builder.tints;
        list.addInt(colorValue);
        builder.onChanged();
        return Unit.INSTANCE;
    }
}
