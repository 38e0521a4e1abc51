/*
 * When its field loses focus while the fragment is resumed, runs the sign-up view model's password
 * check and confirmation check, then publishes the resulting errors in one postErrors call.
 */
package signup;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;

public final class SignUpConfirmFocusListener implements View.OnFocusChangeListener {
    public final SignUpFragment fragment;

    public SignUpConfirmFocusListener(TextInputLayout layout, SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Both checks run before postErrors so that a single publish carries both results.
            SignUpFragment.viewModelOf(fragment).validatePassword();
            SignUpFragment.viewModelOf(fragment).validateConfirmPassword(false);
            SignUpFragment.viewModelOf(fragment).postErrors();
        }
    }
}
