/*
 * Holds the sign-up form state: the request being built, the confirmation text, a password
 * strength and one error message per field. validateEmail, validatePassword and
 * validateConfirmPassword each set one error field, and postErrors publishes the non-null ones
 * together. updateSignUpEnabled writes the inherited hasValidInput flag, while getHasValidInput
 * instead returns a value derived from email availability. passwordStrength must be set before
 * validatePassword or updateSignUpEnabled read it.
 */
package signup;

import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import auth2.SingleLiveEvent;
import authentication.AuthMessage;
import authentication.AuthViewModel;
import authentication.ClearedAuthMessage;
import authentication.DefaultAuthMessage;
import authentication.PasswordMismatchMessage;
import authentication.WeakPasswordMessage;
import com.renreria.nimbus.authentication.models.requests.SignUpRequest;
import com.renreria.notes.R;
import password.PasswordStrength;
import password.PasswordValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SignUpViewModel extends AuthViewModel {

    public enum EmailCheckState {
        UNCHECKED,
        AVAILABLE,
        UNAVAILABLE,
        LOADING
    }

    public final PasswordValidator emailValidator = new PasswordValidator(Patterns.EMAIL_ADDRESS);

    public AuthMessage emailError;

    public WeakPasswordMessage passwordError;

    public AuthMessage confirmPasswordError;

    public SignUpRequest request = new SignUpRequest(0);

    public String confirmPassword = "";

    public final MutableLiveData<PasswordStrength> passwordStrength = new MutableLiveData<>();

    public final MutableLiveData<EmailCheckState> emailAvailability = new MutableLiveData<>();

    /**
     * True only for AVAILABLE; UNCHECKED, UNAVAILABLE and LOADING map to false. It holds no value
     * until emailAvailability is first set.
     */
    public final LiveData canSignUp = Transformations.map(emailAvailability, (Function1<EmailCheckState, Boolean>) state -> state == EmailCheckState.AVAILABLE);

    public final SingleLiveEvent<Boolean> submitEvent = new SingleLiveEvent<>();

    @NonNull
    @Override
    public final LiveData<Boolean> getHasValidInput() {
        // Observers of this getter see canSignUp, not the hasValidInput field that
        // updateSignUpEnabled writes.
        return canSignUp;
    }

    public final boolean isPasswordConfirmed() {
        // Uses Objects.equals, so an empty confirmation counts as confirmed only when the password
        // is also empty.
        return Objects.equals(confirmPassword, request.getPassword());
    }

    public final boolean hasEmailProblem() {
        // Returns true unless hasValidInput holds exactly TRUE (set by updateSignUpEnabled) and the
        // email is AVAILABLE; a null value counts as a problem.
        return !Objects.equals(hasValidInput.getValue(), Boolean.TRUE) || emailAvailability.getValue() != EmailCheckState.AVAILABLE;
    }

    public final void updateSignUpEnabled() {
        // All three checks must pass. An unset (null) or non-STRONG strength disables sign-up,
        // whatever the email and confirmation are.
        boolean enabled = isEmailValid() && passwordStrength.getValue() == PasswordStrength.STRONG &&
                isPasswordConfirmed();

        hasValidInput.setValue(enabled);
    }

    public final boolean isEmailValid() {
        return emailValidator.isValid(request.getEmail());
    }

    public final void validateEmail() {
        String email = request.getEmail();
        // An empty email gets the default message, a malformed email gets the invalid-email text,
        // and a valid email sets the error to null.
        emailError = email.length() == 0 ? new DefaultAuthMessage() :
                (!isEmailValid() ? new DefaultAuthMessage(R.string.authentication_invalid_email_error_message) : null);
    }

    public final void postErrors() {
        // In email, password, confirmation order; a field with no current error is left out, as
        // the message count reads every entry.
        List<AuthMessage> errors = CollectionsKt.listOfNotNull(new AuthMessage[]{emailError, passwordError, confirmPasswordError});
        this.messages.setValue(errors);
    }

    public final void validatePassword() {
        String password = request.getPassword();
        // An empty password gives WeakPasswordMessage(0), and an unset or non-STRONG strength
        // gives the no-argument form. Only STRONG clears the error to null.
        passwordError = password.length() == 0 ? new WeakPasswordMessage(0) :
                (passwordStrength.getValue() != PasswordStrength.STRONG ? new WeakPasswordMessage() : null);
    }

    public final void validateConfirmPassword(boolean clearIfEmpty) {
        if (confirmPassword.length() == 0) {
            // An empty confirmation only produces a message when requested; otherwise the previous one is kept.
            if (!clearIfEmpty) {
                return;
            }
            confirmPasswordError = new ClearedAuthMessage();
        } else {
            // A non-empty confirmation that matches the password clears the error; a mismatch sets
            // the mismatch message.
            confirmPasswordError = !isPasswordConfirmed() ? new PasswordMismatchMessage() : null;
        }
    }
}
