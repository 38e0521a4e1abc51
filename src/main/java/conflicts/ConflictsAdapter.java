/*
 * Shows conflict rows in a RecyclerView. The caller passes a new list to submitList, which diffs
 * it against the current list and notifies the view. Each bind fills the title, date, button
 * handlers and visible state from the row's status.
 */
package conflicts;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.ListDiffCallback;

import com.renreria.notes.R;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Rows of the conflicts dialog. A pending row offers keep-local and keep-server buttons, a row in
 * progress shows a progress bar, and a finished row is dimmed with its resolution status.
 */
public final class ConflictsAdapter extends RecyclerView.Adapter<ConflictViewHolder> {
    private List<ConflictItem> items;
    public final Function1 onKeepLocalClicked;
    public final Function1 onKeepServerClicked;

    public ConflictsAdapter(List<ConflictItem> items, Function1 onKeepLocalClicked, Function1 onKeepServerClicked) {
        this.items = items;
        this.onKeepLocalClicked = onKeepLocalClicked;
        this.onKeepServerClicked = onKeepServerClicked;
    }

    /**
     * Shows the new rows, updating only the rows that changed.
     */
    public final void submitList(List<ConflictItem> newItems) {
        // The diff must be computed while items still holds the old rows. items is swapped before
        // dispatching because the notifications it sends make the view rebind from items.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ListDiffCallback(2, items, newItems));
        items = newItems;
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ConflictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conflict, parent, false);
        return new ConflictViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ConflictViewHolder holder, int position) {
        ConflictItem item = items.get(position);
        Context context = holder.itemView.getContext();
        holder.bookTitle.setText(item.title);
        // lastModified is read as epoch milliseconds and shown in the device locale's medium date
        // format.
        String date = DateFormat.getMediumDateFormat(context).format(new Date(item.lastModified));
        holder.details.setText(context.getString(R.string.conflicts_last_modified_template, date));
        // New listeners are made on each bind, so a recycled holder always passes the item it now
        // shows.
        holder.keepLocalButton.setOnClickListener(new KeepLocalClickListener(holder, onKeepLocalClicked, item));
        holder.keepServerButton.setOnClickListener(new KeepServerClickListener(holder, onKeepServerClicked, item));
        // For a non-null status exactly one of the three flags is true; a null status passes all
        // three as false.
        holder.setState(item.status == ConflictItem.Status.PENDING, item.status == ConflictItem.Status.IN_PROGRESS,
                item.status == ConflictItem.Status.DONE);
    }
}
