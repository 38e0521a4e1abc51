/*
 * Click handler that lowers the sliders' value by 0.01, stopping at zero, and then redraws the
 * sliders.
 */
package app.colors.sliders;

import android.view.View;

import com.renreria.uicomponents.colors.picker.sliders.HsvSlidersView;

public final class ValueDecrementListener implements View.OnClickListener {
    public final HsvSlidersView slidersView;

    public ValueDecrementListener(final HsvSlidersView slidersView) {
        this.slidersView = slidersView;
    }

    /**
     * Changes the color in place, then calls refreshViews. For example, 0.004 becomes -0.006,
     * which is clamped to 0.
     */
    @Override
    public final void onClick(View view) {
        (this.slidersView).getColor().value = Math.max((this.slidersView).getColor().value - 0.01F, 0.0F);
        (this.slidersView).refreshViews();
    }
}
