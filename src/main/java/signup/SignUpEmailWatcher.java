/*
 * On every text change, stores the text in the view model's confirmPassword field, updates whether
 * sign-up is enabled and rechecks the confirmation.
 */
package signup;

import android.text.Editable;
import android.text.TextWatcher;

import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;

public final class SignUpEmailWatcher implements TextWatcher {
    public final SignUpFragment fragment;

    public SignUpEmailWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = String.valueOf(s);
        SignUpViewModel viewModel = SignUpFragment.viewModelOf(fragment);
        viewModel.confirmPassword = text;
        viewModel.updateSignUpEnabled();
        viewModel.validateConfirmPassword(true);
        // Publishing only on a match lets a fixed field clear its error during typing, without
        // this watcher showing a new one mid-entry.
        if (viewModel.isPasswordConfirmed()) {
            viewModel.postErrors();
        }
    }
}
