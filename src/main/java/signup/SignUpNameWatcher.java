/*
 * On every text change, marks the email availability as UNCHECKED and stores the text in a copy of
 * the view model's request. It then updates whether sign-up is enabled and revalidates the email.
 */
package signup;

import android.text.Editable;
import android.text.TextWatcher;

import com.renreria.nimbus.authentication.models.requests.SignUpRequest;
import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;

public final class SignUpNameWatcher implements TextWatcher {
    public final SignUpFragment fragment;

    public SignUpNameWatcher(SignUpFragment fragment) {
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
        // Resetting first keeps an earlier availability result from standing for text that has
        // since changed.
        viewModel.emailAvailability.setValue(SignUpViewModel.EmailCheckState.UNCHECKED);
        viewModel.request = SignUpRequest.copy$default(viewModel.request, text, null, null, null, null, null, false, 126);
        viewModel.updateSignUpEnabled();
        viewModel.validateEmail();
        // Only a valid result is published here, so an error disappears once fixed. New errors
        // wait for a later postErrors call, such as on focus loss.
        if (viewModel.isEmailValid()) {
            viewModel.postErrors();
        }
    }
}
