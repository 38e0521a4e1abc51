/*
 * Same delegate as InvalidatingColorDelegate, used by the single-argument view constructor. It
 * holds the HsvColor and invalidates the view after a replacement unless the old and new colors
 * are equal.
 */
package com.renreria.uicomponents.colors.picker.wheel;

import com.renreria.uicomponents.colors.model.HsvColor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class InvalidatingColorDelegateAlt extends ObservableProperty<HsvColor> {
    /**
     * initial becomes the held value; color is only stored in its field, and view is the view
     * invalidated by afterChange.
     */
    public InvalidatingColorDelegateAlt(HsvColor color, HsvColor initial, HsvWheelPickerView view) {
        super(initial);
        this.color = color;
        this.view = view;
    }

    // Redraws the view when the color is replaced by a different one
    @Override
    public final void afterChange(KProperty<?> property, HsvColor oldValue, HsvColor newValue) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        HsvColor oldColor = (HsvColor) oldValue;
        HsvColor newColor = (HsvColor) newValue;
        if (oldColor != null) {
            if (Intrinsics.areEqual((HsvColor) oldValue, newColor))
                return;
            view.invalidate();
        } else if (newColor != null) {
            view.invalidate();
        }
    }

    public final HsvWheelPickerView view;

    public final Object color;

}
