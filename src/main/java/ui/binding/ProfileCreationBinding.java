/*
 * Holds the views of the sign-up profile step: the root layout, the continue button, and a text
 * input with its enclosing field for each of country, first name and last name. The constructor
 * fills these fields once, and callers read them directly.
 */
package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout renreria_id_fragment_profile_creation.
 */
public final class ProfileCreationBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button signUpContinueBtn;
    /**
     * In the shown sign-up test, tapping this input opens a country picker dialog instead of
     * taking typed text, and the chosen country ends up stored as a code such as "DE".
     */
    @NonNull
    public final TextInputEditText signUpCountryEt;
    @NonNull
    public final TextInputLayout signUpCountryField;
    @NonNull
    public final TextInputEditText signUpFirstNameEt;
    @NonNull
    public final TextInputLayout signUpFirstNameField;
    @NonNull
    public final TextInputEditText signUpLastNameEt;
    @NonNull
    public final TextInputLayout signUpLastNameField;

    /**
     * Stores each view exactly as given. Every field is final, so a binding stays tied to the one
     * view tree it was built from.
     */
    public ProfileCreationBinding(@NonNull LinearLayout rootView, @NonNull Button signUpContinueBtn,
            @NonNull TextInputEditText signUpCountryEt, @NonNull TextInputLayout signUpCountryField,
            @NonNull TextInputEditText signUpFirstNameEt, @NonNull TextInputLayout signUpFirstNameField,
            @NonNull TextInputEditText signUpLastNameEt, @NonNull TextInputLayout signUpLastNameField) {
        this.rootView = rootView;
        this.signUpContinueBtn = signUpContinueBtn;
        this.signUpCountryEt = signUpCountryEt;
        this.signUpCountryField = signUpCountryField;
        this.signUpFirstNameEt = signUpFirstNameEt;
        this.signUpFirstNameField = signUpFirstNameField;
        this.signUpLastNameEt = signUpLastNameEt;
        this.signUpLastNameField = signUpLastNameField;
    }
}
