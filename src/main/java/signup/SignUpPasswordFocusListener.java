/*
 * When its field loses focus while the fragment is resumed, revalidates the email and publishes
 * the errors.
 */
package signup;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;

public final class SignUpPasswordFocusListener implements View.OnFocusChangeListener {
    public final SignUpFragment fragment;

    public SignUpPasswordFocusListener(TextInputLayout layout, SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus lost while the fragment is below RESUMED, as during pause or teardown, is ignored.
        if (!hasFocus && fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            SignUpFragment.viewModelOf(fragment).validateEmail();
            SignUpFragment.viewModelOf(fragment).postErrors();
        }
    }
}
