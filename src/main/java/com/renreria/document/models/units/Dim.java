/*
 * Describes one size dimension, either as a fit mode (auto, adjust to min or max, infinite) or as
 * an explicit Length. The two constructors hold one rule: fitType is LENGTH_VALUE exactly when
 * value is non-null, so getValue returns null for every other mode. Companion offers named
 * factories that route to those constructors.
 */
package com.renreria.document.models.units;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Dim extends ValueObject {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private Dim.FitType fitType;
    private Length value;

    public Dim(Length value) {
        // A null Length is not stored; it raises IllegalArgumentException with the message
        // "Invalid value null.".
        if (value == null) {
            throw new IllegalArgumentException("Invalid value " + value + '.');
        } else {
            this.fitType = Dim.FitType.LENGTH_VALUE;
            this.value = value;
        }
    }

    public Dim(Dim.FitType fitType) {
        Intrinsics.checkNotNullParameter(fitType, "fit");
        // LENGTH_VALUE is refused here because this path would leave value null.
        if (fitType == Dim.FitType.LENGTH_VALUE) {
            throw new IllegalArgumentException("Cannot initialize object of type Dim with property " + fitType.name());
        } else {
            this.fitType = fitType;
        }
    }

    public final Dim.FitType getFitType() {
        return this.fitType;
    }

    public final Length getValue() {
        return this.value;
    }

    public static enum FitType {
        AUTO(1),
        ADJUST_TO_MIN(2),
        ADJUST_TO_MAX(3),
        INF(4),
        LENGTH_VALUE(5);

        /**
         * The numeric codes run from 1 to 5 and differ from the ordinals. For example, INF has
         * value 4 but ordinal 3.
         */
        private final int value;

        private FitType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public static final class Companion {
        public final Dim auto() {
            return new Dim(Dim.FitType.AUTO);
        }

        public final Dim adjustToMin() {
            return new Dim(Dim.FitType.ADJUST_TO_MIN);
        }

        public final Dim adjustToMax() {
            return new Dim(Dim.FitType.ADJUST_TO_MAX);
        }

        public final Dim infinite() {
            return new Dim(Dim.FitType.INF);
        }

        public final Dim length(Length value) {
            return new Dim(value);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
