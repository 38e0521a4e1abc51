/*
 * Click handler that lowers the sliders' saturation by 0.01, stopping at zero, and then redraws
 * the sliders.
 */
package app.colors.sliders;

import android.view.View;

import com.renreria.uicomponents.colors.picker.sliders.HsvSlidersView;

public final class SaturationDecrementListener implements View.OnClickListener {
    public final HsvSlidersView slidersView;

    public SaturationDecrementListener(final HsvSlidersView slidersView) {
        this.slidersView = slidersView;
    }

    /**
     * Changes the color in place before calling refreshViews. For example, 0.005 minus 0.01 is
     * -0.005, which is clamped to 0.
     */
    @Override
    public final void onClick(View view) {
        (this.slidersView).getColor().saturation = Math.max((this.slidersView).getColor().saturation - 0.01F, 0.0F);
        (this.slidersView).refreshViews();
    }
}
