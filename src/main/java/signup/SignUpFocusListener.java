/*
 * When its field loses focus while the fragment is resumed, rechecks the confirmation with
 * validateConfirmPassword(true) and publishes the errors.
 */
package signup;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;

public final class SignUpFocusListener implements View.OnFocusChangeListener {
    public final SignUpFragment fragment;

    public SignUpFocusListener(TextInputLayout layout, SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus lost while the fragment is below RESUMED, as during pause or teardown, triggers
        // nothing.
        if (!hasFocus && fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            SignUpFragment.viewModelOf(fragment).validateConfirmPassword(true);
            SignUpFragment.viewModelOf(fragment).postErrors();
        }
    }
}
