/*
 * Holds which HSV component the slider edits, starting at HUE. After each assignment it replaces
 * the gradient colors for the new type and rebuilds the track shader. The order matters, because
 * updateShader reads the array that updateGradientColors has just set.
 */
package com.renreria.uicomponents.colors.picker.sliders;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class HsvSliderView$AttrTypeObserver extends ObservableProperty<HsvSliderView.SliderType> {
    public final HsvSliderView owner;

    @Override
    public final void afterChange(KProperty<?> property, HsvSliderView.SliderType oldValue, HsvSliderView.SliderType newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        HsvSliderView.SliderType newType = (HsvSliderView.SliderType) newValue;
        this.owner.updateGradientColors(newType);
        this.owner.updateShader();
    }

    public HsvSliderView$AttrTypeObserver(HsvSliderView owner) {
        super(HsvSliderView.SliderType.HUE);
        this.owner = owner;
    }
}
