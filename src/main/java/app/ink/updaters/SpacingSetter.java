/*
 * Appends every number handed to invoke, as a float, to the spacings series of the captured spline
 * builder and returns Unit, as the Kotlin Function1 contract requires.
 */
package app.ink.updaters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

public final class SpacingSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public SpacingSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float value = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        builder.addSpacings(value);
        return Unit.INSTANCE;
    }
}
