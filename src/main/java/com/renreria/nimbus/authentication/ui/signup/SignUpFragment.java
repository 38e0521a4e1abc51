/*
 * Drives the first sign-up form. onCreateView inflates the layout and fills the binding field,
 * which every later method reads, so it must run first. onViewCreated wires the three input
 * layouts, their focus and editor listeners, two view-model observers and the continue button's
 * click listener. onContinueClicked either starts an email availability request through
 * AuthManager.repository or, when the view model reports no email problem, navigates to the terms
 * screen with the view model's request. onInputStateChanged and setMessages turn view-model state
 * into enabled flags and error markers on the form.
 */
package com.renreria.nimbus.authentication.ui.signup;

import app.callbacks.TaskRunnable;
import app.ink.DimensionUtils;
import app.ink.TextInputLayoutHelper;
import app.lasso.ActionClickListener;
import app.ui.FragmentObserver;

import session.AuthManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import authentication.AuthFragment;
import authentication.AuthMessage;
import authentication.ClearedAuthMessage;
import authentication.DefaultAuthMessage;
import authentication.PasswordMismatchMessage;
import authentication.WeakPasswordMessage;

import auth.EmailAvailabilityRequest;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.views.RenreriaIdHeaderView;
import com.renreria.notes.R;

import cloud.ellazo.AuthResponseConsumer;
import cloud.ellazo.ErrorConsumer;
import cloud.ellazo.AuthRepository;

import kotlin.Unit;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import password.LinkSpec;

import kotlin.jvm.internal.Intrinsics;

import signup.EmailCheckCallback;
import signup.SignUpConfirmFocusListener;
import signup.SignUpDeferredWatcherInstaller;
import signup.SignUpEditorActionListener;
import signup.SignUpFocusListener;
import signup.SignUpNavigateAction;
import signup.SignUpPasswordFocusListener;
import signup.SignUpViewModel;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import ui.binding.FormBinding;

import io.reactivex.internal.operators.single.SingleObserveOn;

import io.reactivex.schedulers.Schedulers;

public final class SignUpFragment extends AuthFragment<SignUpViewModel> {
    public static final int DEFAULT_STATE = 0;
    /**
     * Null until onCreateView succeeds. The methods below dereference it without a check, so
     * calling them before the view exists throws.
     */
    public FormBinding binding;

    // Static access to the fragment's view model.
    public static final SignUpViewModel viewModelOf(SignUpFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * The enabled check comes first, so a disabled button never starts a request or navigates,
     * even if this is called directly.
     */
    public final void onContinueClicked() {
        if (!binding.button.isEnabled()) {
            return;
        }
        SignUpViewModel viewModel = getViewModel();
        // While the view model reports an email problem, the method returns without navigating. A
        // request is sent only when the email is valid and its availability is still UNCHECKED.
        if (viewModel.hasEmailProblem()) {
            final SignUpViewModel thisViewModel = viewModel;
            if (thisViewModel.isEmailValid() && thisViewModel.emailAvailability.getValue() == SignUpViewModel.EmailCheckState.UNCHECKED) {
                // Setting LOADING before subscribing moves the state off UNCHECKED. A second click
                // during the request then fails the check above and sends no duplicate request.
                thisViewModel.emailAvailability.setValue(SignUpViewModel.EmailCheckState.LOADING);
                EmailCheckCallback thisCallback = new EmailCheckCallback(thisViewModel);
                String email = thisViewModel.request.getEmail();
                Intrinsics.checkNotNullParameter(email, "email");
                AuthRepository repository = AuthManager.repository;
                // The request runs on Schedulers.io(). Its result is observed on the Android main
                // thread, so the callback may update view-model state and views.
                Single subscribed = repository.service.checkEmail(new EmailAvailabilityRequest(email)).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Single single = new SingleObserveOn<>(subscribed, mainThread);
                // Both consumers wrap the same EmailCheckCallback, so that one object receives the
                // success and the error outcome.
                AuthResponseConsumer onSuccess = new AuthResponseConsumer(thisCallback, 1);
                ErrorConsumer onError = new ErrorConsumer(thisCallback, 2);
                single.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
            }
            return;
        }
        // Reached only when hasEmailProblem is false. The request travels as a Parcelable under
        // the key signUpRequest, so the destination must read that same key.
        NavController navController = FragmentKt.findNavController(this);
        Bundle args = new Bundle();
        args.putParcelable("signUpRequest", getViewModel().request);
        Unit unit = Unit.INSTANCE;
        navController.navigate(R.id.action_signUp_to_termsAndConditions, args, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with a null parent and attachToRoot false. The root is cast to ScrollView
        // below, so the layout's root must be one or a ClassCastException follows.
        View view = inflater.inflate(R.layout.renreria_id_fragment_sign_up, null, false);
        // id is set to each view's ID before its lookup, so a null lookup leaves id naming that
        // view for the exception below. For example, if signUpPasswordField is absent, the nesting
        // falls through with id equal to R.id.signUpPasswordField.
        int id = R.id.signUpContinueBtn;
        Button button = (Button) view.findViewById(R.id.signUpContinueBtn);
        if (button != null) {
            id = R.id.signUpEmailEt;
            TextInputEditText nameInput = (TextInputEditText) view.findViewById(R.id.signUpEmailEt);
            if (nameInput != null) {
                id = R.id.signUpEmailField;
                TextInputLayout nameLayout = (TextInputLayout) view.findViewById(R.id.signUpEmailField);
                if (nameLayout != null) {
                    id = R.id.signUpErrorTv;
                    TextView nameError = (TextView) view.findViewById(R.id.signUpErrorTv);
                    if (nameError != null) {
                        id = R.id.signUpHaveAccountTv;
                        TextView nameLabel = (TextView) view.findViewById(R.id.signUpHaveAccountTv);
                        if (nameLabel != null) {
                            id = R.id.signUpHeaderLayout;
                            // The header only has to be present. It is not passed into
                            // FormBinding.
                            RenreriaIdHeaderView headerLogo = (RenreriaIdHeaderView) view.findViewById(R.id.signUpHeaderLayout);
                            if (headerLogo != null) {
                                id = R.id.signUpPasswordEt;
                                TextInputEditText parentInput = (TextInputEditText) view.findViewById(R.id.signUpPasswordEt);
                                if (parentInput != null) {
                                    id = R.id.signUpPasswordField;
                                    TextInputLayout parentLayout = (TextInputLayout) view.findViewById(R.id.signUpPasswordField);
                                    if (parentLayout != null) {
                                        id = R.id.signUpPasswordStrengthHint;
                                        TextView parentError = (TextView) view.findViewById(R.id.signUpPasswordStrengthHint);
                                        if (parentError != null) {
                                            id = R.id.signUpPasswordStrengthLabel;
                                            TextView parentLabel = (TextView) view.findViewById(R.id.signUpPasswordStrengthLabel);
                                            if (parentLabel != null) {
                                                id = R.id.signUpPasswordStrengthTv;
                                                TextView documentsError = (TextView) view.findViewById(R.id.signUpPasswordStrengthTv);
                                                if (documentsError != null) {
                                                    id = R.id.signUpRepeatPasswordEt;
                                                    TextInputEditText documentsInput = (TextInputEditText) view.findViewById(R.id.signUpRepeatPasswordEt);
                                                    if (documentsInput != null) {
                                                        id = R.id.signUpRepeatPasswordField;
                                                        TextInputLayout documentsLayout = (TextInputLayout) view.findViewById(R.id.signUpRepeatPasswordField);
                                                        if (documentsLayout != null) {
                                                            ScrollView scrollView = (ScrollView) view;
                                                            this.binding = new FormBinding(scrollView, button, nameInput, nameLayout, nameError, nameLabel, parentInput, parentLayout, parentError, parentLabel, documentsError, documentsInput, documentsLayout);
                                                            return scrollView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the last attempted ID into its resource name, so the message names the missing
        // view rather than a raw number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The three layouts get the same sequence: helper setup, then a posted runnable that runs
        // later on the UI thread after this method returns, then a focus listener on the edit
        // text. getEditText can return null, hence the guards.
        TextInputLayout nameLayout = binding.nameLayout;
        Intrinsics.checkNotNullExpressionValue(nameLayout, "");
        TextInputLayoutHelper.setup(nameLayout, requireContext());
        nameLayout.post(new SignUpDeferredWatcherInstaller(nameLayout, this, 0));
        View editText2 = nameLayout.getEditText();
        if (editText2 != null) {
            editText2.setOnFocusChangeListener(new SignUpPasswordFocusListener(nameLayout, this));
        }

        TextInputLayout parentLayout = binding.parentLayout;
        Intrinsics.checkNotNullExpressionValue(parentLayout, "");
        TextInputLayoutHelper.setup(parentLayout, requireContext());
        parentLayout.post(new TaskRunnable(2, parentLayout, this));
        View editText3 = parentLayout.getEditText();
        if (editText3 != null) {
            editText3.setOnFocusChangeListener(new SignUpConfirmFocusListener(parentLayout, this));
        }

        TextInputLayout documentsLayout = binding.documentsLayout;
        Intrinsics.checkNotNullExpressionValue(documentsLayout, "");
        TextInputLayoutHelper.setup(documentsLayout, requireContext());
        documentsLayout.post(new SignUpDeferredWatcherInstaller(documentsLayout, this, 1));
        View editText4 = documentsLayout.getEditText();
        if (editText4 != null) {
            editText4.setOnFocusChangeListener(new SignUpFocusListener(documentsLayout, this));
        }
        // Only the third field gets an editor action listener, so the keyboard action is handled
        // there alone.
        TextView editText5 = documentsLayout.getEditText();
        if (editText5 != null) {
            editText5.setOnEditorActionListener(new SignUpEditorActionListener(documentsLayout, this));
        }

        SignUpViewModel viewModel = getViewModel();
        // Both observers are bound to the view lifecycle owner. They stop when the view is
        // destroyed and are attached again for each new view.
        viewModel.passwordStrength.observe(getViewLifecycleOwner(), new FragmentObserver(3, this));
        viewModel.submitEvent.observe(getViewLifecycleOwner(), new signup.FragmentObserver(2, this));
        binding.button.setOnClickListener(new ActionClickListener(4, this));

        TextView textView = binding.nameLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.signUpHaveAccountTv");

        String string = getString(R.string.authentication_have_account_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.authe…ation_have_account_label)");
        String string1 = getString(R.string.authentication_sign_in_label);
        Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.authentication_sign_in_label)");
        // The sign-in text from string1 becomes a clickable span inside the have-account label,
        // and a tap on it runs SignUpNavigateAction.
        DimensionUtils.setLinkSpan(textView, string, new LinkSpec(string1, new SignUpNavigateAction(this)));

        String string2 = getString(R.string.authentication_password_strength_info_label);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.authe…word_strength_info_label)");
        TextView textView2 = binding.parentError;
        // The template's single format argument is filled with 9. Arrays.copyOf of a one-element
        // array still passes exactly one argument.
        String format = String.format(string2, Arrays.copyOf(new Object[]{9}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        textView2.setText(format);
    }

    @Override
    public final TextView getErrorView() {
        TextView textView = this.binding.nameError;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.signUpErrorTv");
        return textView;
    }

    @Override
    public final Class<SignUpViewModel> getViewModelClass() {
        return SignUpViewModel.class;
    }

    @Override
    public final void onInputStateChanged(boolean z, boolean z2) {
        // The button is enabled only when no submission is in flight, z is false and z2 is true.
        // The inputs only need the first two conditions. For example, z=false and z2=false leaves
        // the inputs editable but the button disabled; submitEvent TRUE disables everything
        // regardless of z and z2.
        boolean areEqual = Intrinsics.areEqual(getViewModel().submitEvent.getValue(), Boolean.TRUE);
        binding.button.setEnabled(!areEqual && !z && z2);
        binding.nameInput.setEnabled(!areEqual && !z);
        binding.parentInput.setEnabled(!areEqual && !z);
        binding.documentsInput.setEnabled(!areEqual && !z);
    }

    /**
     * vis is a View visibility constant. It is applied to both views found by
     * signUpPasswordStrengthLabel and signUpPasswordStrengthTv, so they always show or hide
     * together.
     */
    public final void setPasswordStrengthVisibility(int vis) {
        binding.parentLabel.setVisibility(vis);
        binding.documentsError.setVisibility(vis);
    }

    @Override
    public final void setMessages(List<? extends AuthMessage> fieldErrors) {
        Intrinsics.checkNotNullParameter(fieldErrors, "fieldErrors");

        // Each layout scans the whole list independently, so one PasswordMismatchMessage marks
        // both the password and the repeat field. An empty list passes false to all three layouts.
        TextInputLayout nameLayout = binding.nameLayout;
        Intrinsics.checkNotNullExpressionValue(nameLayout, "binding.signUpEmailField");
        boolean hasEmailError = false;
        for (AuthMessage message : fieldErrors) {
            // A single DefaultAuthMessage is enough to mark the email field, so the loop stops at
            // the first match.
            if (message instanceof DefaultAuthMessage) {
                hasEmailError = true;
                break;
            }
        }
        TextInputLayoutHelper.setErrorVisible(nameLayout, hasEmailError);

        TextInputLayout parentLayout = binding.parentLayout;
        Intrinsics.checkNotNullExpressionValue(parentLayout, "binding.signUpPasswordField");
        boolean hasPasswordError = false;
        for (AuthMessage message : fieldErrors) {
            if ((message instanceof WeakPasswordMessage) || (message instanceof PasswordMismatchMessage)) {
                hasPasswordError = true;
                break;
            }
        }
        TextInputLayoutHelper.setErrorVisible(parentLayout, hasPasswordError);

        TextInputLayout documentsLayout = binding.documentsLayout;
        Intrinsics.checkNotNullExpressionValue(documentsLayout, "binding.signUpRepeatPasswordField");
        boolean hasRepeatError = false;
        for (AuthMessage message : fieldErrors) {
            // A ClearedAuthMessage counts for the repeat field only.
            if ((message instanceof ClearedAuthMessage) || (message instanceof PasswordMismatchMessage)) {
                hasRepeatError = true;
                break;
            }
        }
        TextInputLayoutHelper.setErrorVisible(documentsLayout, hasRepeatError);
    }
}
