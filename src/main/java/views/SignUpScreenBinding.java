/*
 * Groups the views of the sign-up screen into one object: root layout, toolbar, nested button row,
 * loading indicator, email field, dropdown chooser, and next and cancel buttons. Every field is
 * final and set once in the constructor.
 */
package views;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renreria.notes.uicommon.views.LoadingView;
import com.renreria.notes.uicommon.views.RenreriaDropdownChooser;

public final class SignUpScreenBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The row's own views are reached through this nested binding rather than through fields of
     * this class.
     */
    @NonNull
    public final ButtonRowBinding buttons;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RenreriaDropdownChooser dropdown;

    /**
     * The arguments are assigned in a different order from the one they are declared in. Each
     * still goes to its same-named field, so reordering the parameters means updating every
     * caller.
     */
    public SignUpScreenBinding(@NonNull ConstraintLayout rootView,
                               Toolbar toolbar, @NonNull ButtonRowBinding buttons,
                               @NonNull LoadingView loadingView, @NonNull EditText emailField,
                               @NonNull RenreriaDropdownChooser dropdown, @NonNull AppCompatButton nextButton, @NonNull AppCompatButton cancelButton) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.loadingView = loadingView;
        this.emailField = emailField;
        this.dropdown = dropdown;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
    }
}
