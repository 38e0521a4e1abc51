/*
 * Base fragment for authentication screens. onCreate fetches a view model of the class the
 * subclass returns, from a ViewModelProvider scoped to this fragment. onViewCreated then attaches
 * five observers to its LiveData, tied to the view lifecycle. Those observers call back into the
 * fragment to show dialogs, show or hide the error view, report loading and input validity, and
 * pass the message list to setMessages, so getViewModel must not run before onCreate.
 */
package authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthFragment<VM extends AuthViewModel> extends Fragment {
    public static final int DEFAULT_MODE = 0;
    public VM viewModel;

    public abstract Class<VM> getViewModelClass();

    /**
     * Returning null means there is no error label; LoadingErrorObserver then skips both showing
     * and hiding it.
     */
    public TextView getErrorView() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewModel model = new ViewModelProvider(this).get(getViewModelClass());
        this.viewModel = (VM) model;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The int passed to each observer selects its branch in onChanged, so these pairings must
        // match the cases there.
        getViewModel().dialogEvent.observe(getViewLifecycleOwner(), new ViewObserver(this, 0));
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new LoadingErrorObserver(this, 0));
        getViewModel().hasValidInput.observe(getViewLifecycleOwner(), new ViewObserver(this, 1));
        getViewModel().messageCount.observe(getViewLifecycleOwner(), new LoadingErrorObserver(this, 1));
        getViewModel().messages.observe(getViewLifecycleOwner(), new ViewObserver(this, 2));
    }

    public void onInputStateChanged(boolean loading, boolean hasValidInput) {
    }

    public abstract void setMessages(List<? extends AuthMessage> list);

    /**
     * Throws if called before onCreate has assigned the view model.
     */
    public final VM getViewModel() {
        VM vm = this.viewModel;
        if (vm != null) {
            return vm;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
