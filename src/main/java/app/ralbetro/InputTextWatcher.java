/*
 * Reacts to each finished edit of the input field. When the fragment arguments name a validation
 * request key, the text is sent out as a ValidInputEvent result so validation happens elsewhere.
 * Otherwise the fragment validates the text itself against maxLength.
 */
package app.ralbetro;

import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.renreria.notes.uicommon.dialog.InputDialogFragment;

public final class InputTextWatcher implements TextWatcher {
    public final InputDialogFragment fragment;
    public final int maxLength;

    public InputTextWatcher(InputDialogFragment inputDialogFragment, int i) {
        this.fragment = inputDialogFragment;
        this.maxLength = i;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        InputDialogFragment inputDialogFragment = this.fragment;
        int zeroValue = InputDialogFragment.ZERO_VALUE;
        boolean z = false;
        BaseBundle bundle = inputDialogFragment.getArguments();
        // Only the presence of the key matters, not its value.
        if ((bundle != null ? bundle.getString("com.renreria.notes.dialog.requestKeyInputValidation") : null) != null) {
            z = true;
        }
        if (z) {
            // A null Editable sends null as the text.
            this.fragment.sendResult(InputDialogFragment.ValidInputEvent.instance, editable != null ? editable.toString() : null);
        } else {
            this.fragment.validateInput(editable, this.maxLength);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
