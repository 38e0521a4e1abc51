/*
 * Adapter that lists library topics grouped under header rows, with selection state per item.
 * onCreateViewHolder builds a LibraryItemViewHolder for the header or topic layout chosen by view
 * type. onBindViewHolder hands each item and its selected flag to that holder's bind. bindItem
 * builds a new list with one extra topic, adding a group header first when that group has none
 * yet, and submits it. The adapter's items, headerIndex and sortOrder are shared by these steps.
 */
package app.library;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.document.SortOrder;
import app.notes.list.ListItem;
import app.notes.list.ListItem.HeaderItem;
import app.notes.list.ListItem.TopicItem;
import app.ui.TaggedClickListener;
import com.renreria.notes.R;

import grouping.DateHeaders;
import grouping.TopicGroups;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import settings.SettingsClickListener;

public final class LibraryAdapter extends SelectableListAdapter {

    public TopicCallback topicListener;

    public LibraryAdapter() {
        super();
        // With stable ids, RecyclerView matches views to items by id across list updates rather
        // than only by position.
        setHasStableIds(true);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        ListItem item = (ListItem) items.get(position);
        // Selection is looked up by the item's id, not its position, so it stays with the item
        // when rows shift; isLast is always passed as false.
        itemHolder.bind(item, getSelectionTracker().isSelected(item.getId()), false);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Both layouts produce the same holder class. A view type other than TYPE_HEADER or
        // TYPE_NOTE throws instead of returning a holder.
        switch (itemViewType) {
            case LibraryItemViewHolder.TYPE_HEADER:
                view = inflater.inflate(R.layout.library_note_header, parent, false);
                break;
            case LibraryItemViewHolder.TYPE_NOTE:
                view = inflater.inflate(R.layout.library_topic_item, parent, false);
                break;
            default:
                throw new IllegalArgumentException("Wrong Item Type");
        }

        return new LibraryItemViewHolder(view);
    }

    /**
     * Inserts one topic under its group header. A title order groups by title, and a created or
     * modified order groups by that date. Any other order throws NoWhenBranchMatchedException.
     */
    @Override
    public final void bindItem(Context context, ListItem item, SortOrder order) {
        // Only topic items are accepted; any other ListItem fails this cast with
        // ClassCastException.
        TopicItem topic = (TopicItem) item;
        // Titles group by their text, the other orders by the topic's date
        HeaderItem header;
        if (order instanceof SortOrder.SortByTitle) {
            header = DateHeaders.HeaderFactory.headerForTitle(topic.topic.getTitle(), headerIndex);
        } else {
            if (!(order instanceof SortOrder.SortByCreated) && !(order instanceof SortOrder.SortByModified)) {
                throw new NoWhenBranchMatchedException();
            }
            // Created and modified orders both group by a date, and the order itself is passed to
            // sortDate together with the topic.
            header = DateHeaders.HeaderFactory.headerForDate(context,
                    TopicGroups.TopicGroupBuilder.sortDate(order, topic.topic), headerIndex);
        }
        // The insertion is done on a copy, so the current items stay unchanged until the new list
        // is submitted.
        ArrayList<ListItem> mItems = new ArrayList<>();
        mItems.addAll(items);
        // headerIndex is keyed by header title and tells whether this group already has a header
        // row. headerPosition then gives the insert position for either the new header or the
        // topic.
        boolean alreadyAttached = headerIndex.containsKey(header.title);
        int position = headerPosition(alreadyAttached, header);
        // A new header takes the returned position and the topic goes right after it; for example,
        // position 4 puts the header at 4 and the topic at 5.
        if (!alreadyAttached) {
            mItems.add(position, header);
            position += 1;
        }
        // Each added topic increments its header's count, and the topic keeps a reference back to
        // that header.
        header.itemsCount++;
        topic.header = header;
        mItems.add(position, topic);
        commitSelection();
        // The list is submitted with the adapter's own sortOrder, not the order argument used
        // above for grouping.
        submitItems(mItems, sortOrder);
    }

    public final class LibraryItemViewHolder extends ItemViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * These values must match the view types passed to onCreateViewHolder.
         */
        static final int TYPE_HEADER = 0x00;
        static final int TYPE_NOTE = 0x02;

        /**
         * The adapter this holder belongs to.
         */
        public final LibraryAdapter outer = LibraryAdapter.this;

        public LibraryItemViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public final void bind(ListItem item, boolean isSelected, boolean isLast) {
            if (item instanceof HeaderItem) {
                HeaderItem header = (HeaderItem) item;
                TextView title = rootView.findViewById(R.id.libraryHeader);
                title.setText(header.title);
            } else if (item instanceof TopicItem) {
                TopicItem topic = (TopicItem) item;

                // Set topic name
                TextView title = rootView.findViewById(R.id.topicTitle);
                title.setText(topic.title);

                // Set the topic date
                TextView lastModificationDate = rootView.findViewById(R.id.topicDate);
                // The date follows the adapter's sortOrder. Modified order shows the last
                // modification date, title or created order shows the creation date, and any other
                // order falls back to the modification date, each formatted day/month/year.
                lastModificationDate.setText(sortOrder instanceof SortOrder.SortByModified
                        ? DateFormat.format("dd/MM/yyyy", topic.getLastModificationDate())
                        : sortOrder instanceof SortOrder.SortByTitle ||
                        sortOrder instanceof SortOrder.SortByCreated
                        ? DateFormat.format("dd/MM/yyyy", topic.creationDate)
                        : DateFormat.format("dd/MM/yyyy", topic.getLastModificationDate()));

                // Set note counters
                int noteCount = topic.topic.getNoteIds().size();
                TextView noteCounterText = rootView.findViewById(R.id.notesCounter);
                // noteCount both selects the plural form and fills the format argument.
                noteCounterText.setText(rootView.getContext().getResources().getQuantityString(
                        R.plurals.note_count_text, noteCount, noteCount));

                // Set selection status
                rootView.setSelected(isSelected);
                AppCompatImageButton button = rootView.findViewById(R.id.favouriteTopicButton);
                // On the favourite button, selected reflects whether the topic is a favourite,
                // while activated mirrors the row's selection.
                button.setSelected(topic.topic.isFavourite());
                button.setActivated(isSelected);
                // Listeners are set again on every bind because holders are reused for different
                // items.
                button.setOnClickListener(new TaggedClickListener(8, this));

                // Handle item clicks
                rootView.setOnClickListener(new SettingsClickListener(3, this, LibraryAdapter.this));
            } else {
                throw new IllegalArgumentException("Wrong item type");
            }
        }
    }
}
