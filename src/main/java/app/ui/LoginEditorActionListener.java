/*
 * Submits the login form when the keyboard's Done action fires, after refreshing and posting the
 * password error.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.login.LoginFormFragment;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final LoginFormFragment fragment;

    public LoginEditorActionListener(TextInputLayout layout, LoginFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Only the password error is recomputed; the email error keeps its last computed
            // value.
            LoginFormFragment.access$getViewModel(this.fragment).updateFormError();
            LoginFormFragment.access$getViewModel(this.fragment).postErrors();
            this.fragment.login();
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }
}
