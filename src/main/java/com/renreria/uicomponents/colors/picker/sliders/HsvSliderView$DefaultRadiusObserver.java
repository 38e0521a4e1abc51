/*
 * Holds the track's corner radius and requests a redraw after an assignment, but only when the
 * value actually differs. ObservableProperty calls afterChange even for equal values, which is why
 * the old and new floats are compared here.
 */
package com.renreria.uicomponents.colors.picker.sliders;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class HsvSliderView$DefaultRadiusObserver extends ObservableProperty<Float> {

    public final Object initial;

    public final HsvSliderView view;


    @Override
    public final void afterChange(KProperty<?> property, Float oldValue, Float newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        float newRadius = ((Number) newValue).floatValue();
        float oldRadius = ((Number) oldValue).floatValue();
        if (oldRadius != newRadius) {
            this.view.invalidate();
        }

    }

    public HsvSliderView$DefaultRadiusObserver(Float initial, Float initialValue, HsvSliderView view) {
        super(initialValue);
        this.initial = initial;
        this.view = view;
    }
}
