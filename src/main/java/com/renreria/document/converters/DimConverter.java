/*
 * Converts Dim values to and from attribute text. Four fixed keywords map to special Dim kinds,
 * and any other non-blank text is treated as a length and handled by the injected Length
 * converter. Decoding and encoding mirror each other, so a keyword written by encode decodes back
 * to the same kind.
 */
package com.renreria.document.converters;

import com.renreria.document.models.units.Dim;
import com.renreria.document.models.units.Length;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Dim Converter for converting for values by type.
 * @param lengthConverter to be converted.
 */
public final class DimConverter implements ValueObjectConverter<Dim> {
    private final ValueObjectConverter<Length> lengthConverter;

    public DimConverter(ValueObjectConverter<Length> lengthConverter) {
        Intrinsics.checkNotNullParameter(lengthConverter, "lengthConverter");
        this.lengthConverter = lengthConverter;
    }

    @Override
    public Dim decode(String value) {
        Dim dim;
        Intrinsics.checkNotNullParameter(value, "value");
        // Blank or whitespace-only text yields null, the same absence that encode writes as an
        // empty string.
        if (StringsKt.isBlank(value)) {
            return null;
        }
        // Matching is exact and case-sensitive, so "Auto" falls to the default branch and is
        // parsed as a length by lengthConverter.
        switch (value) {
            case "adjust-to-max":
                dim = Dim.Companion.adjustToMax();
                break;
            case "adjust-to-min":
                dim = Dim.Companion.adjustToMin();
                break;
            case "auto":
                dim = Dim.Companion.auto();
                break;
            case "inf":
                dim = Dim.Companion.infinite();
                break;
            default:
                dim = Dim.Companion.length(lengthConverter.decode(value));
                break;
        }
        return dim;
    }

    @Override
    public String encode(Dim value) {
        String valueText;
        if (value == null) {
            valueText = "";
        } else {
            // A null fit type makes this enum switch throw NullPointerException, and the default
            // branch throws NoWhenBranchMatchedException for any fit type not listed.
            switch (value.getFitType()) {
                case LENGTH_VALUE:
                    valueText = this.lengthConverter.encode(value.getValue());
                    break;
                case INF:
                    valueText = "inf";
                    break;
                case AUTO:
                    valueText = "auto";
                    break;
                case ADJUST_TO_MIN:
                    valueText = "adjust-to-min";
                    break;
                case ADJUST_TO_MAX:
                    valueText = "adjust-to-max";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return valueText;
    }
}
