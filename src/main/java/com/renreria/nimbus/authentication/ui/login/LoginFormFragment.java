/*
 * Builds the login form view, keeps its input widgets in step with the LoginViewModel, and sends
 * the login request. onCreateView must run first: it creates the binding that every later method
 * reads, and each of those throws an uninitialized-property error if it is still null.
 * onViewCreated attaches listeners to the button, the fields and the view model's loggedIn
 * LiveData, then applies the presetEmail and presetEmailFixed arguments, the latter stored in the
 * view model's submitted flag. onInputStateChanged and setMessages turn loading, validity and
 * AuthMessage lists into enabled states and field error markers. login passes the view model's
 * request to AuthManager.repository on the IO scheduler and delivers the result, on the main
 * thread, to a LoginResultListener wrapping a LoginCallback.
 */
package com.renreria.nimbus.authentication.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renreria.notes.R;

import authentication.AuthFragment;
import authentication.AuthMessage;
import authentication.DefaultAuthMessage;
import authentication.InvalidCredentialsMessage;
import authentication.WeakPasswordMessage;

import app.ui.EmailFocusListener;
import app.ui.EmailTextWatcher;
import app.ui.FragmentObserver;
import app.ui.LoginCallback;
import app.ui.LoginEditorActionListener;
import app.ui.LoginViewModel;
import app.ui.PasswordFocusListener;
import app.ui.PasswordTextWatcher;
import app.ui.TaggedClickListener;

import lasso.LassoClickListener;

import app.ink.TextInputLayoutHelper;

import bindings.LoginFormBinding;

import cloud.ellazo.ErrorConsumer;
import cloud.ellazo.AuthRepository;
import cloud.ellazo.TokenResponseConsumer;

import auth.LoginRequest;

import session.AuthManager;
import authentry.LoginResultListener;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class LoginFormFragment extends AuthFragment<LoginViewModel> {
    public static final int $stable = 0;
    public LoginFormBinding binding;

    /**
     * Casts getViewModel() to LoginViewModel, the class this fragment reports from
     * getViewModelClass.
     */
    public static final LoginViewModel access$getViewModel(LoginFormFragment loginFormFragment) {
        return (LoginViewModel) loginFormFragment.getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own inflater rather than the argument and with no parent,
        // so the root is not attached here; the fragment framework adds the returned view.
        View view = getLayoutInflater().inflate(R.layout.renreria_id_fragment_login_form, null, false);

        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that first missing view.
        int i = R.id.signInEmailEt;
        TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(i);
        if (textInputEditText != null) {
            i = R.id.signInEmailField;
            TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(i);
            if (textInputLayout != null) {
                i = R.id.signInErrorTv;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = R.id.signInForgotPassTv;
                    TextView textView2 = (TextView) view.findViewById(i);
                    if (textView2 != null) {
                        i = R.id.signInLoginBtn;
                        Button button = (Button) view.findViewById(i);
                        if (button != null) {
                            i = R.id.signInPasswordEt;
                            TextInputEditText textInputEditText2 = (TextInputEditText) view.findViewById(i);
                            if (textInputEditText2 != null) {
                                i = R.id.signInPasswordField;
                                TextInputLayout textInputLayout2 = (TextInputLayout) view.findViewById(i);
                                if (textInputLayout2 != null) {
                                    // All seven views were found; the root is cast to
                                    // LinearLayout, so the layout's root must be one.
                                    this.binding = new LoginFormBinding((LinearLayout) view, textInputEditText, textInputLayout, textView, textView2, button, textInputEditText2, textInputLayout2);
                                    return view;
                                }
                            }
                        }
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        LoginFormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.loginButton.setOnClickListener(new TaggedClickListener(0, this));

        LoginFormBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding2.forgotPasswordView;
        // Visibility 0 is VISIBLE and 8 is GONE: the forgot-password link appears only when this
        // form is hosted by LoginFragment, whose onViewCreated adds it as a child.
        textView.setVisibility(getParentFragment() instanceof LoginFragment ? 0 : 8);
        textView.setOnClickListener(new LassoClickListener(2, this));

        ((LoginViewModel) getViewModel()).loggedIn.observe(getViewLifecycleOwner(), new FragmentObserver(0, this));

        LoginFormBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputLayout textInputLayout = binding3.emailLayout;
        // getEditText can return null when the layout has no edit text child; each listener below
        // is attached only when it returns one.
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "");
        TextView editText = textInputLayout.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new EmailTextWatcher(this));
        }
        TextView emailEditText = textInputLayout.getEditText();
        if (emailEditText != null) {
            emailEditText.setOnFocusChangeListener(new EmailFocusListener(textInputLayout, this));
        }

        LoginFormBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputLayout textInputLayout2 = binding4.passwordLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout2, "");
        TextView editText2 = textInputLayout2.getEditText();
        if (editText2 != null) {
            editText2.addTextChangedListener(new PasswordTextWatcher(this));
        }
        TextView editText3 = textInputLayout2.getEditText();
        if (editText3 != null) {
            editText3.setOnFocusChangeListener(new PasswordFocusListener(textInputLayout2, this));
        }
        TextView editText4 = textInputLayout2.getEditText();
        if (editText4 != null) {
            // Only the password field gets an editor action listener; the email field has just its
            // text watcher and focus listener.
            editText4.setOnEditorActionListener(new LoginEditorActionListener(textInputLayout2, this));
        }

        Bundle arguments = getArguments();
        // Arguments may be absent; then submitted keeps its existing value and no email is preset.
        if (arguments != null) {
            ((LoginViewModel) getViewModel()).submitted = arguments.getBoolean("presetEmailFixed", false);
            // The presetEmailFixed value just stored in submitted defaults to false and is read
            // again by onInputStateChanged; presetEmail may be null, and then the field text is
            // left as it is.
            String string = arguments.getString("presetEmail");
            if (string != null) {
                LoginFormBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text watcher was added above, so setting the preset text here also passes
                // through it.
                binding5.emailEditText.setText(string);
            }
            if (((LoginViewModel) getViewModel()).submitted) {
                LoginFormBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout emailLayout = binding6.emailLayout;
                // A fixed preset email locks its layout: disabled, no hint animation, and error
                // display turned off.
                emailLayout.setEnabled(false);
                emailLayout.setHintAnimationEnabled(false);
                emailLayout.setErrorEnabled(false);
            }
        }
    }

    @Override
    public TextView getErrorView() {
        LoginFormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.errorView;
        // The returned view is the signInErrorTv text view bound in onCreateView.
        Intrinsics.checkNotNullExpressionValue(textView, "binding.signInErrorTv");
        return textView;
    }

    @Override
    public Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    public void onInputStateChanged(boolean isLoading, boolean hasValidInput) {
        // Comparing with Boolean.TRUE makes a LiveData with no value yet, which returns null,
        // count as not logged in.
        boolean isLoggedIn = Intrinsics.areEqual(((LoginViewModel) getViewModel()).loggedIn.getValue(), Boolean.TRUE);

        LoginFormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // For example, not logged in, not loading and valid input enables the button; loading, a
        // true loggedIn value or invalid input each disables it.
        binding.loginButton.setEnabled(!isLoggedIn && !isLoading && hasValidInput);

        LoginFormBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The email field ignores input validity but also stays disabled while submitted is true,
        // which a fixed preset email sets.
        binding2.emailEditText.setEnabled(!isLoggedIn && !isLoading && !((LoginViewModel) getViewModel()).submitted);

        LoginFormBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The password field depends only on loggedIn and loading, so it stays editable when the
        // input is invalid.
        binding3.passwordEditText.setEnabled(!isLoggedIn && !isLoading);
    }

    @Override
    public void setMessages(List<? extends AuthMessage> fieldErrors) {
        boolean emailHasError;
        boolean passwordHasError;
        Intrinsics.checkNotNullParameter(fieldErrors, "fieldErrors");

        LoginFormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputLayout signInEmailField = binding.emailLayout;
        Intrinsics.checkNotNullExpressionValue(signInEmailField, "binding.signInEmailField");
        // The email field shows an error when any message is a DefaultAuthMessage or
        // InvalidCredentialsMessage; the loop stops at the first match, and an empty list clears
        // the marker.
        emailHasError = false;
        if (!fieldErrors.isEmpty()) {
            Iterator<? extends AuthMessage> iterator = fieldErrors.iterator();
            while (iterator.hasNext()) {
                AuthMessage message = iterator.next();
                if (message instanceof DefaultAuthMessage || message instanceof InvalidCredentialsMessage) {
                    emailHasError = true;
                    break;
                }
            }
        }
        TextInputLayoutHelper.setErrorVisible(signInEmailField, emailHasError);

        LoginFormBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputLayout signInPasswordField = binding2.passwordLayout;
        Intrinsics.checkNotNullExpressionValue(signInPasswordField, "binding.signInPasswordField");
        // The password field uses WeakPasswordMessage or InvalidCredentialsMessage instead, so a
        // list holding only WeakPasswordMessage marks just the password, while
        // InvalidCredentialsMessage marks both fields.
        passwordHasError = false;
        if (!fieldErrors.isEmpty()) {
            Iterator<? extends AuthMessage> iterator2 = fieldErrors.iterator();
            while (iterator2.hasNext()) {
                AuthMessage message2 = iterator2.next();
                if (message2 instanceof WeakPasswordMessage || message2 instanceof InvalidCredentialsMessage) {
                    passwordHasError = true;
                    break;
                }
            }
        }
        TextInputLayoutHelper.setErrorVisible(signInPasswordField, passwordHasError);
    }

    public final void login() {
        LoginFormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Nothing is sent unless the button is enabled, so the conditions set in
        // onInputStateChanged gate every call of this method.
        if (binding.loginButton.isEnabled()) {
            LoginViewModel loginViewModel = (LoginViewModel) getViewModel();
            // Loading is set before the request is built; nothing later in this method resets it.
            loginViewModel.setLoading(true);
            AuthManager authIntentFactory = AuthManager.INSTANCE;
            // The request sent is the LoginRequest held in the view model's emailInput field, not
            // one read from the text fields here.
            LoginRequest loginRequest = loginViewModel.emailInput;
            LoginCallback loginCallback = new LoginCallback(loginViewModel);
            authIntentFactory.getClass();
            Intrinsics.checkNotNullParameter(loginRequest, "request");
            AuthRepository syveriaAuthRepository = AuthManager.repository;
            LoginResultListener resultListener = new LoginResultListener(loginCallback);
            syveriaAuthRepository.getClass();
            // The request runs on the IO scheduler; its result is delivered on the main thread.
            Single subscribed = syveriaAuthRepository.service.login(loginRequest, false).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            // SingleObserveOn is the operator behind observeOn, created directly here with the
            // main-thread scheduler.
            Single observed = new SingleObserveOn(subscribed, mainThread);
            // Success goes to a TokenResponseConsumer given the repository and the listener,
            // failure to an ErrorConsumer; both consumers are given the same LoginResultListener.
            TokenResponseConsumer onSuccess = new TokenResponseConsumer(syveriaAuthRepository, resultListener, 1);
            ErrorConsumer onError = new ErrorConsumer(resultListener, 3);
            // A Single does no work until subscribed, so the network call starts only on this
            // line.
            observed.subscribe(new ConsumerSingleObserver(onSuccess, onError));
        }
    }
}
