/*
 * Holds the views of the login form under a root LinearLayout: the email and password fields, each
 * with its input layout, an error text, a forgot-password text and the login button. Each
 * reference is given once to the constructor and kept in a final field, so a binding stays tied to
 * one inflated view tree.
 */
package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout renreria_id_fragment_login_form.
 */
public final class LoginFormBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView forgotPasswordView;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordLayout;

    /**
     * The parameters keep names taken from the layout's view ids, and each is stored under a
     * shorter field name; for example, signInErrorTv becomes errorView and signInLoginBtn becomes
     * loginButton.
     */
    public LoginFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText signInEmailEt,
            @NonNull TextInputLayout signInEmailField, @NonNull TextView signInErrorTv,
            @NonNull TextView signInForgotPassTv, @NonNull Button signInLoginBtn,
            @NonNull TextInputEditText signInPasswordEt, @NonNull TextInputLayout signInPasswordField) {
        this.rootView = rootView;
        this.emailEditText = signInEmailEt;
        this.emailLayout = signInEmailField;
        this.errorView = signInErrorTv;
        this.forgotPasswordView = signInForgotPassTv;
        this.loginButton = signInLoginBtn;
        this.passwordEditText = signInPasswordEt;
        this.passwordLayout = signInPasswordField;
    }
}
