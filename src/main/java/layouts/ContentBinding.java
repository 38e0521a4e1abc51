/*
 * Holds direct references to the included layout's root, its toolbar and its loading view, exactly
 * as the caller passes them in.
 */
package layouts;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renreria.notes.uicommon.views.LoadingView;

/**
 * View binding of the included content layout of fragment_library (id contentLibraryLayout).
 */
public final class ContentBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Toolbar libraryToolbar;
    @NonNull
    public final LoadingView loadingView;

    /**
     * The loadingIndicator argument is stored in the loadingView field.
     */
    public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar libraryToolbar, @NonNull LoadingView loadingIndicator) {
        this.rootView = rootView;
        this.libraryToolbar = libraryToolbar;
        this.loadingView = loadingIndicator;
    }
}
