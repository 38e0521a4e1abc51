/*
 * Holds the slider's HSV color and, after every assignment, derives the slider's fraction from it.
 * Hue is used directly, while saturation or value is scaled by 100 to match a 0-to-100 track.
 * Saturation and value sliders also get a new gradient end color and a fresh shader. Every branch
 * ends with a recomputed thumb position and a redraw.
 */
package com.renreria.uicomponents.colors.picker.sliders;

import com.renreria.uicomponents.colors.model.HsvColor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class HsvSliderView$DefaultColorObserver extends ObservableProperty<HsvColor> {
    public final Object initial;

    public final HsvSliderView view;

    @Override
    public final void afterChange(KProperty<?> property, HsvColor oldValue, HsvColor newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        HsvColor color = (HsvColor) newValue;
        switch(this.view.getType().ordinal()) {
            case 0:
                this.view.fraction = color.hue;
                break;
            case 1: {
                // A saturation of 0.5 becomes fraction 50, which places the thumb at the middle of
                // the track.
                this.view.fraction = color.saturation * (float)100;
                int[] gradientColors = this.view.gradientColors;
                if (gradientColors == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gradientColors");
                    throw null;
                }
                gradientColors[1] = (new HsvColor(color.hue, 1.0F, 1.0F)).toColorInt();
                this.view.updateShader();
                break;
            }
            case 2: {
                this.view.fraction = color.value * (float)100;
                int[] gradientColors = this.view.gradientColors;
                // updateGradientColors runs in initAttributes, so the array is normally filled
                // before any color is assigned.
                if (gradientColors == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gradientColors");
                    throw null;
                }
                gradientColors[1] = (new HsvColor(color.hue, color.saturation, 1.0F)).toColorInt();
                this.view.updateShader();
            }
        }
        this.view.updateThumbPosition();
        this.view.invalidate();
    }

    public HsvSliderView$DefaultColorObserver(HsvColor initial, HsvColor initialValue, HsvSliderView view) {
        super(initialValue);
        this.initial = initial;
        this.view = view;
    }
}
