/*
 * A controller variant that supplies no layout params and no width, so both the sheet and the
 * popup keep their default sizing.
 */
package app.obvilor;

import android.content.Context;
import android.view.ViewGroup;

public final class DefaultPopup extends EraserPopupController {
    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return null;
    }

    @Override
    public final Integer resolveWidth(final Context context) {
        return null;
    }
}
