/*
 * Prepares an input dialog's text field once the dialog is shown, when its views can first be
 * found. It stores the field and its counter text view on the fragment, limits length and
 * characters, and attaches an InputTextWatcher. It then fills in the initial text, puts the cursor
 * at the end and runs validation once.
 */
package app.ralbetro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.renreria.notes.R;
import com.renreria.notes.uicommon.dialog.InputDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final InputDialogFragment fragment;
    public final String initialText;
    public final int maxLength;

    public DialogShowListener(InputDialogFragment inputDialogFragment, String str, int i) {
        this.fragment = inputDialogFragment;
        this.initialText = str;
        this.maxLength = i;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        InputDialogFragment inputDialogFragment = this.fragment;
        String str = this.initialText;
        int zeroValue = this.maxLength;
        int zeroValue2 = InputDialogFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(inputDialogFragment, "this$0");
        Dialog dialog = inputDialogFragment.getDialog();
        // The lookups happen on show because the dialog's content exists only then. A missing
        // dialog leaves both fragment fields null, and the rest is skipped.
        inputDialogFragment.inputField = dialog != null ? (EditText) dialog.findViewById(R.id.inputDialogEditText) : null;
        Dialog dialog2 = inputDialogFragment.getDialog();
        inputDialogFragment.counterView = dialog2 != null ? (TextView) dialog2.findViewById(R.id.inputDialogErrorText) : null;
        EditText editText = inputDialogFragment.inputField;
        if (editText != null) {
            // setFilters replaces any existing filters. They are installed before setText, so the
            // initial text is cut as well: with maxLength 5, the text abcdefg becomes abcde and
            // the cursor lands at 5.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(zeroValue), new InputDialogFragment.CharacterFilter()});
            editText.addTextChangedListener(new InputTextWatcher(inputDialogFragment, zeroValue));
            if (str != null) {
                editText.setText(str);
            }
            Editable text = editText.getText();
            editText.setSelection(text != null ? text.length() : 0);
            editText.requestFocus();
            // Validates directly so the counter matches the starting text, even when the initial
            // text is null and no change fired.
            inputDialogFragment.validateInput(editText.getText(), zeroValue);
        }
    }
}
