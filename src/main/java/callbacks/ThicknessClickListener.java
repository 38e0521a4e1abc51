package callbacks;

import android.view.View;

import app.obvilor.EraserPopupController;

import kotlin.jvm.functions.Function1;

/**
 * A tool button of a tools popup: tells the callback the id of the button clicked and closes the
 * popup. kind tells which popup's buttons it serves.
 */
public final class ThicknessClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final EraserPopupController popup;

    public ThicknessClickListener(int kind, Function1 callback, EraserPopupController popup) {
        this.kind = kind;
        this.callback = callback;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(view.getId());
        this.popup.dismissAll();
    }
}
