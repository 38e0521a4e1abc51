/*
 * Kotlin ObservableProperty holding the initial color for a ColorMixtureView created with an
 * AttributeSet. After each store through setValue, it reads the view's previousColorView and sets
 * that swatch's background fill to the new color. It keeps the owning view rather than the swatch
 * itself, so it sees the swatch once setupViews has assigned it.
 */
package com.renreria.uicomponents.colors.picker;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.renreria.uicomponents.colors.model.HsvColor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/* Paints the previous color swatch whenever the initial color changes. */
public final class InitialColorAttrsBinding extends ObservableProperty<HsvColor> {

    public final Object initialValue;

    public final ColorMixtureView mixtureView;

    @Override
    public final void afterChange(KProperty<?> property, HsvColor oldValue, HsvColor newValue) {
        Intrinsics.checkNotNullParameter(property, "property");

        // This is null until setupViews has inflated the layout, and then nothing is painted.
        View colorView = this.mixtureView.previousColorView;
        Drawable background;
        if (colorView != null) {
            background = colorView.getBackground();
        } else {
            background = null;
        }

        // Only a GradientDrawable fill is changed. Any other background, or none, leaves the
        // swatch as it is.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(newValue.toColorInt());
        }

    }

    public InitialColorAttrsBinding(HsvColor initialValue, HsvColor startValue, ColorMixtureView mixtureView) {
        super(startValue);
        this.initialValue = initialValue;
        this.mixtureView = mixtureView;
    }
}
