/*
 * Refreshes and posts the password error when the login password field loses focus, once the
 * hosting fragment is at least resumed.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.login.LoginFormFragment;

public final class PasswordFocusListener implements View.OnFocusChangeListener {

    public final LoginFormFragment fragment;

    /**
     * Only the fragment is kept, and every view model call goes through it.
     */
    public PasswordFocusListener(TextInputLayout layout, LoginFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Acts only on focus loss, and only when the fragment lifecycle is at least RESUMED.
        if (!hasFocus && this.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // updateFormError must precede postErrors so that the posted list reflects the current
            // password.
            LoginFormFragment.access$getViewModel(this.fragment).updateFormError();
            LoginFormFragment.access$getViewModel(this.fragment).postErrors();
        }
    }
}
