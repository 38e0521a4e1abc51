package com.renreria.uicomponents.colors.picker.wheel;

import com.renreria.uicomponents.colors.model.HsvColor;

import qf.Intrinsics;

import rf.ObservableProperty;

import vf.KProperty;

/**
 * Color holder for HsvWheelPickerView(Context).
 */
public final class InvalidatingColorDelegateAlt extends ObservableProperty<HsvColor> {
    public InvalidatingColorDelegateAlt(HsvColor color, HsvColor initial, HsvWheelPickerView view) {
        super(initial);
        this.color = color;
        this.view = view;
    }

    // Redraws the view when the color is replaced by a different one
    @Override
    public final void a(Object oldValue, Object newValue, KProperty property) {
        Intrinsics.i(property, "property");
        HsvColor oldColor = (HsvColor) oldValue;
        HsvColor newColor = (HsvColor) newValue;
        // A null old value counts as a change only when the new value is non-null. Equal colors
        // cause no redraw.
        if (oldColor != null) {
            if (Intrinsics.c((HsvColor) oldValue, newColor))
                return;
            view.invalidate();
        } else if (newColor != null) {
            view.invalidate();
        }
    }

    public final HsvWheelPickerView view;

    public final Object color;

}
