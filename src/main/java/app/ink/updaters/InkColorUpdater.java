package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import com.google.protobuf.Internal;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke appends its argument, cut to int, to colorValues of the builder given at
 * construction.
 */
public final class InkColorUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkColorUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        // Bit 0x400 marks colorValues as already replaced by mutableCopy, so only the first append
        // swaps the list.
        if ((curveSplineBuilder.bitField0 & 0x400) == 0) {
            Internal.IntList colorValues = curveSplineBuilder.colorValues;
            InputProto.Trajectory.SplineData defaultInstance = InputProto.Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.colorValues = colorValues.mutableCopyWithCapacity(colorValues.size() * 2);
            curveSplineBuilder.bitField0 |= 0x400;
        }
        ((Internal.IntList)curveSplineBuilder.colorValues).addInt(n2);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
