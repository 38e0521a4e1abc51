/*
 * Maps an index to values[index] divided by divisor as a one-argument function; values [150, 25]
 * with divisor 100 give 0.25 for index 1.
 */
package app.entity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScaledFloatFunction extends Lambda implements Function1 {
    public final List<Integer> values;
    public final float divisor;

    public ScaledFloatFunction(ArrayList values, float divisor) {
        super(1);
        this.values = values;
        this.divisor = divisor;
    }

    @Override
    public final Object invoke(Object object) {
        return Float.valueOf(((Number) this.values.get((int) ((Number) object).intValue())).floatValue() / this.divisor);
    }
}
