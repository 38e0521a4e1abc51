package app.ink.updaters;

import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.InputProto.Trajectory;

/**
 * Scales each incoming number by 255, rounds it with roundToInt and appends the result to the
 * builder's colors series.
 */
public final class ColorSetter extends Lambda implements Function1 {
    public final Trajectory.SplineData2.Builder target;

    public ColorSetter(Trajectory.SplineData2.Builder builder) {
        super(1);
        this.target = builder;
    }

    @Override
    public Object invoke(Object obj) {
        float f = ((Number) obj).floatValue();
        Trajectory.SplineData2.Builder builder = this.target;
        // For example, 0.5 reaches roundToInt as 127.5.
        int colorValue = MathKt.roundToInt(f * 255);
        builder.addColors(colorValue);
        return Unit.INSTANCE;
    }
}
