package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import com.google.protobuf.Internal;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Appends each value to opacityValues of the builder it holds, then calls onChanged.
 */
public final class InkOpacityUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkOpacityUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        // Bit 0x1000 belongs to opacityValues alone. The first call swaps in the mutableCopy
        // result and sets it; later calls add to that list.
        if ((curveSplineBuilder.bitField0 & 0x1000) == 0) {
            Internal.IntList opacityValues = curveSplineBuilder.opacityValues;
            InputProto.Trajectory.SplineData defaultInstance = InputProto.Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.opacityValues = opacityValues.mutableCopyWithCapacity(opacityValues.size() * 2);
            curveSplineBuilder.bitField0 |= 0x1000;
        }
        ((Internal.IntList)curveSplineBuilder.opacityValues).addInt(n2);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
