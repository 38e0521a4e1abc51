package app.ink.updaters;

import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Scales each incoming number by 255, rounds it with roundToInt and appends the result to the
 * builder's tints series.
 */
public final class TintSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public TintSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float f = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // For example, 0.6 reaches roundToInt as 153.0.
        int colorValue = MathKt.roundToInt(f * 255);
        builder.addTints(colorValue);
        return Unit.INSTANCE;
    }
}
