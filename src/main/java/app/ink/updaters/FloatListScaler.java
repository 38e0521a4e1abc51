/*
 * Multiplies each incoming number by the factor fixed at construction and appends the product to
 * the list it was given; with factor 2, an input of 1.5 adds 3.0.
 */
package app.ink.updaters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class FloatListScaler extends Lambda implements Function1 {
    public final float factor;
    public final List<Float> values;

    public FloatListScaler(ArrayList values, float factor) {
        super(1);
        this.values = values;
        this.factor = factor;
    }

    @Override
    public Object invoke(Object obj) {
        float f = ((Number) obj).floatValue();
        this.values.add(Float.valueOf(f * this.factor));
        return Unit.INSTANCE;
    }
}
