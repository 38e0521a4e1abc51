/*
 * On every text change in its field, stores the text in a copy of the view model's request. It
 * then refreshes whether submit is enabled and re-derives passwordError from isPasswordValid.
 */
package signup;

import android.text.Editable;
import android.text.TextWatcher;

import authentication.NoneAuthMessage;

import com.renreria.nimbus.authentication.models.requests.SignUpRequest;
import com.renreria.nimbus.authentication.ui.signup.ProfileCreationFragment;

public final class ProfileSecondWatcher implements TextWatcher {
    public final ProfileCreationFragment fragment;

    public ProfileSecondWatcher(ProfileCreationFragment fragment) {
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
        ProfileCreationViewModel viewModel = ProfileCreationFragment.getViewModelOf(fragment);
        // Done before updateSubmitEnabled so that the enable check reads the new text; getRequest
        // throws if no request was set yet.
        viewModel.request = SignUpRequest.copy$default(viewModel.getRequest(), null, null, null, null, text, null, false, 111);
        viewModel.updateSubmitEnabled();
        viewModel.passwordError = !viewModel.isPasswordValid() ? new NoneAuthMessage() : null;
        // Only a passing check republishes messages, so an error clears as soon as the field is
        // filled. A new error waits for focus loss or the done action.
        if (viewModel.isPasswordValid()) {
            viewModel.updateMessages();
        }
    }
}
