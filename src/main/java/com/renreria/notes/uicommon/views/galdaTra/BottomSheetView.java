/*
 * Wraps its content in a Material bottom sheet that starts hidden and is then shown, collapsed or
 * hidden through the behavior it looks up when it is attached to a window. Until
 * onAttachedToWindow runs, behavior is null and hide and setExpanded do nothing, so callers must
 * wait for attachment. Every state change from the behavior goes through one callback object,
 * which turns hiding into a dismiss event and passes changes and slides on to the optional slide
 * listener. BottomSheetBehavior.from needs this view to be the child of a CoordinatorLayout that
 * has a bottom sheet behavior; otherwise attaching throws.
 */
package com.renreria.notes.uicommon.views.galdaTra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renreria.notes.R;

import java.util.LinkedHashMap;

public final class BottomSheetView extends FrameLayout {
    /**
     * Null before the first attach; it is looked up again on each attach.
     */
    public BottomSheetBehavior<BottomSheetView> behavior;
    public OnDismissListener dismissListener;
    public OnSlideListener slideListener;

    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View view, int newState) {
            // On hiding, the dismiss listener runs before the slide listener receives the same
            // hidden state.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                OnDismissListener onDismissListener = dismissListener;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(BottomSheetView.this);
                }
            }
            OnSlideListener onSlideListener = slideListener;
            if (onSlideListener != null) {
                onSlideListener.onStateChanged(view, newState);
            }
        }

        @Override
        public void onSlide(View view, float slideOffset) {
            OnSlideListener onSlideListener = slideListener;
            if (onSlideListener != null) {
                // Only the view is passed on and the slide offset is dropped, so a listener that
                // needs the position has to read it from the view.
                onSlideListener.onSlide(BottomSheetView.this);
            }
        }
    };

    public BottomSheetView(Context context, AttributeSet attributeSet, int i) {
        // bit 2 of the mask means no attribute set was given
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        new LinkedHashMap();
        // A clickable view consumes its own touches, so taps on the sheet do not reach the views
        // behind it.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void hide() {
        BottomSheetBehavior<BottomSheetView> bottomSheetBehavior = behavior;
        if (bottomSheetBehavior != null) {
            // 5 is STATE_HIDDEN, which is allowed because the sheet is made hideable on attach.
            bottomSheetBehavior.setState(5);
        }
    }

    public void setExpanded(boolean z) {
        if (z) {
            BottomSheetBehavior<BottomSheetView> bottomSheetBehavior = behavior;
            if (bottomSheetBehavior != null) {
                // 3 is STATE_EXPANDED.
                bottomSheetBehavior.setState(3);
                return;
            }
            return;
        }
        BottomSheetBehavior<BottomSheetView> bottomSheetBehavior2 = behavior;
        // With false, the sheet collapses (4 is STATE_COLLAPSED) only if it is hidden; an expanded
        // sheet stays expanded.
        if ((bottomSheetBehavior2 != null && bottomSheetBehavior2.getState() == 5) && bottomSheetBehavior2 != null) {
            bottomSheetBehavior2.setState(4);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BottomSheetBehavior<BottomSheetView> sheetBehavior = BottomSheetBehavior.from(this);
        sheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.bottom_sheet_peek_height) + 0);
        sheetBehavior.setHideable(true);
        // Each attach puts the sheet back into the hidden state, so attaching it again hides it.
        sheetBehavior.setState(5);
        this.behavior = sheetBehavior;
        BottomSheetBehavior.BottomSheetCallback callback = this.bottomSheetCallback;
        sheetBehavior.addBottomSheetCallback(callback);
    }

    public final void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public BottomSheetView(Context context) {
        this(context, null, 6);
    }

    public BottomSheetView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public interface OnDismissListener {
        void onDismiss(BottomSheetView bottomSheetView);
    }

    public interface OnSlideListener {
        void onSlide(BottomSheetView bottomSheetView);

        void onStateChanged(View view, int i);
    }

    public final void setOnSlideListener(OnSlideListener onSlideListener) {
        this.slideListener = onSlideListener;
    }
}
