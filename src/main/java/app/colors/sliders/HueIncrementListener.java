/*
 * Click handler that raises the sliders' hue by one, capped at 360, and then redraws the sliders.
 */
package app.colors.sliders;

import android.view.View;

import com.renreria.uicomponents.colors.picker.sliders.HsvSlidersView;

public final class HueIncrementListener implements View.OnClickListener {
    public final HsvSlidersView slidersView;

    public HueIncrementListener(final HsvSlidersView slidersView) {
        this.slidersView = slidersView;
    }

    /**
     * Writes the hue field of the object getColor returns, then calls refreshViews. For example,
     * hue 359.5 gives 360.5, which is clamped to 360.
     */
    @Override
    public final void onClick(View view) {
        (this.slidersView).getColor().hue = Math.min((this.slidersView).getColor().hue + 1, 360.0F);
        (this.slidersView).refreshViews();
    }
}
