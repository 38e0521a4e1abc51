/*
 * Copies each keystroke of the login email field into the view model and republishes whether the
 * form can be submitted. An email error is posted only once the address is valid, which clears an
 * earlier error without showing one while the user is still typing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import auth.LoginRequest;

import com.renreria.nimbus.authentication.ui.login.LoginFormFragment;

import kotlin.text.StringsKt;

public final class EmailTextWatcher implements TextWatcher {

    public final LoginFormFragment fragment;

    public EmailTextWatcher(LoginFormFragment fragment) {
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
        String email = String.valueOf(charSequence);
        LoginViewModel viewModel = LoginFormFragment.access$getViewModel(this.fragment);
        // Replaces only the email. Mask bit 2 makes the copy keep the existing password.
        viewModel.emailInput = LoginRequest.copy$default(viewModel.emailInput, email, null, 2);
        boolean emailValid = viewModel.isEmailValid();
        // Input is valid only if the email passes the validator and the password is not blank.
        boolean hasValidInput = true;
        if (emailValid) {
            String password = viewModel.emailInput.getPassword();
            if (StringsKt.isBlank(password)) {
                hasValidInput = false;
            }
        } else {
            hasValidInput = false;
        }
        // For example, a valid address with a password of only spaces still publishes false.
        viewModel.hasValidInput.setValue(hasValidInput);
        viewModel.updateEmailError();
        // An invalid address leaves the new error unposted until focus loss, while a valid one
        // posts the list with its email error now null.
        if (viewModel.isEmailValid()) {
            viewModel.postErrors();
        }
    }
}
