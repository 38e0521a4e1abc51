package app.ink.updaters;

import com.google.protobuf.Internal;
import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Scales each incoming number by 255, rounds it with roundToInt and appends the result to the
 * builder's colors series.
 */
public final class ColorSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public ColorSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float f = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // For example, 0.5 reaches roundToInt as 127.5.
        int colorValue = MathKt.roundToInt(f * 255);
        // Bit 8 is set after colors is replaced through mutableCopyWithCapacity, so later calls skip that step.
        if ((builder.bitField0 & 8) == 0) {
            Internal.IntList sourceIntSeries = builder.colors;
            Trajectory.SplineData2 array = Trajectory.SplineData2.DEFAULT_INSTANCE;
            builder.colors = sourceIntSeries.mutableCopyWithCapacity(sourceIntSeries.size() * 2);
            builder.bitField0 |= 8;
        }
        Internal.IntList list = (Internal.IntList) builder.colors;
        list.addInt(colorValue);
        builder.onChanged();
        return Unit.INSTANCE;
    }
}
