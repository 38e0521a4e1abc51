/*
 * Runs a stored callback when a view is clicked, with an integer mode choosing between two cases
 * that the one class covers.
 */
package app.obvilor;

import android.view.View;
import com.renreria.notes.uicommon.views.SyveriaLoginLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements View.OnClickListener {
    public final int mode;
    public final Function0 callback;

    public CallbackClickListener(Function0 function0, int i) {
        this.mode = i;
        this.callback = function0;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 and every other mode behave the same way, null-checking and then invoking the
        // callback; only the name that the null check reports differs.
        switch (this.mode) {
            case 0: {
                final Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$onImportWithCameraPressed");
                callback.invoke();
                return;
            }
            default: {
                final Function0 callback = this.callback;
                final int defaultFlag = SyveriaLoginLayout.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$primaryButtonEvent");
                callback.invoke();
                return;
            }
        }
    }
}
