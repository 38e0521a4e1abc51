/*
 * Dialog fragment that shows one conflict item and lets the user keep either the server copy or
 * the local copy. onCreateDialog fetches the activity-scoped ConflictsViewModel and takes the
 * first entry of its conflicts list. It fills dialog_conflicts_single with that item's title and
 * its last-modified date in medium format. One ConflictDialogClickListener is attached to both
 * buttons. Cancel and dismiss reset the view model's dialogShown flag.
 */
package conflicts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renreria.notes.R;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Dialog for one conflict. It shows the item that firstOrNull picks from conflictItems and offers a
 * keep-server or keep-local choice.
 */
public final class ConflictDialogFragment extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
    public ConflictsViewModel conflictViewModel;
    public LinkedHashMap viewCache;

    public ConflictDialogFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    this.viewCache.clear();
  }
    /**
     * Cancel and dismiss both clear dialogShown. Each throws NullPointerException if onCreateDialog never
     * assigned conflictViewModel.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        ConflictsViewModel viewModel = this.conflictViewModel;
        if(viewModel != null) {
            viewModel.dialogShown = false;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("conflictViewModel");
            throw null;
        }

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The base class dismissal runs before dialogShown is reset.
        super.onDismiss(dialog);
        ConflictsViewModel viewModel = this.conflictViewModel;
        if(viewModel != null) {
            viewModel.dialogShown = false;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("conflictViewModel");
            throw null;
        }

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Activity scope means conflicts and singleConflictListener come from the same
        // ConflictsViewModel the activity and other fragments use.
        ViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(ConflictsViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…ionViewModel::class.java)");
        this.conflictViewModel = (ConflictsViewModel) viewModel;
        // item is null when conflictItems holds no list or firstOrNull returns null; in that case no
        // conflict view is built.
        List conflicts = (List) this.conflictViewModel.conflicts.getValue();
        ConflictItem item;
        if(conflicts != null) {
            // firstOrNull also returns null for an empty list, so an empty list is handled the
            // same way as no list.
            item = (ConflictItem) kotlin.collections.CollectionsKt.firstOrNull(conflicts);
        } else {
            item = null;
        }

        if(item != null) {
            View content = LayoutInflater.from(this.requireActivity()).inflate(
                            R.layout.dialog_conflicts_single, null, false);
            ((TextView)content.findViewById(R.id.conflicts_dialog_book_title)).setText(item.title);
            // lastModified is read as milliseconds since the epoch and formatted in the locale's
            // medium date style.
            String date = DateFormat.getMediumDateFormat(this.requireActivity()).format(new Date(item.lastModified));
            // The formatted date is inserted into the conflicts_last_modified_template string.
            String details = this.requireActivity().getResources().getString(R.string.conflicts_last_modified_template, date);
            TextView detailsView = (TextView)content.findViewById(R.id.conflicts_dialog_details);
            detailsView.setText(details);
            // One listener serves both buttons and tells them apart by the button id it receives.
            ConflictDialogClickListener listener = new ConflictDialogClickListener(this, item);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity(), R.style.AlertDialogTheme_Conflicts);
            builder.setView(R.layout.alert_dialog_text);
            // The view set here takes the place of the layout id set on the line above, so the
            // dialog shows content.
            builder.setView(content);
            String label = this.requireActivity().getString(R.string.conflicts_label_keep_server);
            // Positive is keep-server and negative is keep-local, which matches how
            // ConflictDialogClickListener maps button ids.
            builder.setPositiveButton(label, listener);
            label = this.requireActivity().getString(R.string.conflicts_label_keep_local);
            builder.setNegativeButton(label, listener);
            return builder.create();
        } else {
            // Without an item, dismiss() is called and the base onCreateDialog dialog is returned
            // instead of the conflict dialog.
            this.dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
    }
}
