package app.colors.sliders;

import com.renreria.uicomponents.colors.model.HsvColor;
import com.renreria.uicomponents.colors.picker.sliders.HsvSlidersView;

import qf.i_2;

import rf.b_2;

import vf.h_2;

public final class ColorChangeDelegate extends b_2<HsvColor> {
    public final Object initialColor;

    public final HsvSlidersView slidersView;

    /**
     * currentColor goes to the superclass constructor. initialColor is only stored.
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
    public void a(Object oldValue, Object newValue, h_2 property) {
        // Ignores both values and always redraws the sliders.
        i_2.i(property, "property");
        (this.slidersView).refreshViews();
    }
}
