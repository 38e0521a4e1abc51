/*
 * Private copies of the four keyword strings that DimConverter spells out as literals in its
 * switches.
 */
package com.renreria.document.converters;

public final class DimConverterKt {
    private static final String INF = "inf";
    private static final String AUTO = "auto";
    private static final String ADJUST_TO_MAX = "adjust-to-max";
    private static final String ADJUST_TO_MIN = "adjust-to-min";
}
