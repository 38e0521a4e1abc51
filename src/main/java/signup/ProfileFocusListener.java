/*
 * When its field loses focus while the fragment is resumed, rechecks isNameValid, sets or clears
 * emailError and republishes the messages.
 */
package signup;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.signup.ProfileCreationFragment;

import authentication.BlankAuthMessage;

public final class ProfileFocusListener implements View.OnFocusChangeListener {
    public final ProfileCreationFragment fragment;

    public ProfileFocusListener(TextInputLayout layout, ProfileCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus changes while the fragment is below RESUMED, such as during pause or teardown, are
        // ignored, so no error is raised then.
        if (!hasFocus && fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            ProfileCreationViewModel viewModel = ProfileCreationFragment.getViewModelOf(fragment);
            viewModel.emailError = !viewModel.isNameValid() ? new BlankAuthMessage() : null;
            ProfileCreationFragment.getViewModelOf(fragment).updateMessages();
        }
    }
}
