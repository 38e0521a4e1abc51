/*
 * Calls dismiss on the dialog given at construction, again on every run.
 */
package dispatch;

import android.app.Dialog;

/**
 * Closes the dialog when it runs.
 */
public final class DismissRunnable implements Runnable {
    public final Dialog dialog;

    public DismissRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
