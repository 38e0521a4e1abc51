/*
 * Click handler that lowers the sliders' hue by one, stopping at zero, and then redraws the
 * sliders.
 */
package app.colors.sliders;

import android.view.View;

import com.renreria.uicomponents.colors.picker.sliders.HsvSlidersView;

public final class HueDecrementListener implements View.OnClickListener {
    public final HsvSlidersView slidersView;

    public HueDecrementListener(final HsvSlidersView slidersView) {
        this.slidersView = slidersView;
    }

    /**
     * Writes the hue field of the object getColor returns, then calls refreshViews. For example,
     * hue 0.4 gives -0.6, which is clamped to 0.
     */
    @Override
    public final void onClick(View view) {
        (this.slidersView).getColor().hue = Math.max((this.slidersView).getColor().hue - 1, 0.0F);
        (this.slidersView).refreshViews();
    }
}
