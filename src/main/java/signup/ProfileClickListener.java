/*
 * Handles the two clickable controls of the profile-creation screen, chosen by caseId. Case 0
 * surfaces the country list through the fragment's ProfileCreationViewModel, and any other value
 * submits the view model's sign-up request. The submit path turns loading on and sends the request
 * on an IO thread. It delivers the outcome on the main thread to a ProfileRegisterCallback, which
 * records success or posts the error and turns loading off.
 */
package signup;

import android.view.View;

import cloud.ellazo.AuthRepository;
import cloud.ellazo.ErrorConsumer;
import cloud.ellazo.TokenResponseConsumer;

import session.AuthManager;
import auth.ResultForwarder;

import authentication.AuthFragment;

import com.renreria.nimbus.authentication.models.requests.SignUpRequest;
import com.renreria.nimbus.authentication.ui.signup.CountryPickerDialogFragment;
import com.renreria.nimbus.authentication.ui.signup.ProfileCreationFragment;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class ProfileClickListener implements View.OnClickListener {
    public final int caseId;
    public final ProfileCreationFragment fragment;

    public ProfileClickListener(ProfileCreationFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                // Shows the cached countries, loading them first when none are cached yet
                AuthFragment base = this.fragment;
                ProfileCreationViewModel viewModel = (ProfileCreationViewModel) base.getViewModel();
                List<CountryPickerDialogFragment.Country> countries = viewModel.countries;
                // countries stays null until a fetch succeeds, including after a failed silent
                // fetch from the view model's constructor. In that case this reloads with the
                // loading indicator and error display switched on.
                if (countries == null) {
                    viewModel.loadCountries(true);
                } else {
                    viewModel.countriesLiveData.setValue(countries);
                }
                break;
            }
            default: {
                // Submits the sign-up request
                AuthFragment base = this.fragment;
                ProfileCreationViewModel viewModel = (ProfileCreationViewModel) base.getViewModel();
                viewModel.setLoading(true);
                AuthManager factory = AuthManager.INSTANCE;
                // getRequest throws if the view model's request was never assigned.
                SignUpRequest request = viewModel.getRequest();
                ProfileRegisterCallback callback = new ProfileRegisterCallback(viewModel);
                // These getClass calls act only as null checks, throwing NullPointerException on a
                // null receiver.
                factory.getClass();
                AuthRepository repository = AuthManager.repository;
                ResultForwarder forwarder = new ResultForwarder(callback);
                repository.getClass();
                Single subscribed = repository.service.register(request).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                Single single = subscribed.observeOn(scheduler);
                // The success consumer also receives the repository, and both consumers report
                // through the same forwarder, which passes results on to the callback.
                TokenResponseConsumer successConsumer = new TokenResponseConsumer(repository, forwarder, 0);
                ErrorConsumer errorConsumer = new ErrorConsumer(forwarder, 1);
                single.subscribe(successConsumer, errorConsumer);
                break;
            }
        }
    }
}
