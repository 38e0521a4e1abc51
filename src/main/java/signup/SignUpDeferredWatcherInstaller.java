/*
 * A Runnable that, when run, attaches one text watcher to the edit text of a TextInputLayout: a
 * SignUpNameWatcher for mode 0 and a SignUpEmailWatcher for any other mode. Both watchers forward
 * typing to the fragment's sign-up view model. A layout without an edit text gets no watcher.
 */
package signup;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.renreria.nimbus.authentication.ui.signup.SignUpFragment;

public final class SignUpDeferredWatcherInstaller implements Runnable {
    /**
     * Chooses the watcher in run; only 0 is special-cased.
     */
    public final int mode;
    public final TextInputLayout layout;
    public final SignUpFragment fragment;

    public SignUpDeferredWatcherInstaller(TextInputLayout layout, SignUpFragment fragment, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.fragment = fragment;
    }

    // Attaches a text watcher to the layout's edit text, if it has one
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TextView editText = layout.getEditText();
                if (editText != null) {
                    editText.addTextChangedListener(new SignUpNameWatcher(fragment));
                }
                break;
            }
            default: {
                TextView editText = layout.getEditText();
                if (editText != null) {
                    editText.addTextChangedListener(new SignUpEmailWatcher(fragment));
                }
            }
        }
    }
}
