/*
 * Holds the list state that the library and search adapters share: items, the title-to-header map
 * headerIndex, the sort order and a SelectionTracker keyed by item id. Subclasses build a new list
 * in bindItem and pass it to submitItems. submitItems diffs that list against items, keeps
 * selected only the ids still present, rebuilds headerIndex, refills items and dispatches the
 * changes. Here items changes only in submitItems and replaceItem, and both notify the adapter.
 * selectionTracker has to be assigned before anything reads the selection, or getSelectionTracker
 * throws.
 */
package app.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.ListDiffCallback;

import app.document.SortOrder;

import app.notes.list.ListItem;

import com.renreria.notes.core.model.Note;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;

/**
 * Base adapter over ListItem entries keyed by id. HeaderItem entries are section headers and are
 * skipped by the select-all checks.
 */
public abstract class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.ItemViewHolder> {
    public LibraryItemCallback callbacks;
    /**
     * Subclasses read this in bind to choose which date to show, and submitItems updates it after
     * dispatching.
     */
    public SortOrder sortOrder;
    /**
     * While this is null, getSelectionTracker throws an uninitialized-property error.
     */
    public SelectionTracker<Long> selectionTracker;
    /**
     * Rows in display order, headers included. The same list object is kept for the adapter's
     * lifetime and refilled in place.
     */
    public final ArrayList<ListItem> items = new ArrayList<>();
    /**
     * Maps a header title to its HeaderItem. It is replaced on every submitItems, so it matches
     * the last submitted list.
     */
    public LinkedHashMap headerIndex = new LinkedHashMap();

    public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_HEADER = 0;
        public final View rootView;

        /**
         * The adapter this holder belongs to.
         */
        public final SelectableListAdapter adapter = SelectableListAdapter.this;

        public ItemViewHolder(View view) {
            super(view);
            this.rootView = view;
        }

        /**
         * z is the selected state and z2 the current or activated state that onBindViewHolder
         * passes in.
         */
        public abstract void bind(ListItem listItem, boolean z, boolean z2);
    }

    /**
     * Returns false at the first non-header item whose id fails the tracker's isSelected check. An empty
     * list, or one holding only headers, returns true.
     */
    public final boolean canSelectAll() {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ListItem listItem = (ListItem) it.next();
            if (!(listItem instanceof ListItem.HeaderItem) && !getSelectionTracker().isSelected(listItem.getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Header rows are never added to the selection.
     */
    public final void selectAll() {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ListItem listItem = (ListItem) it.next();
            if (!(listItem instanceof ListItem.HeaderItem)) {
                getSelectionTracker().select(Long.valueOf(listItem.getId()));
            }
        }
    }

    /**
     * ListDiffCallback receives this.items itself. That same list object is cleared and refilled
     * further down, after DiffUtil.calculateDiff has run.
     */
    public final void submitItems(ArrayList arrayList, SortOrder sortOrder) {
        // Passing true lets the diff report moved rows, as when a re-sort only reorders notes.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(1, this.items, arrayList), true);
        Selection<Long> selection = getSelection();
        // Selected ids that are still present in the new list
        ArrayList selectedIds = new ArrayList();
        Iterator<Long> it = selection.iterator();
        while (it.hasNext()) {
            Long l = it.next();
            ArrayList newIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                newIds.add(Long.valueOf(((ListItem) it2.next()).getId()));
            }
            // Example: with {4, 9} selected and new ids 4 and 7, only 4 is kept.
            if (newIds.contains(l)) {
                selectedIds.add(l);
            }
        }
        commitSelection();
        // Clears the tracker, then selects the kept ids again, so ids that left the list end up
        // unselected.
        deselectIds(selectedIds);
        ArrayList headers = new ArrayList();
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (next instanceof ListItem.HeaderItem) {
                headers.add(next);
            }
        }
        ArrayList headerPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(headers, 10));
        Iterator it4 = ((ArrayList) headers).iterator();
        while (it4.hasNext()) {
            ListItem.HeaderItem groupTitle = (ListItem.HeaderItem) it4.next();
            String str = groupTitle.title;
            headerPairs.add(new Pair(str, groupTitle));
        }
        // If two headers share a title, toMap keeps the later HeaderItem. For example, two "May"
        // headers map "May" to the second one.
        Map s = MapsKt.toMap(headerPairs);
        // toMap keeps insertion order, so headerIndex lists the headers in list order.
        this.headerIndex = new LinkedHashMap(s);
        this.items.clear();
        this.items.addAll(arrayList);
        // Runs after items is refilled, so getItemCount and onBindViewHolder already see the new
        // list when RecyclerView applies the updates.
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
        // sortOrder still holds the previous value while diffResult.dispatchUpdatesTo runs.
        this.sortOrder = sortOrder;
    }

    public abstract void bindItem(Context context, ListItem listItem, SortOrder sortOrder);

    /**
     * Clears every selected id.
     */
    public final void commitSelection() {
        getSelectionTracker().clearSelection();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Out-of-range positions give 0 instead of throwing.
        if (i >= 0 && i < this.items.size()) {
            return ((ListItem) this.items.get(i)).getId();
        }
        return 0L;
    }

    @Override
    public final int getItemViewType(int i) {
        ListItem listItem = (ListItem) this.items.get(i);
        if (listItem instanceof ListItem.HeaderItem) {
            return 0;
        }
        if (listItem instanceof ListItem.NoteItem) {
            return 1;
        }
        if (listItem instanceof ListItem.TopicItem) {
            return 2;
        }
        // Any other ListItem subtype throws.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Calls select for each id; submitItems uses it to put back the ids that survived a list
     * change.
     */
    public final void deselectIds(List<Long> list) {
        Iterator<Long> it = list.iterator();
        while (it.hasNext()) {
            getSelectionTracker().select(Long.valueOf(((Number) it.next()).longValue()));
        }
    }

    /**
     * Index right after the header when z is true, else 0. Example: a header at 2 gives 3, and a
     * header not in items gives -1 + 1 = 0.
     */
    public final int headerPosition(boolean z, ListItem.HeaderItem groupTitle) {
        return z ? this.items.indexOf(groupTitle) + 1 : 0;
    }

    /**
     * Position of the first item with id l, or -1 when none matches or l is null.
     */
    public final int indexOfId(Long l) {
        Iterator it = this.items.iterator();
        int i = 0;
        while (it.hasNext()) {
            long id = ((ListItem) it.next()).getId();
            if (l != null && id == l.longValue()) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Only the first item with the same id is replaced, and notifyItemChanged is called with its position. Nothing
     * happens when no item matches.
     */
    public final void replaceItem(ListItem listItem) {
        Iterator it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (((ListItem) it.next()).getId() == listItem.getId()) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            this.items.set(i, listItem);
            notifyItemChanged(i);
        }
    }

    /**
     * First item with id j, or null when none matches.
     */
    public final ListItem findItem(long j) {
        Object obj;
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((ListItem) obj).getId() == j) {
                break;
            }
        }
        return (ListItem) obj;
    }

    public final SelectionTracker<Long> getSelectionTracker() {
        SelectionTracker<Long> f0Var = this.selectionTracker;
        if (f0Var != null) {
            return f0Var;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSelectionTracker");
        throw null;
    }

    public final Selection<Long> getSelection() {
        Selection<Long> yVar = getSelectionTracker().getSelection();
        Intrinsics.checkNotNullExpressionValue(yVar, "mSelectionTracker.selection");
        return yVar;
    }

    /**
     * Returns the Note of each selected NoteItem in list order; header and topic items are
     * skipped.
     */
    public final ArrayList<Note> getSelectedNoteIds() {
        Selection<Long> selection = getSelection();
        ArrayList arrayList = this.items;
        ArrayList noteItems = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof ListItem.NoteItem) {
                noteItems.add(next);
            }
        }
        ArrayList selectedItems = new ArrayList();
        Iterator it2 = ((ArrayList) noteItems).iterator();
        while (it2.hasNext()) {
            Object candidate = it2.next();
            if (selection.contains(((ListItem.NoteItem) candidate).id)) {
                selectedItems.add(candidate);
            }
        }
        ArrayList<Note> notes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
        Iterator it3 = ((ArrayList) selectedItems).iterator();
        while (it3.hasNext()) {
            notes.add(((ListItem.NoteItem) it3.next()).note);
        }
        return notes;
    }
}
