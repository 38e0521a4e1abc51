/*
 * Runnable that measures how far the image view has moved on screen since initialLocation, a
 * two-element [x, y] array, was taken, then shifts the overlay by the opposite amount to cancel
 * that drift.
 */
package app.lasso;

import android.view.View;
import android.widget.ImageView;

import com.renreria.canvas.base.lasso.ui.SelectionOverlay;

public final class ScreenOffsetAdjuster implements Runnable {
    public final View view;
    public final SelectionOverlay target;
    public final int[] initialLocation;

    public ScreenOffsetAdjuster(ImageView view, SelectionOverlay target, int[] initialLocation) {
        this.view = view;
        this.target = target;
        this.initialLocation = initialLocation;
    }

    @Override
    public final void run() {
        int[] currentLocation = new int[2];
        this.view.getLocationOnScreen(currentLocation);
        View target = this.target;
        // Example: the view started at x=100 and is now at x=130, so the overlay's x drops by 30.
        target.setX(target.getX() - (currentLocation[0] - this.initialLocation[0]));
        this.target.setY(this.target.getY() - (currentLocation[1] - this.initialLocation[1]));
    }
}
