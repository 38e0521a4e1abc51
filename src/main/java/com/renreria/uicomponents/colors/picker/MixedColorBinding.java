/*
 * Kotlin ObservableProperty holding the mixed color for a ColorMixtureView built with only a
 * Context. Each store through setValue calls afterChange, which fills the view's currentColorView
 * background with the new color. Stores from setMixedColor and from the previous-swatch reset both
 * go through here, so the current swatch tracks every change made after setupViews.
 */
package com.renreria.uicomponents.colors.picker;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.renreria.uicomponents.colors.model.HsvColor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/* Paints the current color swatch whenever the mixed color changes. */
public final class MixedColorBinding extends ObservableProperty<HsvColor> {

    public final Object initialValue;
    public final ColorMixtureView mixtureView;

    @Override
    public final void afterChange(KProperty<?> property, HsvColor oldValue, HsvColor newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        HsvColor comp = newValue;
        HsvColor old = oldValue;
        // This is read fresh on each change, and it is null until setupViews has inflated the
        // layout.
        View colorView = this.mixtureView.currentColorView;
        Drawable background;
        if (colorView != null) {
            background = colorView.getBackground();
        } else {
            background = null;
        }

        // Any background other than a GradientDrawable, including none, leaves the swatch
        // unpainted.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(comp.toColorInt());
        }

    }

    public MixedColorBinding(HsvColor initialValue, HsvColor startValue, ColorMixtureView mixtureView) {
        super(startValue);
        this.initialValue = initialValue;
        this.mixtureView = mixtureView;
    }
}
