/*
 * Backs the profile-creation step of sign-up by holding the SignUpRequest being built and judging
 * whether its fields are filled in. It also loads the country list from the auth service and
 * gathers the two field errors into the inherited messages stream. The constructor starts a silent
 * country fetch whose result is only cached; a later loadCountries(true) both caches and publishes
 * it through countriesLiveData, toggling the loading state around the call. Watchers and listeners
 * in this package replace request and the error fields directly, then call updateSubmitEnabled or
 * updateMessages.
 */
package signup;

import androidx.lifecycle.MutableLiveData;

import cloud.ellazo.AuthRepository;
import cloud.ellazo.AuthResponseConsumer;
import cloud.ellazo.ErrorConsumer;

import session.AuthManager;

import authentication.AuthMessage;
import authentication.AuthViewModel;
import authentication.BlankAuthMessage;
import authentication.NoneAuthMessage;

import app.callback.ResultListener;

import com.renreria.nimbus.authentication.models.requests.SignUpRequest;
import com.renreria.nimbus.authentication.ui.signup.CountryPickerDialogFragment;

import auth2.SingleLiveEvent;

import http.NetworkResult;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import account.CountriesResponse;
import account.AuthErrorResponse;

import validation.RequiredFieldValidator;

public final class ProfileCreationViewModel extends AuthViewModel {
    /**
     * Must be assigned before getRequest, the validity checks or updateSubmitEnabled run, because
     * getRequest throws until then.
     */
    public SignUpRequest request;
    public final RequiredFieldValidator inputValidator;
    public final MutableLiveData<Boolean> registered;
    public final SingleLiveEvent<List<CountryPickerDialogFragment.Country>> countriesLiveData;
    public BlankAuthMessage emailError;
    public NoneAuthMessage passwordError;
    /**
     * Null until a country fetch succeeds; each success replaces it with a new list.
     */
    public List<CountryPickerDialogFragment.Country> countries;

    public ProfileCreationViewModel() {
        this.inputValidator = new RequiredFieldValidator();
        this.registered = new MutableLiveData<>();
        this.countriesLiveData = new SingleLiveEvent<>();
        this.loadCountries(false);
    }

    public final SignUpRequest getRequest() {
        SignUpRequest current = this.request;
        if (current == null) {
            // This is Kotlin's lateinit check, which throws UninitializedPropertyAccessException,
            // so the throw null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("request");
            throw null;
        }

        return current;
    }

    public final void updateSubmitEnabled() {
        // Submit is enabled only when the first and last names are not blank and a country code is
        // set. For example, first name "Ann" with last name "  " gives false, because a
        // whitespace-only string counts as blank.
        boolean enabled = this.isNameValid() && this.isPasswordValid() && this.getRequest().getCountryCode().length() > 0;

        hasValidInput.setValue(enabled);
    }

    public final boolean isNameValid() {
        RequiredFieldValidator validator = this.inputValidator;
        String input = this.getRequest().getFirstName();

        // The validator instance is only null-checked; the blank test itself is done inline below.
        validator.getClass();
        // Throws if the request holds a null first name.
        Intrinsics.checkNotNullParameter(input, "input");
        return !StringsKt.isBlank(input);
    }

    public final boolean isPasswordValid() {
        RequiredFieldValidator validator = this.inputValidator;
        String input = this.getRequest().getLastName();

        validator.getClass();
        Intrinsics.checkNotNullParameter(input, "input");
        return !StringsKt.isBlank(input);
    }

    /**
     * With showLoading false the fetch is silent: a success only caches countries and a failure is
     * ignored. With true, loading is turned on now and off again when either callback runs, and
     * the result or the error is published.
     */
    public final void loadCountries(final boolean showLoading) {
        if (showLoading) {
            this.setLoading(true);
        }

        AuthManager factory = AuthManager.INSTANCE;
        ResultListener callbacks = new ResultListener() {
            @Override
            public final void onValue(Object value) {
                CountriesResponse result = (CountriesResponse) value;
                ProfileCreationViewModel viewModel = ProfileCreationViewModel.this;
                Map<String, String> map = result.getCountries();
                // Entries become Country objects in the map's iteration order, each built from the
                // map key and its value as the name.
                ArrayList<CountryPickerDialogFragment.Country> list = new ArrayList<>(map.size());
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    String name = entry.getValue();
                    list.add(new CountryPickerDialogFragment.Country(key, name));
                }
                viewModel.countries = list;
                if (showLoading) {
                    ProfileCreationViewModel.this.countriesLiveData.setValue(ProfileCreationViewModel.this.countries);
                    ProfileCreationViewModel.this.setLoading(false);
                }
            }

            @Override
            public final void onPair(NetworkResult error, AuthErrorResponse path) {
                if (showLoading) {
                    ProfileCreationViewModel.this.postError(error);
                    ProfileCreationViewModel.this.setLoading(false);
                }
            }
        };

        factory.getClass();
        AuthRepository repository = AuthManager.repository;
        repository.getClass();
        // The fetch runs on an IO thread and both callbacks run on the main thread, where LiveData
        // setValue is allowed.
        Single subscribed = repository.service.fetchNomenclature().subscribeOn(Schedulers.io());

        Scheduler scheduler = AndroidSchedulers.mainThread();
        Single single = subscribed.observeOn(scheduler);

        AuthResponseConsumer successConsumer = new AuthResponseConsumer(callbacks, 0);
        ErrorConsumer errorConsumer = new ErrorConsumer(callbacks, 0);

        single.subscribe(successConsumer, errorConsumer);
    }

    public final void updateMessages() {
        // Both errors are sent together, so changing one republishes the other as it stands; a
        // cleared one is left out, as the message count reads every entry.
        messages.setValue(CollectionsKt.listOfNotNull(new AuthMessage[] { this.emailError, this.passwordError }));
    }
}
