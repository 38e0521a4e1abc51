/*
 * Shows search results as header rows and note rows, using SelectableListAdapter's items,
 * selection tracker and header index. Callers set query, searchInContent and topics, and each bind
 * reads them to highlight the query, show or hide the note's recognized text, and label the row
 * with the topics that contain the note. onBindViewHolder always passes false as the current flag,
 * so no row is activated. bindItem adds one note under its group header in the same way as
 * LibraryNotesAdapter.
 */
package app.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Topic;

import app.document.SortOrder;

import grouping.NoteGroups;

import app.image.ImageType;
import app.image.NoteImageLoader;

import app.notes.list.ListItem;


import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import settings.SettingsClickListener;

public final class SearchResultsAdapter extends SelectableListAdapter {
    /**
     * When true, note rows show the recognized text with the query highlighted; when false that
     * view is GONE.
     */
    public boolean searchInContent;
    /**
     * A row counts a topic when the topic's note ids contain the row's note id.
     */
    public List<Topic> topics = new ArrayList();
    /**
     * DeferredRunnable lower-cases this with Locale.ROOT before highlighting it.
     */
    public String query = "";

    public SearchResultsAdapter() {
        setHasStableIds(true);
    }

    @Override
    public final void onBindViewHolder(SelectableListAdapter.ItemViewHolder viewHolder, int i) {
        SelectableListAdapter.ItemViewHolder itemViewHolder = (SelectableListAdapter.ItemViewHolder) viewHolder;
        ListItem listItem = (ListItem) items.get(i);
        boolean selected = getSelectionTracker().isSelected(listItem.getId());
        ((ListItem) items.get(i)).getId();
        // The third argument is always false, so setActivated is never turned on for search rows.
        itemViewHolder.bind(listItem, selected, false);
    }

    @Override
    public final SelectableListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int item) {
        int view;
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Type 0 gets the header layout and 1 the search item layout; type 2, which
        // getItemViewType returns for TopicItem, throws.
        if (item != 0) {
            if (item == 1) {
                view = R.layout.library_search_item;
            } else {
                throw new IllegalArgumentException("Wrong Item Type");
            }
        } else {
            view = R.layout.library_note_header;
        }
        View viewInflate = from.inflate(view, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "view");
        return new SearchViewHolder(viewInflate);
    }

    @Override // app.library.SelectableListAdapter
    public final void bindItem(Context context, ListItem listItem, SortOrder sortOrder) {
        ListItem.NoteItem noteItem = (ListItem.NoteItem) listItem;
        int i = NoteGroups.NONE;
        ListItem.HeaderItem groupTitle = NoteGroups.NoteGroupBuilder.headerFor(context, noteItem.note, sortOrder, headerIndex);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(items);
        boolean alreadyPresent = headerIndex.containsKey(groupTitle.title);
        // Inserts the note right after the group's header when its title is already indexed.
        // Otherwise a new header goes to 0 and the note to 1.
        int position = headerPosition(alreadyPresent, groupTitle);
        if (!alreadyPresent) {
            arrayList.add(position, groupTitle);
            position++;
        }
        groupTitle.itemsCount++;
        noteItem.header = groupTitle;
        arrayList.add(position, listItem);
        commitSelection();
        // Passes the adapter's current sortOrder, not the argument, which only steers headerFor.
        submitItems(arrayList, this.sortOrder);
    }

    public final class SearchViewHolder extends SelectableListAdapter.ItemViewHolder {
        public static final int VIEW_TYPE = 0;

        public SearchViewHolder(View view) {
            super(view);
        }

        @Override
        public final void bind(ListItem listItem, boolean z, boolean z1) {
            if (listItem instanceof ListItem.HeaderItem) {
                ListItem.HeaderItem groupTitle = (ListItem.HeaderItem) listItem;
                ((TextView) this.rootView.findViewById(R.id.libraryHeader)).setText(groupTitle.title);
            } else {
                if (!(listItem instanceof ListItem.NoteItem)) {
                    throw new IllegalArgumentException("Wrong item type");
                }
                ListItem.NoteItem noteItem = (ListItem.NoteItem) listItem;
                ArrayList matchingTopics = new ArrayList();
                ((TextView) this.rootView.findViewById(R.id.noteTitle)).setText(noteItem.title);
                View titleView = (TextView) this.rootView.findViewById(R.id.noteTitle);
                SearchResultsAdapter adapter = SearchResultsAdapter.this;
                // Highlighting is posted rather than run now, so it runs on the UI thread after
                // this bind, on the title set just above.
                titleView.post(new DeferredRunnable(titleView, adapter, this, 0));
                TextView subtitleView = (TextView) this.rootView.findViewById(R.id.noteSubTitle);
                SortOrder sortOrder = SearchResultsAdapter.this.sortOrder;
                // Creation date for created or title order, last modification date for every other
                // order.
                subtitleView.setText((sortOrder instanceof SortOrder.SortByCreated) || (sortOrder instanceof SortOrder.SortByTitle) ? DateFormat.format("dd/MM/yyyy", Long.valueOf(noteItem.creationDate).longValue()) : sortOrder instanceof SortOrder.SortByModified ? DateFormat.format("dd/MM/yyyy", noteItem.getLastModificationDate().longValue()) : DateFormat.format("dd/MM/yyyy", noteItem.getLastModificationDate().longValue()));
                // Checks every topic on each bind; matchingTopics keeps the topics' order.
                for (Topic topic : SearchResultsAdapter.this.topics) {
                    if (topic.getNoteIds().contains(noteItem.id)) {
                        matchingTopics.add(topic);
                    }
                }
                TextView searchText = (TextView) this.rootView.findViewById(R.id.searchInContentText);
                SearchResultsAdapter outer = SearchResultsAdapter.this;
                if (outer.searchInContent) {
                    searchText.setVisibility(0);
                    searchText.setText(noteItem.note.getRecognizedText());
                    // The text is set before the highlight is posted, so the highlight applies to
                    // this note's text.
                    searchText.post(new DeferredRunnable(searchText, outer, this, 0));
                } else {
                    searchText.setVisibility(8);
                }
                int size = matchingTopics.size();
                // Zero matches give a gray-tinted icon and empty text. One match shows that
                // topic's title, and more use the count message, so 3 matches format
                // search_item_topic_message with 3. Clearing the tint when there are matches
                // removes any gray a recycled holder still carries.
                if (size != 0) {
                    ((ImageView) this.rootView.findViewById(R.id.topicImg)).setImageTintList(null);
                    if (size != 1) {
                        ((TextView) this.rootView.findViewById(R.id.topicMatchText))
                                .setText(this.rootView.getContext().getResources()
                                .getString(R.string.search_item_topic_message, Integer.valueOf(matchingTopics.size())));
                    } else {
                        ((TextView) this.rootView.findViewById(R.id.topicMatchText))
                                .setText(((Topic) CollectionsKt.first(matchingTopics)).getTitle());
                    }
                } else {
                    ((ImageView) this.rootView.findViewById(R.id.topicImg))
                            .setImageTintList(ColorStateList.valueOf(this.rootView.getContext().getColor(R.color.gray59)));
                    ((TextView) this.rootView.findViewById(R.id.topicMatchText)).setText("");
                }
                ImageView noteImage = (ImageView) this.rootView.findViewById(R.id.noteImage);
                Intrinsics.checkNotNullExpressionValue(noteImage, "view.noteImage");
                // Every note row loads a thumbnail-sized image.
                NoteImageLoader.loadNoteInto(noteImage, noteItem.note, ImageType.ThumbnailType.INSTANCE);
                this.rootView.setSelected(z);
                this.rootView.setActivated(z1);
                SearchResultsAdapter clickAdapter = SearchResultsAdapter.this;
                // A new listener replaces the previous item's on each bind.
                this.rootView.setOnClickListener(new SettingsClickListener(2, this, clickAdapter));
            }
        }
    }
}
