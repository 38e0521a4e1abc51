/*
 * Observer that AuthFragment registers three times, with behavior chosen by kind. Kind 0 on
 * dialogEvent shows an alert dialog, kind 1 on hasValidInput reports input state, and any other
 * kind (2, on messages) hands the list to setMessages. Kind 1 and LoadingErrorObserver kind 0 both
 * call onInputStateChanged with the loading and validity flags, whichever of the two changed.
 */
package authentication;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renreria.notes.R;

import java.util.List;
import kotlin.Pair;
import password.DismissListener;

public final class ViewObserver implements Observer {
    public final int kind;
    public final AuthFragment fragment;

    public ViewObserver(AuthFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Fragment host = this.fragment;
                Pair<Integer, Integer> pair = (Pair) obj;
                int mode = AuthFragment.DEFAULT_MODE;
                int titleId = pair.getFirst().intValue();
                int messageId = pair.getSecond().intValue();
                // requireContext throws if the fragment is not attached. The dialog takes its
                // title and message from the pair's first and second ids and has one OK button
                // wired to a DismissListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(host.requireContext());
                builder.setTitle(titleId);
                builder.setMessage(messageId);
                DismissListener listener = new DismissListener();
                builder.setPositiveButton(R.string.authentication_dialog_button_ok, listener);
                builder.create().show();
                return;
            }
            case 1: {
                AuthFragment host = this.fragment;
                Boolean hasValidInput = (Boolean) obj;
                int mode = AuthFragment.DEFAULT_MODE;
                Boolean loading = (Boolean) host.getViewModel().getLoading().getValue();
                // A null loading value is read as false before unboxing.
                if (loading == null) {
                    loading = Boolean.FALSE;
                }
                host.onInputStateChanged(loading.booleanValue(), hasValidInput.booleanValue());
                return;
            }
            default: {
                AuthFragment host = this.fragment;
                List list = (List) obj;
                int mode = AuthFragment.DEFAULT_MODE;
                host.setMessages(list);
                return;
            }
        }
    }
}
