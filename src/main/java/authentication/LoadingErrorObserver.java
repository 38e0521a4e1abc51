/*
 * Observer that AuthFragment registers twice: kind 0 on the loading LiveData and kind 1 on
 * messageCount, with onChanged switching on kind. Kind 0 pairs the new loading flag with the
 * current input validity and reports both through onInputStateChanged. Kind 1 treats the value as
 * a string id and shows or hides the fragment's error view.
 */
package authentication;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class LoadingErrorObserver implements Observer {
    public final int kind;
    public final AuthFragment fragment;

    public LoadingErrorObserver(AuthFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                AuthFragment host = this.fragment;
                Boolean loading = (Boolean) obj;
                int mode = AuthFragment.DEFAULT_MODE;
                Boolean hasValidInput = host.getViewModel().hasValidInput.getValue();
                // hasValidInput may hold null, so null is read as false before unboxing.
                if (hasValidInput == null) {
                    hasValidInput = Boolean.FALSE;
                }
                host.onInputStateChanged(loading.booleanValue(), hasValidInput.booleanValue());
                return;
            }
            default: {
                AuthFragment host = this.fragment;
                Integer errorRes = (Integer) obj;
                int mode = AuthFragment.DEFAULT_MODE;
                // Only a non-null, non-zero id shows text; for example 0 hides the view.
                // getErrorView is called again for each step, and a null result skips that step.
                if (errorRes != null && errorRes.intValue() != 0) {
                    View view = host.getErrorView();
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    TextView errorView = host.getErrorView();
                    if (errorView != null) {
                        errorView.setText(host.getString(errorRes.intValue()));
                    }
                } else {
                    View view = host.getErrorView();
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                return;
            }
        }
    }
}
