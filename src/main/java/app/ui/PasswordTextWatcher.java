/*
 * Copies each keystroke of the login password field into the view model, republishes whether the
 * form can be submitted, and refreshes the password error. Errors are posted only while the
 * password is not blank.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import auth.LoginRequest;

import com.renreria.nimbus.authentication.ui.login.LoginFormFragment;

import kotlin.text.StringsKt;

public final class PasswordTextWatcher implements TextWatcher {

    public final LoginFormFragment fragment;

    public PasswordTextWatcher(LoginFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String password = String.valueOf(charSequence);
        LoginViewModel viewModel = LoginFormFragment.access$getViewModel(this.fragment);
        // Replaces only the password. Mask bit 1 makes the copy keep the existing email.
        viewModel.emailInput = LoginRequest.copy$default(viewModel.emailInput, null, password, 1);
        boolean hasValidInput;
        // Input is valid only if the email passes the validator and the password is not blank.
        if (viewModel.isEmailValid()) {
            String currentPassword = viewModel.emailInput.getPassword();
            if (!StringsKt.isBlank(currentPassword)) {
                hasValidInput = true;
            } else {
                hasValidInput = false;
            }
        } else {
            hasValidInput = false;
        }
        // For example, an invalid email gives false no matter what password is typed.
        viewModel.hasValidInput.setValue(hasValidInput);
        viewModel.updateFormError();
        String updatedPassword = viewModel.emailInput.getPassword();
        // Errors are posted only when the new password is not blank.
        if (!StringsKt.isBlank(updatedPassword)) {
            viewModel.postErrors();
        }
    }
}
