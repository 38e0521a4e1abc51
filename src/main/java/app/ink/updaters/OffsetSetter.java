package app.ink.updaters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Appends each incoming number to the builder's offsets series (offset Z of the spline data).
 */
public final class OffsetSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public OffsetSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float value = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        builder.addOffsets(value);
        return Unit.INSTANCE;
    }
}
