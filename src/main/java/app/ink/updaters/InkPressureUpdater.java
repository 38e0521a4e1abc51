package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import com.google.protobuf.Internal;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Appends each value to pressureValues of the captured builder, then calls onChanged.
 */
public final class InkPressureUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkPressureUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        // Bit 1, the lowest, flags pressureValues as already copied by mutableCopy. Only the first
        // call with the bit clear swaps the list.
        if ((curveSplineBuilder.bitField0 & 1) == 0) {
            Internal.IntList pressureValues = curveSplineBuilder.pressureValues;
            InputProto.Trajectory.SplineData defaultInstance = InputProto.Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.pressureValues = pressureValues.mutableCopyWithCapacity(pressureValues.size() * 2);
            curveSplineBuilder.bitField0 |= 1;
        }
        ((Internal.IntList)curveSplineBuilder.pressureValues).addInt(n2);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
