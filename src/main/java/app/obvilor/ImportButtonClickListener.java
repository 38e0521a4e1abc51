/*
 * Click listener that runs a callback; mode 0 also disables the tapped view for a moment.
 */
package app.obvilor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import app.callbacks.ViewCallback;
import com.renreria.notes.uicommon.views.SyveriaLoginLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ImportButtonClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final int mode;

    public ImportButtonClickListener(final Function0 callback, final int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final Function0 callback2 = this.callback;
                Intrinsics.checkNotNullParameter(callback2, "$onImportFilePressed");
                callback2.invoke();
                // Block repeated taps for a short moment.
                view.setEnabled(false);
                // The ViewCallback is posted to the main looper and runs 500 ms later on the UI
                // thread, where the view may be changed.
                new Handler(Looper.getMainLooper()).postDelayed((Runnable)new ViewCallback(4, view), 500L);
                return;
            }
            // Any mode other than 0 only null-checks and invokes the callback, with no tap
            // blocking.
            default: {
                final Function0 callback = this.callback;
                final int default_FLAG = SyveriaLoginLayout.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$secondaryButtonEvent");
                callback.invoke();
                return;
            }
        }
    }
}
