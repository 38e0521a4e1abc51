/*
 * Exposes a search query as LiveData, starting at an empty string, and derives two mapped streams
 * from it: one through a ResultFilterListener bound to this view model and one through a
 * DisableTabCallback. Each mapped stream recomputes whenever the query changes while it is
 * observed.
 */
package signup;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callbacks.DisableTabCallback;
import app.callbacks.ResultFilterListener;

import com.renreria.nimbus.authentication.ui.signup.CountryPickerDialogFragment;

import java.util.List;

public final class CountryListViewModel extends ViewModel {
    public final MutableLiveData<String> searchQuery;
    public List<CountryPickerDialogFragment.Country> countries;
    public final MediatorLiveData emailFlow;
    public final MediatorLiveData passwordFlow;

    public CountryListViewModel() {
        this.searchQuery = new MutableLiveData<>("");

        // The cast holds only while Transformations.map returns a MediatorLiveData; any other
        // LiveData type would throw ClassCastException here.
        MediatorLiveData emailFlow = (MediatorLiveData) Transformations.map(this.searchQuery, new ResultFilterListener(1, this)::apply);
        this.emailFlow = emailFlow;

        MediatorLiveData passwordFlow = (MediatorLiveData) Transformations.map(this.searchQuery, new DisableTabCallback(4)::apply);
        this.passwordFlow = passwordFlow;
    }
}
