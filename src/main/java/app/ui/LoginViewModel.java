/*
 * Holds the login form state: the typed email and password, their validation errors, and a flag
 * for a completed login. The text watchers and focus listeners write input here and call
 * updateEmailError or updateFormError. postErrors then publishes the non-null errors through the
 * inherited messages LiveData.
 */
package app.ui;

import android.util.Patterns;

import androidx.lifecycle.MutableLiveData;

import auth.LoginRequest;

import authentication.AuthMessage;
import authentication.AuthViewModel;
import authentication.DefaultAuthMessage;
import authentication.WeakPasswordMessage;

import com.renreria.notes.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import password.PasswordValidator;

import validation.RequiredFieldValidator;

import java.util.List;
import java.util.regex.Pattern;

public final class LoginViewModel extends AuthViewModel {

    public DefaultAuthMessage emailError;
    /**
     * Holds both the email and the password of the form.
     */
    public LoginRequest emailInput = new LoginRequest(0);
    /**
     * Built with the platform email pattern, so isEmailValid checks the address against that
     * pattern.
     */
    public final PasswordValidator emailValidator;
    public WeakPasswordMessage formError;
    public final RequiredFieldValidator validationTracker;
    /**
     * Set to true by the login callback on success.
     */
    public final MutableLiveData<Boolean> loggedIn;
    public boolean submitted;

    public LoginViewModel() {
        Pattern emailAddress = Patterns.EMAIL_ADDRESS;
        Intrinsics.checkNotNullExpressionValue(emailAddress, "EMAIL_ADDRESS");
        this.emailValidator = new PasswordValidator(emailAddress);
        this.validationTracker = new RequiredFieldValidator();
        this.loggedIn = new MutableLiveData<>();
    }

    public final boolean isEmailValid() {
        return this.emailValidator.isValid(this.emailInput.getEmail());
    }

    /**
     * The result depends only on the current email. Empty gives a DefaultAuthMessage without a
     * text resource, an invalid address gives the invalid-email message, and a valid address gives
     * null.
     */
    public final void updateEmailError() {
        DefaultAuthMessage emailError = null;
        if (this.emailInput.getEmail().length() != 0) {
            if (!this.isEmailValid()) {
                emailError = new DefaultAuthMessage(R.string.authentication_invalid_email_error_message);
            }
            else if (!this.isEmailValid()) {
                emailError = new DefaultAuthMessage(R.string.authentication_invalid_email_error_message);
            }
        }
        else {
            emailError = new DefaultAuthMessage();
        }
        this.emailError = emailError;
    }

    public final void postErrors() {
        // Null errors are dropped. With both errors null, an empty list is posted, which clears
        // any errors on screen.
        List list = CollectionsKt.listOfNotNull(new AuthMessage[] { this.emailError, this.formError });
        this.messages.setValue(list);
    }

    public final void updateFormError() {
        WeakPasswordMessage formError = null;
        // Only an empty password counts; a password of only spaces yields no error here.
        if (this.emailInput.getPassword().length() == 0) {
            formError = new WeakPasswordMessage(0);
        }
        this.formError = formError;
    }
}
