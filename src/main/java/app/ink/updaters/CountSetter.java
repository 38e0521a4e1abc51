package app.ink.updaters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number to the builder's counts series as an int.
 */
public final class CountSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData.CurveSplineBuilder target;

    public CountSetter(Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.target = curveSplineBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        // intValue truncates toward zero, so 2.9 is stored as 2.
        int count = ((Number) obj).intValue();
        Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.target;
        // Bit 128 is set after counts is replaced through w_2.F, so later calls skip that step.
        if ((curveSplineBuilder.bitField0 & 128) == 0) {
            h6.y_2.c sourceIntSeries = curveSplineBuilder.counts;
            Trajectory.SplineData array = Trajectory.SplineData.DEFAULT_INSTANCE;
            curveSplineBuilder.counts = h6.w_2.F(sourceIntSeries);
            curveSplineBuilder.bitField0 |= 128;
        }
        h6.x list = (h6.x) curveSplineBuilder.counts;
        list.d(count);
        curveSplineBuilder.onChanged();
        return Unit.INSTANCE;
    }
}
