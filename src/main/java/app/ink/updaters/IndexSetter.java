/*
 * Appends each incoming number to the indices series of the curve spline builder, converted with
 * intValue, which drops any fraction toward zero: 4.9 is added as 4 and -4.9 as -4.
 */
package app.ink.updaters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

public final class IndexSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData.CurveSplineBuilder target;

    public IndexSetter(Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder) {
        super(1);
        this.target = curveSplineBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        int value  = ((Number) obj).intValue();
        Trajectory.SplineData.CurveSplineBuilder curveSplineBuilder = this.target;
        curveSplineBuilder.addIndices(value);
        return Unit.INSTANCE;
    }
}
