package app.ink.updaters;

import com.google.protobuf.Internal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number to the builder's indices series as an int.
 */
public final class IndexSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData.CurveSplineBuilder target;

    public IndexSetter(Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.target = curveSplineBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        // intValue truncates toward zero, so 4.99 is stored as 4.
        int value  = ((Number) obj).intValue();
        Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.target;
        // Bit 512 is set after indices is replaced through mutableCopyWithCapacity, so later calls skip that step.
        if ((curveSplineBuilder.bitField0 & 512) == 0) {
            Internal.IntList sourceIntSeries = curveSplineBuilder.indices;
            Trajectory.SplineData array = Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.indices = sourceIntSeries.mutableCopyWithCapacity(sourceIntSeries.size() * 2);
            curveSplineBuilder.bitField0 |= 512;
        }
        Internal.IntList list = (Internal.IntList) curveSplineBuilder.indices;
        list.addInt(value);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
