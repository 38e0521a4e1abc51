/*
 * Click handler that raises the sliders' saturation by 0.01, capped at 1, and then redraws the
 * sliders.
 */
package app.colors.sliders;

import android.view.View;

import com.renreria.uicomponents.colors.picker.sliders.HsvSlidersView;

public final class SaturationIncrementListener implements View.OnClickListener {
    public final HsvSlidersView slidersView;

    public SaturationIncrementListener(final HsvSlidersView slidersView) {
        this.slidersView = slidersView;
    }

    /**
     * Changes the color in place before calling refreshViews. For example, 0.995 plus 0.01 gives
     * about 1.005, which is clamped to 1.
     */
    @Override
    public final void onClick(View view) {
        (this.slidersView).getColor().saturation = Math.min((this.slidersView).getColor().saturation + 0.01F, 1.0F);
        (this.slidersView).refreshViews();
    }
}
