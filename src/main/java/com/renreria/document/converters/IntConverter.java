/*
 * Converts nullable integers to and from strings, using the empty string for null.
 */
package com.renreria.document.converters;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class IntConverter implements ValueObjectConverter<Integer> {

    @Override
    public Integer decode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Blank strings such as "" or "  " decode to null. Any other text goes to parseInt, so "
        // 7" or "x" throws NumberFormatException.
        if (StringsKt.isBlank(value)) {
            value = null;
        }
        if (value != null) {
            return Integer.parseInt(value);
        }
        return null;
    }

    @Override
    public String encode(Integer value) {
        return value != null ? value.toString() : "";
    }
}
