/*
 * On every text change, stores the text in a copy of the view model's request. It rates the text
 * as NONE, WEAK or STRONG against PasswordStrength.rules and publishes the rating. Then it
 * rechecks only those errors that are already showing.
 */
package signup;

import android.text.Editable;
import android.text.TextWatcher;

import com.renreria.nimbus.authentication.models.requests.SignUpRequest;
import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;

import kotlin.text.Regex;

import password.PasswordStrength;

public final class SignUpPasswordWatcher implements TextWatcher {
    public final SignUpFragment fragment;

    public SignUpPasswordWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = String.valueOf(s);
        SignUpViewModel viewModel = SignUpFragment.viewModelOf(fragment);
        viewModel.request = SignUpRequest.copy$default(viewModel.request, null, null, null, null, null, text, false, 95);
        Regex[] patterns = PasswordStrength.rules;
        int length = text.length();
        PasswordStrength strength;
        // Empty text is NONE. For example, "abc" gives WEAK, as does a 12-character text matching
        // two rules, while a 12-character text matching three or more rules gives STRONG.
        if (length == 0) {
            strength = PasswordStrength.NONE;
        } else {
            // Passwords shorter than 9 characters match no rule; at least 3 matching rules make a strong one
            int matches;
            if (text.length() < 9) {
                matches = 0;
            } else {
                Regex[] rules = PasswordStrength.rules;
                matches = 0;
                for (Regex rule : rules) {
                    if (rule.containsMatchIn(text)) {
                        matches++;
                    }
                }
            }
            strength = matches < 3 ? PasswordStrength.WEAK : PasswordStrength.STRONG;
        }
        viewModel.passwordStrength.setValue(strength);
        // The strength is set first because the enable check and the STRONG test below read
        // passwordStrength. On the main thread, setValue makes the new value readable at once.
        viewModel.updateSignUpEnabled();
        // An existing password error is rechecked only once the text rates STRONG, so this watcher
        // never raises a fresh one while the user is still typing.
        if (viewModel.passwordStrength.getValue() == PasswordStrength.STRONG && viewModel.passwordError != null) {
            viewModel.validatePassword();
            viewModel.postErrors();
        }
        // A confirmation error is rechecked only when isPasswordConfirmed now holds, clearing
        // it without adding new ones.
        if (viewModel.isPasswordConfirmed() && viewModel.confirmPasswordError != null) {
            viewModel.validateConfirmPassword(false);
            viewModel.postErrors();
        }
    }
}
