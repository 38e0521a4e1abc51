/*
 * On the keyboard's done action, rechecks isPasswordValid, which tests for a non-blank last name
 * in the request, then stores or clears passwordError and republishes the messages.
 */
package signup;

import android.view.KeyEvent;
import android.widget.TextView;

import authentication.NoneAuthMessage;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.signup.ProfileCreationFragment;

public final class ProfileEditorActionListener implements TextView.OnEditorActionListener {
    public final ProfileCreationFragment fragment;

    public ProfileEditorActionListener(TextInputLayout layout, ProfileCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            ProfileCreationViewModel viewModel = ProfileCreationFragment.getViewModelOf(fragment);
            // A fresh NoneAuthMessage is stored when the check fails and null when it passes, so
            // updateMessages drops it.
            viewModel.passwordError = !viewModel.isPasswordValid() ? new NoneAuthMessage() : null;
            ProfileCreationFragment.getViewModelOf(fragment).updateMessages();
        }
        // Returning false leaves the action unhandled, so the editor's default done behaviour
        // still runs.
        return false;
    }
}
