/*
 * On the keyboard's done action, rechecks the confirmation, publishes the errors and then triggers
 * the fragment's onContinueClicked.
 */
package signup;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;

public final class SignUpEditorActionListener implements TextView.OnEditorActionListener {
    public final SignUpFragment fragment;

    public SignUpEditorActionListener(TextInputLayout layout, SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            // Messages are published before onContinueClicked, so they reflect this check.
            SignUpFragment.viewModelOf(fragment).validateConfirmPassword(true);
            SignUpFragment.viewModelOf(fragment).postErrors();
            fragment.onContinueClicked();
        }
        // Returning false leaves the action unhandled, so the editor's default done behaviour
        // still runs.
        return false;
    }
}
