package conflicts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;

import com.renreria.notes.R;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Dialog for one conflict. It shows the item that O picks from conflictItems and offers a
 * keep-server or keep-local choice.
 */
public final class ConflictDialogFragment extends androidx.fragment.app.l_2 {
    public static final int DEFAULT_STATE = 0;
    public ConflictsViewModel conflictViewModel;
    public LinkedHashMap viewCache;

    public ConflictDialogFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

  @Override
  public final void P() {
    super.P();
    this.viewCache.clear();
  }
    /**
     * Cancel and dismiss both clear dialogShown. Each throws NullPointerException if w0 never
     * assigned conflictViewModel.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        qf.i_2.h(dialog, "dialog");
        ConflictsViewModel viewModel = this.conflictViewModel;
        if(viewModel != null) {
            viewModel.dialogShown = false;
        } else {
            qf.i_2.n("conflictViewModel");
            throw null;
        }

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        qf.i_2.h(dialog, "dialog");
        super.onDismiss(dialog);
        ConflictsViewModel viewModel = this.conflictViewModel;
        if(viewModel != null) {
            viewModel.dialogShown = false;
        } else {
            qf.i_2.n("conflictViewModel");
            throw null;
        }

    }

    @Override
    public final Dialog w0(Bundle savedInstanceState) {
        g0_2 viewModel = new i0_2(this.k0()).a(ConflictsViewModel.class);
        qf.i_2.g(viewModel, "ViewModelProvider(requir…ionViewModel::class.java)");
        this.conflictViewModel = (ConflictsViewModel) viewModel;
        // item is null when conflictItems holds no list or O returns null; in that case no
        // conflict view is built.
        List conflicts = (List) this.conflictViewModel.conflictItems.d();
        ConflictItem item;
        if(conflicts != null) {
            item = (ConflictItem) gf.n_2.O(conflicts);
        } else {
            item = null;
        }

        if(item != null) {
            View content = LayoutInflater.from(this.k0()).inflate(
                            R.layout.dialog_conflicts_single, null, false);
            ((TextView)content.findViewById(R.id.conflicts_dialog_book_title)).setText(item.title);
            // Date reads lastModified as epoch milliseconds, and it is formatted in the device's
            // medium date style.
            String date = DateFormat.getMediumDateFormat(this.k0()).format(new Date(item.lastModified));
            String details = this.k0().getResources().getString(R.string.conflicts_last_modified_template, date);
            TextView detailsView = (TextView)content.findViewById(R.id.conflicts_dialog_details);
            detailsView.setText(details);
            // One listener serves both buttons and tells them apart by the button id it receives.
            ConflictDialogClickListener listener = new ConflictDialogClickListener(this, item);
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this.k0(), R.style.AlertDialogTheme_Conflicts);
            AlertController.b_2 p = builder.a;
            p.s = null;
            p.r = R.layout.alert_dialog_text;
            p.s = content;
            p.r = 0;
            String label = this.k0().getString(R.string.conflicts_label_keep_server);
            p.g = label;
            p.h = listener;
            label = this.k0().getString(R.string.conflicts_label_keep_local);
            p.i = label;
            p.j = listener;
            return builder.a();
        } else {
            // Without an item, u0(false, false) is called and the base w0 dialog is returned
            // instead of the conflict dialog.
            this.u0(false, false);
            return super.w0(savedInstanceState);
        }
    }
}
