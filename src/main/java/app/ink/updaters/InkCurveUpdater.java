package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import com.google.protobuf.Internal;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Appends each value to curveValues of the captured builder.
 */
public final class InkCurveUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkCurveUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        // Any Number is accepted; intValue() drops the fraction, e.g. 2.9 becomes 2.
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        // Bit 0x4000 gates the one-time mutableCopy of curveValues, so repeated calls append to
        // the same list.
        if ((curveSplineBuilder.bitField0 & 0x4000) == 0) {
            Internal.IntList curveValues = curveSplineBuilder.curveValues;
            InputProto.Trajectory.SplineData defaultInstance = InputProto.Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.curveValues = curveValues.mutableCopyWithCapacity(curveValues.size() * 2);
            curveSplineBuilder.bitField0 |= 0x4000;
        }
        ((Internal.IntList)curveSplineBuilder.curveValues).addInt(n2);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
