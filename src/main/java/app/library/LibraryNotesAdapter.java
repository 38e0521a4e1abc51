/*
 * Shows the library list as header rows and note rows, using SelectableListAdapter's items,
 * selection tracker and header index. onCreateViewHolder inflates a header or note layout and
 * wraps it in NoteViewHolder. onBindViewHolder sets the locked or unlocked look and passes the
 * selected and current flags to NoteViewHolder.bind, which fills the row. bindItem inserts one
 * note into a copy of the list under its group header and hands the copy to submitItems, which
 * diffs it against the current items.
 */
package app.library;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renreria.notes.R;
import com.renreria.notes.uicommon.views.LoadingView;

import app.browse.view.PageTemplateRenderer;

import countrypicker.ClickHandler;

import app.document.SortOrder;

import grouping.NoteGroups;

import app.notes.list.ListItem;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryNotesAdapter extends SelectableListAdapter {
    /**
     * Id of the current note. Only the row with this id is bound with isCurrent true, which bind
     * turns into setActivated; null marks no row.
     */
    public Long selectedId;

    public LibraryNotesAdapter() {
        // With stable ids, getItemId returns each ListItem's id, so those ids need to be unique
        // across headers and notes.
        setHasStableIds(true);
    }

    @Override
    public final void onBindViewHolder(SelectableListAdapter.ItemViewHolder viewHolder, int position) {
        SelectableListAdapter.ItemViewHolder itemViewHolder = (SelectableListAdapter.ItemViewHolder) viewHolder;
        ListItem listItem = (ListItem) this.items.get(position);
        boolean zF = getSelectionTracker().isSelected(listItem.getId());
        long id = ((ListItem) this.items.get(position)).getId();
        Long l = this.selectedId;
        boolean isCurrent = l != null && id == l.longValue();
        // Locked notes are shown disabled with a loading overlay
        if ((listItem instanceof ListItem.NoteItem) && ((ListItem.NoteItem) listItem).locked) {
            itemViewHolder.rootView.setEnabled(false);
            LoadingView loadingView = (LoadingView) itemViewHolder.rootView.findViewById(R.id.loadingOverlay);
            if (loadingView != null) {
                // Visibility 0 is View.VISIBLE; the unlocked branch uses 8, View.GONE, so there
                // the overlay takes no space.
                loadingView.setVisibility(0);
            }
            TextView textView = (TextView) itemViewHolder.rootView.findViewById(R.id.noteTitle);
            if (textView != null) {
                Context context = itemViewHolder.rootView.getContext();
                textView.setTextColor(ContextCompat.getColor(context, R.color.gray59));
            }
        } else {
            // Both branches set the enabled state, overlay and title colour because holders are
            // recycled, and a holder that last showed a locked note would otherwise keep its gray,
            // disabled look.
            itemViewHolder.rootView.setEnabled(true);
            LoadingView loadingView2 = (LoadingView) itemViewHolder.rootView.findViewById(R.id.loadingOverlay);
            if (loadingView2 != null) {
                loadingView2.setVisibility(8);
            }
            TextView textView2 = (TextView) itemViewHolder.rootView.findViewById(R.id.noteTitle);
            if (textView2 != null) {
                Context context2 = itemViewHolder.rootView.getContext();
                textView2.setTextColor(ContextCompat.getColor(context2, R.color.black));
            }
        }
        itemViewHolder.bind(listItem, zF, isCurrent);
    }

    @Override
    public final SelectableListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup recyclerView, int position) {
        int i;
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(recyclerView.getContext());
        // Type 0 gets the header layout and type 1 the note layout. Type 2, which getItemViewType returns for
        // TopicItem, throws here, so this adapter cannot show topic items.
        if (position == 0) {
            i = R.layout.library_note_header;
        } else {
            if (position != 1) {
                throw new IllegalArgumentException("Wrong Item Type");
            }
            i = R.layout.library_note_item;
        }
        View viewInflate = layoutInflaterFrom.inflate(i, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "view");
        return new NoteViewHolder(viewInflate);
    }

    @Override
    public final void bindItem(Context context, ListItem listItem, SortOrder sortOrder) {
        ListItem.NoteItem noteItem = (ListItem.NoteItem) listItem;
        int i = NoteGroups.NONE;
        ListItem.HeaderItem groupTitleHeaderFor = NoteGroups.NoteGroupBuilder.headerFor(context, noteItem.note, sortOrder, this.headerIndex);
        // Works on a copy, so items stays as it is until submitItems diffs the old list against
        // the new one.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.items);
        boolean zContainsKey = this.headerIndex.containsKey(groupTitleHeaderFor.title);
        // Example: if the matching header sits at index 3 the note goes to 4. For a new title the
        // header is inserted at 0 and the note at 1. A returned header that is not itself in items
        // gives indexOf -1, so the note goes to 0.
        int iHeaderPosition = headerPosition(zContainsKey, groupTitleHeaderFor);
        if (!zContainsKey) {
            arrayList.add(iHeaderPosition, groupTitleHeaderFor);
            iHeaderPosition++;
        }
        // Counts on whichever HeaderItem instance headerFor returned.
        groupTitleHeaderFor.itemsCount++;
        noteItem.header = groupTitleHeaderFor;
        arrayList.add(iHeaderPosition, listItem);
        // The tracker is cleared here, so submitItems finds no selected id to carry over.
        commitSelection();
        // Passes the adapter's own sortOrder; the sortOrder argument only steers headerFor.
        submitItems(arrayList, this.sortOrder);
    }

    /**
     * Used for both header and note layouts. bind picks views by item type, so a header item must
     * land in a header layout and a note item in a note layout.
     */
    public final class NoteViewHolder extends SelectableListAdapter.ItemViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * The renderer is built on the first get, from the row view's context, and not when the
         * holder is constructed.
         */
        public final Lazy<PageTemplateRenderer> loadingOverlay;

        public NoteViewHolder(final View view) {
            super(view);
            this.loadingOverlay = LazyKt.lazy(new Function0<PageTemplateRenderer>() {
                @Override
                public final PageTemplateRenderer invoke() {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    return new PageTemplateRenderer(context);
                }
            });
        }

        @Override
        public final void bind(ListItem listItem, boolean z, boolean z2) {
            if (listItem instanceof ListItem.HeaderItem) {
                ListItem.HeaderItem groupTitle = (ListItem.HeaderItem) listItem;
                ((TextView) this.rootView.findViewById(R.id.libraryHeader)).setText(groupTitle.title);
            } else {
                if (!(listItem instanceof ListItem.NoteItem)) {
                    throw new IllegalArgumentException("Wrong item type");
                }
                ListItem.NoteItem noteItem = (ListItem.NoteItem) listItem;
                ((TextView) this.rootView.findViewById(R.id.noteTitle)).setText(noteItem.title);
                TextView textView = (TextView) this.rootView.findViewById(R.id.noteSubTitle);
                SortOrder sortOrder = LibraryNotesAdapter.this.sortOrder;
                // Creation date for created or title order, last modification date for every other
                // order. So under SortByTitle the row shows when the note was created.
                textView.setText((sortOrder instanceof SortOrder.SortByCreated) || (sortOrder instanceof SortOrder.SortByTitle) ? DateFormat.format("dd/MM/yyyy", Long.valueOf(noteItem.creationDate).longValue()) : sortOrder instanceof SortOrder.SortByModified ? DateFormat.format("dd/MM/yyyy", noteItem.getLastModificationDate().longValue()) : DateFormat.format("dd/MM/yyyy", noteItem.getLastModificationDate().longValue()));
                Number width = noteItem.note.getWidth();
                // Only a note with a known width gets a thumbnail task, which is queued on the
                // image view and runs later on the UI thread.
                if (width != null) {
                    ((ImageView) this.rootView.findViewById(R.id.noteImage)).post(new ThumbnailRunnable(this, noteItem, width.floatValue()));
                }
                this.rootView.setSelected(z);
                this.rootView.setActivated(z2);
                LibraryNotesAdapter libraryNotesAdapter = LibraryNotesAdapter.this;
                // A new listener is set on each bind, replacing the one left from the holder's
                // previous item.
                this.rootView.setOnClickListener(new ClickHandler(4, this, libraryNotesAdapter));
            }
        }
    }
}
