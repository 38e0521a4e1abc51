/*
 * Holds the thumb size and asks for a redraw after an assignment. ObservableProperty calls
 * afterChange on every set, including one with an equal value, so the old and new sizes are
 * compared and a redraw happens only when they differ.
 */
package com.renreria.uicomponents.colors.picker.sliders;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class HsvSliderView$DefaultThumbSizeObserver extends ObservableProperty<Float> {

    public final Object initial;

    public final HsvSliderView view;

    @Override
    public final void afterChange(KProperty<?> property, Float oldValue, Float newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        float newSize = ((Number) newValue).floatValue();
        float oldSize = ((Number) oldValue).floatValue();
        if (oldSize != newSize) {
            this.view.invalidate();
        }

    }

    public HsvSliderView$DefaultThumbSizeObserver(Float initial, Float initialValue, HsvSliderView view) {
        super(initialValue);
        this.initial = initial;
        this.view = view;
    }
}
