package app.ink.updaters;

import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Scales each incoming number by 255, rounds it with roundToInt and appends the result to the
 * builder's saturations series.
 */
public final class SaturationSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public SaturationSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float f = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // For example, 0.8 reaches roundToInt as 204.0.
        int colorValue = MathKt.roundToInt(f * 255);
        builder.addSaturations(colorValue);
        return Unit.INSTANCE;
    }
}
