package app.ink.updaters;

import app.proto.InputProto;
import kotlin.Unit;
import com.google.protobuf.Internal;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Appends each value to tiltValues of the builder passed to the constructor.
 */
public final class InkTiltUpdater
extends Lambda
implements Function1 {
    public final InputProto.Trajectory.SplineData.CurveSplineBuilder $this_curveSplines;

    public InkTiltUpdater(InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.$this_curveSplines = curveSplineBuilder;
    }

    @Override
    public final Object invoke(Object n) {
        int n2 = ((Number)n).intValue();
        InputProto.Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.$this_curveSplines;
        // Bit 4 tracks tiltValues alone. The first call replaces the list with mutableCopy and
        // sets the bit; later calls only add.
        if ((curveSplineBuilder.bitField0 & 4) == 0) {
            Internal.IntList tiltValues = curveSplineBuilder.tiltValues;
            InputProto.Trajectory.SplineData defaultInstance = InputProto.Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.tiltValues = tiltValues.mutableCopyWithCapacity(tiltValues.size() * 2);
            curveSplineBuilder.bitField0 |= 4;
        }
        ((Internal.IntList)curveSplineBuilder.tiltValues).addInt(n2);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
