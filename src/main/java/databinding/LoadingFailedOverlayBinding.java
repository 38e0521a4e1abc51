/*
 * Binds the failed-loading overlay layout. The static bind method finds the cancel button, the
 * overlay LinearLayout and the retry button under a FrameLayout root, in that order. If all three
 * exist, it returns them through the private constructor. Otherwise it throws a
 * NullPointerException naming the first missing id. FragmentInkToTextRecognitionBinding.bind calls
 * it for its nested overlay, so a failure here also aborts binding that screen.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renreria.notes.R;

/**
 * View binding of layout loading_failed_overlay.
 */
public final class LoadingFailedOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LinearLayout overlay;
    @NonNull
    public final Button retryButton;

    private LoadingFailedOverlayBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton, @NonNull LinearLayout overlay, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.overlay = overlay;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingFailedOverlayBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when the labeled block breaks it identifies the view that
        // was not found, for example retryButton if only the first two exist.
        int id;
        missingId: {
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.overlay;
            LinearLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a FrameLayout; the id checks above
            // cannot catch that.
            return new LoadingFailedOverlayBinding((FrameLayout) rootView, cancelButton, overlay, retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
