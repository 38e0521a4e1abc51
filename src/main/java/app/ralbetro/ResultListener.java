/*
 * Receives validation results posted as fragment results and shows them in an
 * InputDialogFragment's counter. The result bundle carries a ValidationResult under the
 * renameDialogInputValidation key, and its message and valid flag are passed to updateCounter. The
 * kind chosen at construction selects a switch branch, and both branches follow the same path.
 */
package app.ralbetro;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.renreria.notes.uicommon.dialog.InputDialogFragment;

public final class ResultListener implements FragmentResultListener {
    public final int kind;
    public final InputDialogFragment dialog;

    public ResultListener(InputDialogFragment inputDialogFragment, int i) {
        this.kind = i;
        this.dialog = inputDialogFragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.kind) {
            case 0:
                InputDialogFragment inputDialogFragment = this.dialog;
                int zeroValue = InputDialogFragment.ZERO_VALUE;
                // getClass() here only forces a NullPointerException when the dialog reference is
                // null.
                inputDialogFragment.getClass();
                InputDialogFragment.ValidationResult validationResult = (InputDialogFragment.ValidationResult) bundle.getParcelable("com.renreria.notes.dialog.renameDialogInputValidation");
                // A bundle without that parcelable is ignored, and the counter stays as it was.
                if (validationResult != null) {
                    boolean z = validationResult.valid;
                    inputDialogFragment.updateCounter(validationResult.message, z);
                    return;
                }
                return;
            default:
                InputDialogFragment inputDialogFragment2 = this.dialog;
                int zeroValue2 = InputDialogFragment.ZERO_VALUE;
                inputDialogFragment2.getClass();
                InputDialogFragment.ValidationResult validationResult2 = (InputDialogFragment.ValidationResult) bundle.getParcelable("com.renreria.notes.dialog.renameDialogInputValidation");
                if (validationResult2 != null) {
                    boolean z2 = validationResult2.valid;
                    inputDialogFragment2.updateCounter(validationResult2.message, z2);
                    return;
                }
                return;
        }
    }
}
