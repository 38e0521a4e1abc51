/*
 * Appends each number it receives to the counts series of the curve spline builder it holds,
 * converted with intValue, so a fractional input such as 3.7 is stored as 3.
 */
package app.ink.updaters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

public final class CountSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData.CurveSplineBuilder target;

    public CountSetter(Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.target = curveSplineBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        int count = ((Number) obj).intValue();
        Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.target;
        curveSplineBuilder.addCounts(count);
        return Unit.INSTANCE;
    }
}
