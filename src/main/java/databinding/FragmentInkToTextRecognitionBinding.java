/*
 * Builds and holds the views of the ink-to-text recognition layout. The static bind method looks
 * up seven children of a given root by resource id in a fixed order. It wraps the failed-loading
 * overlay in its own nested binding. It then passes everything to the private constructor, so bind
 * is the only way to get an instance. The first id that finds no view stops the lookup and throws
 * a NullPointerException naming that id. The fields are final, so a binding never changes after
 * bind returns.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renreria.notes.R;
import com.renreria.notes.uicommon.views.LoadingView;
import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;

/**
 * View binding of layout fragment_ink_to_text_recognition.
 */
public final class FragmentInkToTextRecognitionBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
     * than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Toolbar ittToolbar;
    /**
     * A nested binding object rather than a View, so its buttons are reached through this field.
     */
    @NonNull
    public final LoadingFailedOverlayBinding loadingFailedOverlay;
    @NonNull
    public final LoadingView loadingOverlay;
    @NonNull
    public final EditText noteContent;
    @NonNull
    public final RenreriaDropdownChooser noteLanguageDropdown;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    private FragmentInkToTextRecognitionBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar ittToolbar,
            @NonNull LoadingFailedOverlayBinding loadingFailedOverlay, @NonNull LoadingView loadingOverlay,
            @NonNull EditText noteContent, @NonNull RenreriaDropdownChooser noteLanguageDropdown,
            @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.ittToolbar = ittToolbar;
        this.loadingFailedOverlay = loadingFailedOverlay;
        this.loadingOverlay = loadingOverlay;
        this.noteContent = noteContent;
        this.noteLanguageDropdown = noteLanguageDropdown;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInkToTextRecognitionBinding bind(@NonNull View rootView) {
        // Always holds the last id tried, so after a break it names exactly the view that was
        // missing.
        int id;
        // Labeled block: any break jumps past the return to the error path, so a value is returned
        // only when every lookup succeeded.
        missingId: {
            id = R.id.ittToolbar;
            Toolbar ittToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ittToolbar == null) {
                break missingId;
            }
            id = R.id.loadingFailedOverlay;
            View loadingFailedOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingFailedOverlay == null) {
                break missingId;
            }
            // The nested bind throws on its own missing children, so an incomplete overlay fails
            // here with the overlay's id, before the remaining views are looked up.
            LoadingFailedOverlayBinding binding_loadingFailedOverlay = LoadingFailedOverlayBinding.bind(loadingFailedOverlay);
            id = R.id.loadingOverlay;
            LoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }
            id = R.id.noteContent;
            EditText noteContent = ViewBindings.findChildViewById(rootView, id);
            if (noteContent == null) {
                break missingId;
            }
            id = R.id.noteLanguageDropdown;
            RenreriaDropdownChooser noteLanguageDropdown = ViewBindings.findChildViewById(rootView, id);
            if (noteLanguageDropdown == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new FragmentInkToTextRecognitionBinding((ConstraintLayout) rootView, ittToolbar, binding_loadingFailedOverlay,
                    loadingOverlay, noteContent, noteLanguageDropdown, primaryButton, secondaryButton);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
