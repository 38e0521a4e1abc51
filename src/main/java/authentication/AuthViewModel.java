/*
 * Shared state for authentication screens, held as LiveData that AuthFragment observes. It covers
 * the message list and a value mapped from it, input validity, loading, and one-shot dialog
 * events. postError turns a NetworkResult into a pair of string ids, title first and message
 * second, for the dialog event.
 */
package authentication;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import auth2.SingleLiveEvent;
import com.renreria.notes.R;
import http.NetworkResult;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks.DisableTabCallback;

public abstract class AuthViewModel extends ViewModel {
    public final MutableLiveData<List<AuthMessage>> messages = new MutableLiveData<>();
    /**
     * Recomputed whenever messages changes. LoadingErrorObserver kind 1 reads the result as an
     * Integer string id, and null or 0 hides the error view.
     */
    public final LiveData messageCount = Transformations.map(messages, new DisableTabCallback(3)::apply);
    public final SingleLiveEvent<Pair<Integer, Integer>> dialogEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> hasValidInput = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    public LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public LiveData<Boolean> getHasValidInput() {
        return this.hasValidInput;
    }

    public final void setLoading(boolean isLoading) {
        this.loading.setValue(Boolean.valueOf(isLoading));
    }

    /**
     * Only NetworkResult.Idle gets the no-internet title and message; every other result gets the
     * generic error text. setValue means this must run on the main thread.
     */
    public final void postError(NetworkResult error) {
        if (Intrinsics.areEqual(error, NetworkResult.Idle.INSTANCE)) {
            this.dialogEvent.setValue(new Pair<>(Integer.valueOf(R.string.authentication_common_no_internet_title), Integer.valueOf(R.string.authentication_common_no_internet_message)));
        } else {
            this.dialogEvent.setValue(new Pair<>(Integer.valueOf(R.string.authentication_sign_up_label), Integer.valueOf(R.string.authentication_error_generic)));
        }
    }
}
