package app.library.listeners;

import android.widget.PopupWindow;

import popup.SortMenuSlots;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener which gets called when the popup window is dismissed
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Function0<Unit> callback;

    public PopupDismissListener(Function0<Unit> onDismiss) {
        callback = onDismiss;
    }

    /**
     * The callback runs before SortMenuSlots.window is cleared, so it can still read the stored
     * popup. If the callback throws, the reference stays set.
     */
    @Override
    public final void onDismiss() {
        Function0<Unit> onDismiss = this.callback;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");

        // Invoke dismiss callback to handle post dismiss operations
        onDismiss.invoke();

        // Clear the stored popup reference
        SortMenuSlots.window = null;
    }
}
