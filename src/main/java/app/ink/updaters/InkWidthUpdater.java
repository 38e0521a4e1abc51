package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import com.google.protobuf.Internal;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Appends each value to widthValues of the builder passed in; every call changes that same
 * builder.
 */
public final class InkWidthUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkWidthUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        // intValue() truncates, so 3.7 is stored as 3.
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        // Bit 0x800 is widthValues' own flag. Once it is set, later calls skip mutableCopy and add
        // directly.
        if ((curveSplineBuilder.bitField0 & 0x800) == 0) {
            Internal.IntList widthValues = curveSplineBuilder.widthValues;
            InputProto.Trajectory.SplineData defaultInstance = InputProto.Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.widthValues = widthValues.mutableCopyWithCapacity(widthValues.size() * 2);
            curveSplineBuilder.bitField0 |= 0x800;
        }
        ((Internal.IntList)curveSplineBuilder.widthValues).addInt(n2);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
