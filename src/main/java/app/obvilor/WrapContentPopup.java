/*
 * A controller variant that sizes both the bottom sheet content and the anchored popup to wrap
 * their content.
 */
package app.obvilor;

import android.content.Context;
import android.view.ViewGroup;

public final class WrapContentPopup extends EraserPopupController {
    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public final Integer resolveWidth(final Context context) {
        return -2;
    }
}
