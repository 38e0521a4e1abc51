/*
 * On every text change in its field, stores the text in a copy of the view model's request. It
 * then refreshes whether submit is enabled and re-derives emailError from isNameValid.
 */
package signup;

import android.text.Editable;
import android.text.TextWatcher;

import authentication.BlankAuthMessage;

import com.renreria.nimbus.authentication.models.requests.SignUpRequest;
import com.renreria.nimbus.authentication.ui.signup.ProfileCreationFragment;

public final class ProfileNameWatcher implements TextWatcher {
    public final ProfileCreationFragment fragment;

    public ProfileNameWatcher(ProfileCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = String.valueOf(s);
        ProfileCreationViewModel viewModel = ProfileCreationFragment.getViewModelOf(this.fragment);
        // The request is replaced by a new copy rather than changed in place, and getRequest
        // throws if no request was set yet.
        viewModel.request = SignUpRequest.copy$default(viewModel.getRequest(), null, null, null, text, null, null, false, 119);
        viewModel.updateSubmitEnabled();
        viewModel.emailError = !viewModel.isNameValid() ? new BlankAuthMessage() : null;
        // Messages are republished only when the name is valid. Typing therefore clears a shown
        // error at once, while a new error waits for a later updateMessages call, such as on focus
        // loss.
        if (viewModel.isNameValid()) {
            viewModel.updateMessages();
        }
    }
}
