/*
 * Shows several sync conflicts as a bottom sheet that opens fully expanded. Each fragment callback
 * forwards to one shared base object. onCreateView inflates the layout, onViewCreated binds it to
 * the activity-scoped view model, and onDestroyView drops its view references. Closing the sheet,
 * by cancel or dismiss, clears the view model's shown flag. A later update can then raise a new
 * conflicts event.
 */
package conflicts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renreria.notes.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Phone variant of the multiple-conflicts UI. All view and view-model work goes to
 * ConflictsDialogBase, which is created in onCreate and required by every later callback.
 */
public final class ConflictsBottomSheet extends BottomSheetDialogFragment implements ConflictDialogFactory {
    /**
     * ExpandOnShowListener reads this into a local.
     */
    public static final int DEFAULT_STATE = 0;
    public ConflictsDialogBase dialogBase;
    /**
     * Cleared in onDestroyView together with the base's view fields.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.dialogBase = new ConflictsDialogBase(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConflictsDialogBase conflictsDialogBase = this.dialogBase;
        if (conflictsDialogBase != null) {
            return conflictsDialogBase.createView(inflater, container);
        }
        // The call throws when dialogBase is unset, so the following line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("dialogBase");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ConflictsDialogBase conflictsDialogBase = this.dialogBase;
        if (conflictsDialogBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBase");
            throw null;
        }
        // The base outlives the view, so its list, button and adapter references are dropped here.
        // The next onCreateView and onViewCreated set them again.
        conflictsDialogBase.conflictsList = null;
        conflictsDialogBase.keepAllLocalButton = null;
        conflictsDialogBase.keepAllServerButton = null;
        conflictsDialogBase.adapter = null;
        this.viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConflictsDialogBase conflictsDialogBase = this.dialogBase;
        if (conflictsDialogBase != null) {
            // The fragment itself, not its view lifecycle, is passed as the owner of the LiveData
            // observers that bind adds.
            conflictsDialogBase.bind(requireActivity(), this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBase");
            throw null;
        }
    }

    @Override
    public final Dialog createDialog() {
        // Returns null when the fragment has no dialog; ConflictsStateObserver then schedules no
        // dismissal.
        return this.getDialog();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ConflictsDialogBase conflictsDialogBase = this.dialogBase;
        if (conflictsDialogBase != null) {
            // onDismissed only clears a flag. A cancelled dialog is also dismissed, so the flag is
            // cleared twice, which is harmless.
            conflictsDialogBase.onDismissed();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBase");
            throw null;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        ConflictsDialogBase conflictsDialogBase = this.dialogBase;
        if (conflictsDialogBase != null) {
            conflictsDialogBase.onDismissed();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBase");
            throw null;
        }
    }

    @Override
    public final int getTheme() {
        // Style for the bottom sheet dialog that super.onCreateDialog builds.
        return R.style.ConflictsBottomSheet;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomSheet = super.onCreateDialog(savedInstanceState);
        // The listener expands the sheet as soon as it appears, instead of leaving it at its peek
        // height.
        ExpandOnShowListener listener = new ExpandOnShowListener();
        bottomSheet.setOnShowListener(listener);
        return bottomSheet;
    }
}
