package app.ink.updaters;

import com.google.protobuf.Internal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number to the builder's counts series as an int.
 */
public final class CountSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData.CurveSplineBuilder target;

    public CountSetter(Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.target = curveSplineBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        // intValue truncates toward zero, so 2.9 is stored as 2.
        int count = ((Number) obj).intValue();
        Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.target;
        // Bit 128 is set after counts is replaced through mutableCopyWithCapacity, so later calls skip that step.
        if ((curveSplineBuilder.bitField0 & 128) == 0) {
            Internal.IntList sourceIntSeries = curveSplineBuilder.counts;
            Trajectory.SplineData array = Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.counts = sourceIntSeries.mutableCopyWithCapacity(sourceIntSeries.size() * 2);
            curveSplineBuilder.bitField0 |= 128;
        }
        Internal.IntList list = (Internal.IntList) curveSplineBuilder.counts;
        list.addInt(count);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
