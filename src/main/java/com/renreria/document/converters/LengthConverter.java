/*
 * Parses and formats lengths written as a number followed by a dp or percent unit. The number part
 * is handed to the injected float converter. Blank input decodes to null, and null encodes to the
 * empty string.
 */
package com.renreria.document.converters;

import com.renreria.document.models.units.Length;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class LengthConverter implements ValueObjectConverter<Length> {
    /**
     * Used for the numeric part in both directions, so its format decides how the number is
     * written.
     */
    private final ValueObjectConverter<Float> floatConverter;

    @Override
    public Length decode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");

        boolean blank = StringsKt.isBlank(value);
        if (blank) return null;

        // A number followed by a "dp" or "%" unit, e.g. "12.5dp" or "-50%".
        Regex pattern = new Regex("^(-?[0-9]+([.][0-9]+)?)(dp|%)$");

        // Matching is whole-string. A leading minus and an optional fraction with at least one
        // digit are allowed, so "12dp" and "-0.5%" pass while "+3dp", ".5dp", "12.dp" and "12 dp"
        // throw. Group 2 is the fraction, so the number is group 1 and the unit is group 3; "-50%"
        // gives "-50" and "%".
        MatchResult match = pattern.matchEntire(value);
        if (match == null) {
            throw new IllegalArgumentException("Bad input " + value);
        } else {
            String number = match.getGroupValues().get(1);
            String unit = match.getGroupValues().get(3);
            return new Length(floatConverter.decode(number), unitFromString(unit));
        }
    }

    @Override
    public String encode(Length decimal) {
        if (decimal == null) {
            return "";
        } else {
            return floatConverter.encode((Float) decimal.getValue()) + unitToString((Length.Units) decimal.getUnit());
        }
    }

    public LengthConverter(ValueObjectConverter<Float> floatConverter) {
        Intrinsics.checkNotNullParameter(floatConverter, "floatConverter");
        this.floatConverter = floatConverter;
    }

    /**
     * Maps the unit text to the enum; any string other than "dp" or "%" throws.
     */
    private final Length.Units unitFromString(String value) {
        Length.Units result;
        if (Intrinsics.areEqual(value, "dp")) {
            result = Length.Units.DIP;
        } else {
            if (!Intrinsics.areEqual(value, "%")) {
                throw new IllegalArgumentException(value + " cannot be cast to Length.Units.");
            }

            result = Length.Units.PERCENT;
        }

        return result;
    }

    /**
     * Any unit other than DIP or PERCENT throws, since it has no text form here.
     */
    private final String unitToString(Length.Units unit) {
        String result;
        switch (unit) {
            case DIP:
                result = "dp";
                break;
            case PERCENT:
                result = "%";
                break;
            default:
                throw new IllegalArgumentException(unit + " cannot be used in this context.");
        }

        return result;
    }
}
