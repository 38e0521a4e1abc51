package app.ink.updaters;

import com.google.protobuf.Internal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number to the builder's levels series as an int.
 */
public final class LevelSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData.CurveSplineBuilder target;

    public LevelSetter(Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.target = curveSplineBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        // intValue truncates toward zero, so -1.7 becomes -1.
        int value = ((Number) obj).intValue();
        Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.target;
        // Bit 256 is set after levels is replaced through mutableCopyWithCapacity, so later calls skip that step.
        if ((curveSplineBuilder.bitField0 & 256) == 0) {
            Internal.IntList sourceIntSeries = curveSplineBuilder.levels;
            Trajectory.SplineData array = Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.levels = sourceIntSeries.mutableCopyWithCapacity(sourceIntSeries.size() * 2);
            curveSplineBuilder.bitField0 |= 256;
        }
        Internal.IntList list = (Internal.IntList) curveSplineBuilder.levels;
        list.addInt(value);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
