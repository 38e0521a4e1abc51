/*
 * Collects the first name, last name and country for a sign-up request and passes them to a
 * fragment-scoped ProfileCreationViewModel. onCreate creates the view model and seeds its request
 * from the signUpRequest argument, and onCreateView builds the binding. onViewCreated then reads
 * that binding to attach watchers and focus, editor and click listeners, and it observes the view
 * model's registered and country data. Choosing a country in the picker dialog rewrites the
 * request with the country code and a language tag taken from the device locale. The overridden
 * onInputStateChanged and setMessages map loading, validity and field errors onto the views.
 */
package com.renreria.nimbus.authentication.ui.signup;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ink.TextInputLayoutHelper;
import app.ui.FragmentObserver;
import app.ui.TaggedClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import authentication.AuthFragment;
import authentication.AuthViewModel;
import authentication.BlankAuthMessage;
import authentication.AuthMessage;
import authentication.NoneAuthMessage;
import com.renreria.nimbus.authentication.models.requests.SignUpRequest;
import com.renreria.notes.R;

import java.util.List;
import java.util.Locale;

import signup.ProfileClickListener;
import signup.ProfileCreationViewModel;
import signup.ProfileEditorActionListener;
import signup.ProfileFocusListener;
import signup.ProfileNameWatcher;
import signup.ProfilePasswordFocusListener;
import signup.ProfileSecondWatcher;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ProfileCreationBinding;

public final class ProfileCreationFragment extends AuthFragment<ProfileCreationViewModel> implements CountryPickerDialogFragment.OnCountrySelectedListener {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Assigned in onCreateView and read by every later method; each read is null-checked and
     * throws if the view has not been created yet.
     */
    public ProfileCreationBinding binding;

    /**
     * Static accessor that lets other classes reach the fragment's view model through
     * getViewModel.
     */
    public static final ProfileCreationViewModel getViewModelOf(ProfileCreationFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // comes back when the fragment is recreated, for example after a rotation.
        ViewModel viewModel = new ViewModelProvider(this).get(ProfileCreationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ionViewModel::class.java)");
        // The view model must exist before the arguments are read, because the request is stored
        // into it.
        this.viewModel = (ProfileCreationViewModel) viewModel;
        Bundle bundle = getArguments();
        SignUpRequest request;
        // Both the arguments bundle and the parcelable are optional; when either is missing, the
        // view model keeps whatever request it already holds.
        if (bundle != null) {
            request = (SignUpRequest) bundle.getParcelable("signUpRequest");
        } else {
            request = null;
        }

        if (request != null) {
            ((ProfileCreationViewModel) getViewModel()).request = request;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root itself.
        View view = inflater.inflate(R.layout.renreria_id_fragment_profile_creation, null, false);
        // Each required view is looked up in turn while id tracks the one being checked. For
        // example, if signUpCountryEt is missing, the exception below reports that name and none
        // of the later lookups run.
        int id = R.id.signUpContinueBtn;
        Button signUpContinueBtn = (Button) view.findViewById(R.id.signUpContinueBtn);
        if (signUpContinueBtn != null) {
            id = R.id.signUpCountryEt;
            TextInputEditText signUpCountryEt = (TextInputEditText) view.findViewById(R.id.signUpCountryEt);
            if (signUpCountryEt != null) {
                id = R.id.signUpCountryField;
                TextInputLayout signUpCountryField = (TextInputLayout) view.findViewById(R.id.signUpCountryField);
                if (signUpCountryField != null) {
                    id = R.id.signUpFirstNameEt;
                    TextInputEditText signUpFirstNameEt = (TextInputEditText) view.findViewById(R.id.signUpFirstNameEt);
                    if (signUpFirstNameEt != null) {
                        id = R.id.signUpFirstNameField;
                        TextInputLayout signUpFirstNameField = (TextInputLayout) view.findViewById(R.id.signUpFirstNameField);
                        if (signUpFirstNameField != null) {
                            id = R.id.signUpLastNameEt;
                            TextInputEditText signUpLastNameEt = (TextInputEditText) view.findViewById(R.id.signUpLastNameEt);
                            if (signUpLastNameEt != null) {
                                id = R.id.signUpLastNameField;
                                TextInputLayout signUpLastNameField = (TextInputLayout) view.findViewById(R.id.signUpLastNameField);
                                if (signUpLastNameField != null) {
                                    // The layout root must be a LinearLayout for this cast to
                                    // succeed.
                                    LinearLayout root = (LinearLayout) view;
                                    this.binding = new ProfileCreationBinding(root, signUpContinueBtn, signUpCountryEt, signUpCountryField, signUpFirstNameEt, signUpFirstNameField, signUpLastNameEt, signUpLastNameField);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the tracked id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ProfileCreationViewModel viewModel = getViewModel();
        // Both observers are tied to the view lifecycle owner, so they stop when the view is
        // destroyed and are added again on the next onViewCreated without piling up.
        viewModel.registered.observe(getViewLifecycleOwner(), new signup.FragmentObserver(1, this));
        viewModel.countriesLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(2, this));

        ProfileCreationBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputLayout firstNameField = (TextInputLayout) currentBinding.signUpFirstNameField;
        Intrinsics.checkNotNullExpressionValue(firstNameField, "");
        TextInputLayoutHelper.setup(firstNameField, requireContext());
        // getEditText returns null when the layout has no EditText child, which is why every
        // listener below is attached behind this guard.
        EditText editText = firstNameField.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new ProfileNameWatcher(this));
        }

        editText = firstNameField.getEditText();
        if (editText != null) {
            editText.setOnFocusChangeListener(new ProfileFocusListener(firstNameField, this));
        }

        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The last name field gets three listeners, including an editor-action listener that the
        // first name field does not get.
        TextInputLayout lastNameField = (TextInputLayout) currentBinding.signUpLastNameField;
        Intrinsics.checkNotNullExpressionValue(lastNameField, "");
        TextInputLayoutHelper.setup(lastNameField, requireContext());
        editText = lastNameField.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new ProfileSecondWatcher(this));
        }

        editText = lastNameField.getEditText();
        if (editText != null) {
            editText.setOnFocusChangeListener(new ProfilePasswordFocusListener(lastNameField, this));
        }

        editText = lastNameField.getEditText();
        if (editText != null) {
            editText.setOnEditorActionListener(new ProfileEditorActionListener(lastNameField, this));
        }

        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputLayout countryField = (TextInputLayout) currentBinding.signUpCountryField;
        Intrinsics.checkNotNullExpressionValue(countryField, "");
        TextInputLayoutHelper.setup(countryField, requireContext());
        // Both the country field's end icon and its text field get their own click handlers.
        countryField.setEndIconOnClickListener(new ProfileClickListener(this, 0));

        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) currentBinding.signUpCountryEt).setOnClickListener(new TaggedClickListener(2, this));

        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) currentBinding.signUpContinueBtn).setOnClickListener(new ProfileClickListener(this, 1));
    }

    @Override
    public final void onCountrySelected(CountryPickerDialogFragment.Country country) {
        Intrinsics.checkNotNullParameter(country, "country");
        // Shows the chosen country's name in the field, then stores its code in the view model's
        // request.
        ProfileCreationBinding countryEt = binding;
        if (countryEt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) countryEt.signUpCountryEt).setText(country.getName());
        ProfileCreationViewModel viewModel = getViewModel();
        String code = country.getCode();
        Intrinsics.checkNotNullParameter(code, "countryCode");
        SignUpRequest request = viewModel.getRequest();
        // Uses the device-wide system configuration rather than this fragment's resources, and
        // takes only the first, highest-priority locale.
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        Locale deviceLocale = LocaleListCompat.wrap(locales).get(0);
        // Chinese gets the region appended to the language code
        String langCode = deviceLocale.getLanguage();
        // Example: a device locale of zh_TW gives langCode zh-tw, with the region lowercased under
        // US rules so the result does not depend on the default locale. A device locale of en_GB
        // gives just en.
        if (Intrinsics.areEqual(langCode, Locale.CHINESE.getLanguage())) {
            String country2 = deviceLocale.getCountry();
            Intrinsics.checkNotNullExpressionValue(country2, "deviceLocale.country");
            Locale US = Locale.US;
            Intrinsics.checkNotNullExpressionValue(US, "US");
            country2 = country2.toLowerCase(US);
            Intrinsics.checkNotNullExpressionValue(country2, "this as java.lang.String).toLowerCase(locale)");
            langCode = langCode + "-" + country2;
        } else {
            Intrinsics.checkNotNullExpressionValue(langCode, "{\n            langCode\n        }");
        }

        // Builds a new request from the current one with the country code and language tag passed
        // in, then asks the view model to recompute whether submitting is allowed.
        viewModel.request = SignUpRequest.copy$default(request, null, code, langCode, null, null, null, false, 121);
        viewModel.updateSubmitEnabled();
    }

    @Override
    public final Class<ProfileCreationViewModel> getViewModelClass() {
        return ProfileCreationViewModel.class;
    }

    @Override
    public final void onInputStateChanged(boolean loading, boolean valid) {
        // A null registered value counts as not registered, since only an exact Boolean.TRUE
        // matches.
        boolean registered = Intrinsics.areEqual(((ProfileCreationViewModel) getViewModel()).registered.getValue(), Boolean.TRUE);
        // Once registered, or while loading, the button and both name fields are disabled, and the
        // button also needs valid input. For example, with loading=false, valid=false and not
        // registered, the names stay editable but the button is off. The country field is not
        // touched here.
        ProfileCreationBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) currentBinding.signUpContinueBtn).setEnabled(!registered && !loading && valid);

        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) currentBinding.signUpFirstNameEt).setEnabled(!registered && !loading);

        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) currentBinding.signUpLastNameEt).setEnabled(!registered && !loading);
    }

    @Override
    public final void setMessages(List<? extends AuthMessage> fieldErrors) {
        Intrinsics.checkNotNullParameter(fieldErrors, "fieldErrors");
        ProfileCreationBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputLayout firstNameField = (TextInputLayout) currentBinding.signUpFirstNameField;
        Intrinsics.checkNotNullExpressionValue(firstNameField, "binding.signUpFirstNameField");
        boolean firstNameError = false;
        // The first name error shows if any message in the list is a BlankAuthMessage; an empty
        // list hides it.
        for (AuthMessage error : fieldErrors) {
            if (error instanceof BlankAuthMessage) {
                firstNameError = true;
                break;
            }
        }
        TextInputLayoutHelper.setErrorVisible(firstNameField, firstNameError);

        currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputLayout lastNameField = (TextInputLayout) currentBinding.signUpLastNameField;
        Intrinsics.checkNotNullExpressionValue(lastNameField, "binding.signUpLastNameField");
        boolean lastNameError = false;
        // Separately, the last name error follows whether any NoneAuthMessage is present, so one
        // list can mark both fields, either one, or neither.
        for (AuthMessage error : fieldErrors) {
            if (error instanceof NoneAuthMessage) {
                lastNameError = true;
                break;
            }
        }
        TextInputLayoutHelper.setErrorVisible(lastNameField, lastNameError);
    }
}
