package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import com.google.protobuf.Internal;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Appends each value to spacingValues of the builder captured at construction.
 */
public final class InkSpacingUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkSpacingUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        // Until bit 0x2000 is set, spacingValues is replaced by mutableCopy before adding. The
        // cast to IntList below relies on that result being an IntList.
        if ((curveSplineBuilder.bitField0 & 0x2000) == 0) {
            Internal.IntList spacingValues = curveSplineBuilder.spacingValues;
            InputProto.Trajectory.SplineData defaultInstance = InputProto.Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.spacingValues = spacingValues.mutableCopyWithCapacity(spacingValues.size() * 2);
            curveSplineBuilder.bitField0 |= 0x2000;
        }
        ((Internal.IntList)curveSplineBuilder.spacingValues).addInt(n2);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
