/*
 * Reacts to a fullscreen flag by closing the fragment's overlays and then hiding or showing the
 * support action bar. In fullscreen the bar is hidden and a height of 0 goes to the canvas view's
 * updateSelectionMode. Otherwise the bar is shown, and the theme's action bar height in pixels
 * goes to the canvas view instead. The exit-fullscreen button is visible only while the flag is
 * true, and every call ends by setting the fragment's isEraserActive to true.
 */
package editmode2;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.view.ViewKt;

import com.renreria.canvas.base.PathRenderingView;
import com.renreria.notes.R;
import com.renreria.notes.edit.EditModeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyFullscreenMode extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public ApplyFullscreenMode(EditModeFragment fragment) {
        // The 1 passed to super is the lambda's arity, matching the single Boolean argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        EditModeFragment fragment = this.fragment;
        // Overlays are dismissed before the flag is checked, so they close even when a null flag
        // then makes the next check throw NullPointerException.
        fragment.dismissOverlays();
        Intrinsics.checkNotNullExpressionValue(bool, "isFullscreenMode");
        boolean booleanValue = bool.booleanValue();
        // The host must be an AppCompatActivity, otherwise this cast throws.
        AppCompatActivity activity = (AppCompatActivity) this.fragment.getActivity();
        // Stays 0 in fullscreen, and also outside fullscreen when the context is null or the theme
        // does not resolve actionBarSize.
        int actionBarHeight = 0;
        if (booleanValue) {
            ActionBar toolbarController = activity.getSupportActionBar();
            if (toolbarController != null) {
                toolbarController.hide();
            }
        } else {
            Context context = this.fragment.getContext();
            if (context != null) {
                TypedValue typedValue = new TypedValue();
                if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    // Converts the theme dimension to pixels with the display metrics; for
                    // example, a 56dp attribute at density 3.0 gives 168 pixels.
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());
                }
            }
            ActionBar toolbarController2 = activity.getSupportActionBar();
            if (toolbarController2 != null) {
                toolbarController2.show();
            }
        }
        // findViewCached can return null, in which case the canvas update is skipped and the same
        // applies to the button below.
        PathRenderingView pathRenderingView = (PathRenderingView) this.fragment.findViewCached(R.id.pathRenderingView);
        if (pathRenderingView != null) {
            pathRenderingView.updateSelectionMode(actionBarHeight, booleanValue);
        }
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) this.fragment.findViewCached(R.id.btnFullscreenOff);
        if (appCompatImageButton != null) {
            ViewKt.setVisible(appCompatImageButton, booleanValue);
        }
        // Reached on both branches, so the flag is set whether fullscreen was entered or left.
        this.fragment.isEraserActive = true;
        return Unit.INSTANCE;
    }

    public final EditModeFragment fragment;
}
