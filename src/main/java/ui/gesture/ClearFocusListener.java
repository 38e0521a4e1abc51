/*
 * Makes a view give up focus once: when it gains focus, it loses touch-mode focusability, the
 * listener detaches itself and focus is cleared.
 */
package ui.gesture;

import android.view.View;

import com.renreria.notes.readmode.view.HighlightedNoteView;

public final class ClearFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // reading this static field initializes HighlightedNoteView
        int defaultIndex = HighlightedNoteView.DEFAULT_INDEX;
        // Focus loss and a null view are ignored.
        if (hasFocus && v != null) {
            v.setFocusableInTouchMode(false);
            v.setOnFocusChangeListener(null);
            v.clearFocus();
        }
    }
}
