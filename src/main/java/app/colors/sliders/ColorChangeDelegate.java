/*
 * Keeps an HsvColor as an observable Kotlin property and redraws an HsvSlidersView each time the
 * property is assigned. The superclass holds currentColor as the starting value and calls
 * afterChange after every write. This subclass only calls refreshViews there and does not read the
 * old or new color.
 */
package app.colors.sliders;

import com.renreria.uicomponents.colors.model.HsvColor;
import com.renreria.uicomponents.colors.picker.sliders.HsvSlidersView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ColorChangeDelegate extends ObservableProperty<HsvColor> {
    public final Object initialColor;

    public final HsvSlidersView slidersView;

    /**
     * currentColor becomes the property's starting value; initialColor and slidersView are only
     * stored.
     */
    public ColorChangeDelegate(final HsvColor initialColor, final HsvColor currentColor, final HsvSlidersView slidersView) {
        super(currentColor);
        this.initialColor = initialColor;
        this.slidersView = slidersView;
    }

    /**
     * Refreshes the sliders after the observed color has changed.
     */
    @Override
    protected void afterChange(KProperty<?> property, HsvColor oldValue, HsvColor newValue) {
        // Fails at once if the Kotlin runtime passes a null property; oldValue and newValue are
        // not checked.
        Intrinsics.checkParameterIsNotNull(property, "property");
        (this.slidersView).refreshViews();
    }
}
