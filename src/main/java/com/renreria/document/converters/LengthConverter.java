package com.renreria.document.converters;

import com.renreria.document.models.units.Length;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import strings.Hashing;

import text.ranges.Logger2;
import text.ranges.RangeMatch;
import text.ranges.StringOps;

/**
 * Parses and writes lengths as a number plus a "dp" or "%" suffix.
 */
public final class LengthConverter implements ValueObjectConverter<Length> {
    private final ValueObjectConverter<Float> floatConverter;

    @Override
    public Length decode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");

        boolean blank = StringOps.isBlank(value);
        // Blank input means no length, not an error.
        if (blank) return null;

        // A number followed by a "dp" or "%" unit, e.g. "12.5dp" or "-50%".
        Pattern pattern = Pattern.compile("^(-?[0-9]+([.][0-9]+)?)(dp|%)$");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");

        // The pattern rejects "+5dp", ".5dp", "5.dp", exponents and spaces. Those inputs throw
        // IllegalArgumentException.
        Matcher matcher = pattern.matcher(value);
        Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");

        RangeMatch match = matcher.matches() ? new Logger2(matcher, value) : null;
        if (match == null) {
            throw new IllegalArgumentException(Hashing.concat("Bad input ", value));
        } else {
            // Group 1 is the whole signed number, and group 2 is only its optional fraction. For
            // "-50%" this gives "-50" and "%".
            String number = (String) match.groups().get(1);
            String unit = (String) match.groups().get(3);
            return new Length(floatConverter.decode(number), unitFromString(unit));
        }
    }

    @Override
    public String encode(Length decimal) {
        if (decimal == null) {
            return "";
        } else {
            // For example, 12.5 in DIP is written as the float converter's text for 12.5 followed
            // by "dp".
            return floatConverter.encode((Float) decimal.getValue()) + unitToString((Length.Units) decimal.getUnit());
        }
    }

    public LengthConverter(ValueObjectConverter<Float> floatConverter) {
        Intrinsics.checkNotNullParameter(floatConverter, "floatConverter");
        this.floatConverter = floatConverter;
    }

    /**
     * Only "dp" and "%" are accepted. After a regex match the throw cannot be reached from decode.
     */
    private final Length.Units unitFromString(String value) {
        Length.Units result;
        if (Intrinsics.areEqual(value, "dp")) {
            result = Length.Units.DIP;
        } else {
            if (!Intrinsics.areEqual(value, "%")) {
                throw new IllegalArgumentException(Hashing.concat(value, " cannot be cast to Length.Units."));
            }

            result = Length.Units.PERCENT;
        }

        return result;
    }

    /**
     * Any unit other than DIP and PERCENT throws, so such a length cannot be encoded.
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
