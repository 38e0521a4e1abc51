/*
 * Parses and prints Float values as attribute text, with blank text and null both standing for an
 * absent value.
 */
package com.renreria.document.converters;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Float number converter.
 */
public final class FloatConverter implements ValueObjectConverter<Float> {

    public FloatConverter() {
    }

    @Override
    public Float decode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Float result = null;
        if (!StringsKt.isBlank(value)) {
            // parseFloat trims surrounding whitespace and throws NumberFormatException for
            // non-numeric text.
            result = Float.parseFloat(value);
        }
        return result;
    }

    @Override
    public String encode(Float value) {
        String result = null;
        if (value != null) {
            float floatValue = value.floatValue();
            NumberFormat floatFormat = NumberFormat.getInstance(Locale.ENGLISH);
            Intrinsics.checkNotNullExpressionValue(floatFormat, "getInstance(Locale.ENGLISH)");
            floatFormat.setRoundingMode(RoundingMode.DOWN);
            floatFormat.setGroupingUsed(false);
            // NaN and infinities cannot become a BigDecimal, so they are formatted directly.
            // Finite values pass through Float.toString first, so 0.1f prints as 0.1, and the
            // format's default three fraction digits with DOWN cut 1.23456 to 1.234.
            result = Float.isNaN(floatValue) || Float.isInfinite(floatValue)
                    ? floatFormat.format(floatValue)
                    : floatFormat.format(new BigDecimal(Float.toString(floatValue)));
        }
        return result == null ? "" : result;
    }
}
