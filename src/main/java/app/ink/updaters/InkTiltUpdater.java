package app.ink.updaters;

import app.proto.InputProto;
import runtime.Unit;
import ink.GeneratedMessage;
import ink.IntList;
import ink.ListTypes;
import functions.Function1;
import internal.Lambda;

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
            ListTypes.IntValues tiltValues = curveSplineBuilder.tiltValues;
            InputProto.Trajectory.SplineData defaultInstance = InputProto.Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.tiltValues = GeneratedMessage.mutableCopy(tiltValues);
            curveSplineBuilder.bitField0 |= 4;
        }
        ((IntList)curveSplineBuilder.tiltValues).add(n2);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
