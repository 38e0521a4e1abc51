/*
 * Holds the loading layout's ConstraintLayout root, its text view and its progress bar, all passed
 * into the public constructor. There is no bind method.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout loading_layout.
 */
public final class LoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView loadingText;
    @NonNull
    public final ProgressBar progressBar;

    public LoadingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loadingText, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.loadingText = loadingText;
        this.progressBar = progressBar;
    }

    /**
     * Declared as returning View, unlike the other bindings, so callers need a cast to use it as a
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
