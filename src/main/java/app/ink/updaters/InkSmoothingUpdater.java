package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import com.google.protobuf.Internal;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Appends each value, truncated to int, to smoothingValues of the captured builder.
 */
public final class InkSmoothingUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkSmoothingUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        // Bit 2 is smoothingValues' flag and must stay distinct from the other lists' bits.
        // Otherwise one list's first append would skip its own mutableCopy.
        if ((curveSplineBuilder.bitField0 & 2) == 0) {
            Internal.IntList smoothingValues = curveSplineBuilder.smoothingValues;
            InputProto.Trajectory.SplineData defaultInstance = InputProto.Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.smoothingValues = smoothingValues.mutableCopyWithCapacity(smoothingValues.size() * 2);
            curveSplineBuilder.bitField0 |= 2;
        }
        ((Internal.IntList)curveSplineBuilder.smoothingValues).addInt(n2);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
