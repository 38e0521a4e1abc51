/*
 * Shows one content view either as a bottom sheet dialog or as a popup window anchored below a
 * button, and tracks both so dismissAll can close them together. showAnchored picks the popup on
 * tablets and the sheet otherwise, while subclasses supply the sheet's layout params and the
 * popup's width. Each window gets a dismiss listener that runs onDismissed and clears the matching
 * field.
 */
package app.obvilor;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import androidx.appcompat.widget.AppCompatImageButton;
import app.entity.ResourceHelper;
import callout.CalloutDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renreria.notes.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.Unit;

public abstract class EraserPopupController {
    /**
     * Set by showDialog and cleared by dismissAll or by the dialog's dismiss listener.
     */
    public BottomSheetDialog dialog;
    /**
     * Optional callback, run each time the dialog or the popup is dismissed through its listener.
     */
    public Function0<Unit> onDismissed;
    public PopupWindow popupWindow;

    public abstract ViewGroup.LayoutParams createLayoutParams();

    public abstract Integer resolveWidth(final Context p0);

    /**
     * Closes whatever is showing and nulls both fields; a window that was already hidden is only
     * forgotten.
     */
    public final void dismissAll() {
        final BottomSheetDialog dialog = this.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            this.dialog = null;
        }
        final PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            this.popupWindow = null;
        }
    }

    public void showDialog(final Context context, final View view) {
        final Dialog dialog = this.dialog;
        // A sheet that is already showing is left alone, so repeated calls do not stack sheets.
        if (dialog == null || !dialog.isShowing()) {
            final BottomSheetDialog dialog2 = new BottomSheetDialog(context);
            dialog2.setContentView(view, this.createLayoutParams());
            dialog2.setOnDismissListener(new DialogDismissListener(this));
            dialog2.show();
            this.dialog = dialog2;
        }
    }

    public final void showAnchored(final AppCompatImageButton appCompatImageButton, final View view) {
        // Tablets show an anchored popup, other devices a bottom sheet.
        if (appCompatImageButton != null) {
            final Context context = appCompatImageButton.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "anchorView.context");
            if (context.getResources().getBoolean(R.bool.isTablet)) {
                this.showPopup(appCompatImageButton, view);
                return;
            }
        }
        Context context;
        if (appCompatImageButton != null) {
            context = appCompatImageButton.getContext();
        }
        else {
            context = null;
        }
        Context context2 = context;
        // With no anchor, the content view's own context hosts the sheet.
        if (context == null) {
            context2 = view.getContext();
        }
        Intrinsics.checkNotNullExpressionValue(context2, "anchorView?.context ?: contentView.context");
        this.showDialog(context2, view);
    }

    public void showPopup(final AppCompatImageButton appCompatImageButton, final View view) {
        Intrinsics.checkNotNullParameter(appCompatImageButton, "anchorView");
        final PopupWindow popupWindow = this.popupWindow;
        // Only one popup is kept at a time; a visible one is closed before the new one is built.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        final PopupWindow popupWindow2 = new PopupWindow(appCompatImageButton.getContext(), (AttributeSet)null, 0, R.style.EditModePopupStyle);
        popupWindow2.setContentView(view);
        // A background from the popup style is kept. Otherwise a callout drawable with its arrow
        // on top is built from the style's attributes, taking the color from index 0 and the
        // corner radius from index 1.
        if (popupWindow2.getBackground() == null) {
            final Context context = popupWindow2.getContentView().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "contentView.context");
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes((AttributeSet)null, ResourceHelper.quickActionAttrs, 0, R.style.EditModePopupStyle);
            final CalloutDrawable calloutDrawable;
            try {
                calloutDrawable = new CalloutDrawable(context, obtainStyledAttributes.getColor(0, -1));
                calloutDrawable.setArrowEnabled(true);
                calloutDrawable.setArrow(CalloutDrawable.ArrowSide.TOP, null);
                calloutDrawable.cornerRadius = obtainStyledAttributes.getDimension(1, 0.0f);
            }
            finally {
                // The typed array is recycled even if building the drawable throws.
                obtainStyledAttributes.recycle();
            }
            // The drawable's outline is turned on only when the popup has elevation.
            if (popupWindow2.getElevation() > 0.0f) {
                calloutDrawable.outlineEnabled = true;
                calloutDrawable.invalidateSelf();
            }
            popupWindow2.setBackgroundDrawable(calloutDrawable);
        }
        // The measure spec is unspecified by default. When a subclass gives a width, that width
        // becomes the popup's width and an at-most bound for measuring, and the height wraps the
        // content.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        final Context context2 = appCompatImageButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "anchorView.context");
        final Integer resolveWidth = this.resolveWidth(context2);
        if (resolveWidth != null) {
            final int intValue = resolveWidth;
            popupWindow2.setWidth(intValue);
            popupWindow2.setHeight(-2);
            measureSpec = View.MeasureSpec.makeMeasureSpec(intValue, Integer.MIN_VALUE);
        }
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setFocusable(true);
        popupWindow2.setOnDismissListener((PopupWindow.OnDismissListener)new PopupDismissListener(this, popupWindow2));
        // The content is measured first so that its width can be used to centre it under the
        // anchor.
        view.measure(measureSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
        final int measuredWidth = view.getMeasuredWidth();
        if (appCompatImageButton.isLaidOut() && !appCompatImageButton.isLayoutRequested()) {
            final int[] array2;
            final int[] array = array2 = new int[2];
            appCompatImageButton.getLocationInWindow(array2);
            // Top-start gravity makes x and y window coordinates. x centres the content on the
            // anchor and y is the anchor's bottom edge; for an anchor 48 px wide at x 100 with
            // content 200 px wide, x = (48 - 200) * 0.5 + 100 = 24.
            popupWindow2.showAtLocation((View)appCompatImageButton, 8388659, MathKt.roundToInt((appCompatImageButton.getWidth() - measuredWidth) * 0.5 + array[0]), array[1] + appCompatImageButton.getHeight());
        }
        else {
            // The anchor has no position yet, so show the popup after its next layout.
            appCompatImageButton.addOnLayoutChangeListener((View.OnLayoutChangeListener)new PopupAnchorLayoutListener(measuredWidth, popupWindow2));
        }
        // The popup is stored even when showing waits for the layout listener, so dismissAll can
        // still reach it.
        this.popupWindow = popupWindow2;
    }
}
