/*
 * When its field loses focus while the fragment is resumed, rechecks isPasswordValid, which tests
 * the request's last name, then sets or clears passwordError and republishes the messages.
 */
package signup;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import authentication.NoneAuthMessage;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.signup.ProfileCreationFragment;

public final class ProfilePasswordFocusListener implements View.OnFocusChangeListener {
    public final ProfileCreationFragment fragment;

    public ProfilePasswordFocusListener(TextInputLayout layout, ProfileCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus lost while the fragment is below RESUMED is ignored, so pausing or tearing down
        // the screen publishes no error.
        if (!hasFocus && fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            ProfileCreationViewModel viewModel = ProfileCreationFragment.getViewModelOf(fragment);
            viewModel.passwordError = !viewModel.isPasswordValid() ? new NoneAuthMessage() : null;
            ProfileCreationFragment.getViewModelOf(fragment).updateMessages();
        }
    }
}
