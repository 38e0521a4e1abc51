/*
 * Shows topics and colours each row by how many of the selected notes it holds. addTopic and
 * updateTopic build a new list and pass it to submitTopics, which sorts it favourites first and
 * then by title ignoring case, diffs it against the current list and dispatches the moves, inserts
 * and removes. removeTopic and toggleNotesOnTopic edit the list in place and notify single rows
 * without re-sorting. Row clicks go through TopicClickListener, which calls back into
 * toggleNotesOnTopic for topics with id 0 and into listener otherwise. Topics toggled as new are
 * also kept in addedTopics.
 */
package settings;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renreria.notes.R;
import com.renreria.notes.core.model.Topic;

import app.diff.ListDiffCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Lists topics and colours each one by how many of the selected notes it contains.
 */
public final class TopicsAdapter extends RecyclerView.Adapter {
    public final int layoutResId;
    public final ArrayList<Topic> topics;
    /**
     * Null means no selection: every row keeps the default colour, and toggling changes only the
     * modification date.
     */
    public Set<Long> selectedNoteIds;
    /**
     * The row whose topic has this id is drawn bold; null makes no row bold.
     */
    public Long lastSelectedId;
    /**
     * Gets clicks on topics with a nonzero id; while it is null such clicks do nothing.
     */
    public TopicCallback listener;
    /**
     * Topics toggled with isNewTopic set, with at most one entry per id.
     */
    public final ArrayList<Topic> addedTopics;

    public TopicsAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
        this.topics = new ArrayList<>();
        this.addedTopics = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.topics.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
        Topic topic = topics.get(position);
        Set<Long> noteIds = topic.getNoteIds();
        List<Long> noteIdsList = CollectionsKt.toMutableList(noteIds);

        topicViewHolder.favouriteIcon.setSelected(topic.isFavourite());

        TextView titleText = topicViewHolder.titleText;
        int titleColorDefault = ContextCompat.getColor(titleText.getContext(), R.color.topic_notes_contains_none);
        int titleColorMatching = ContextCompat.getColor(titleText.getContext(), R.color.topic_notes_contains_any);
        int titleColorAll = ContextCompat.getColor(titleText.getContext(), R.color.topic_notes_contains_all);

        titleText.setText(topic.getTitle());

        Typeface typeface = this.lastSelectedId != null && topic.getId() == this.lastSelectedId.longValue() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        titleText.setTypeface(typeface);
        Set<Long> selectedNoteIds = this.selectedNoteIds;
        // containsAll of an empty set is true, so an empty selection marks every title as
        // selected.
        titleText.setSelected(selectedNoteIds != null ? noteIds.containsAll(selectedNoteIds) : false);
        // The default colour is set first so a recycled view never keeps the tint of an earlier
        // row.
        titleText.setTextColor(titleColorDefault);

        topicViewHolder.favouriteIcon.setImageTintList(android.content.res.ColorStateList.valueOf(titleColorDefault));

        // Colour by whether the topic holds none, some or all of the selected notes
        if (selectedNoteIds != null) {
            boolean override = false;
            for (Long noteId : noteIdsList) {
                if (selectedNoteIds.contains(noteId)) {
                    override = true;
                    break;
                }
            }
            // Example: with selected {1,2}, notes {2,3} get the any-match colour and notes {1,2,3}
            // go on to the all-match colour; an empty selection finds no match and stays on the
            // default.
            if (override) {
                titleText.setTextColor(titleColorMatching);
                topicViewHolder.favouriteIcon.setImageTintList(android.content.res.ColorStateList.valueOf(titleColorMatching));
                override = noteIdsList.containsAll(selectedNoteIds);
                if (override) {
                    titleText.setTextColor(titleColorAll);
                    topicViewHolder.favouriteIcon.setImageTintList(android.content.res.ColorStateList.valueOf(titleColorAll));
                }
            }
        }
        TextView noteCount = topicViewHolder.noteCountText;
        Resources resources = noteCount.getContext().getResources();
        noteCount.setText(resources.getString(R.string.topics_title_note_count_string,
            Integer.valueOf(topic.getNoteIds().size())));
        // The count copies the title's final typeface and colours, so both texts always match.
        noteCount.setTypeface(topicViewHolder.titleText.getTypeface());
        noteCount.setTextColor(topicViewHolder.titleText.getTextColors());

        // The listener keeps the bound position; toggleNotesOnTopic finds the topic by id.
        topicViewHolder.root.setOnClickListener(new TopicClickListener(position, 0, topic, this));
    }

    /**
     * Caches the three child views found once per inflated row; the layout must contain all three
     * ids, or the null check fails as soon as the holder is built.
     */
    public static final class TopicViewHolder extends RecyclerView.ViewHolder {
        public final ImageView favouriteIcon;
        public final TextView noteCountText;
        public final View root;
        public final TextView titleText;

        public TopicViewHolder(View view) {
            super(view);
            root = view;
            View findViewById = view.findViewById(R.id.isFavourite);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.isFavourite)");
            favouriteIcon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.topicTitleText);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.topicTitleText)");
            titleText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.topicNoteCountText);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.topicNoteCountText)");
            noteCountText = (TextView) findViewById3;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot false lets RecyclerView attach the row itself while the parent still
        // supplies layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new TopicViewHolder(inflate);
    }

    /**
     * Adds the topic only when no listed topic shares its id; a matching id is ignored, not
     * replaced. The copy with the new topic goes through submitTopics, so the row lands at its
     * sorted place rather than at the end.
     */
    public final void addTopic(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        boolean exists = false;
        Iterator<Topic> it = topics.iterator();
        while (true) {
            if (it.hasNext()) {
                if (it.next().getId() == topic.getId()) {
                    exists = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (!exists) {
            ArrayList<Topic> newTopics = new ArrayList<>();
            newTopics.addAll(topics);
            newTopics.add(topic);
            submitTopics(newTopics);
        }
    }

    /**
     * indexOf matches by Topic.equals, not by id; the topic is removed in place without
     * re-sorting, and one not found is ignored.
     */
    public final void removeTopic(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        int indexOf = this.topics.indexOf(topic);
        if (indexOf != -1) {
            this.topics.remove(indexOf);
            notifyItemRangeRemoved(indexOf, 1);
        }
    }

    /**
     * Each id is matched to the first topic with that id, which is removed and notified on its
     * own; ids with no topic are skipped.
     */
    public final void removeTopicsById(List<Long> topicIds) {
        Intrinsics.checkNotNullParameter(topicIds, "topicIds");
        for (long longValue : topicIds) {
            Topic topic = null;
            Iterator<Topic> it = this.topics.iterator();
            while (true) {
                if (it.hasNext()) {
                    Topic next = it.next();
                    if (next.getId() == longValue) {
                        topic = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (topic != null) {
                removeTopic(topic);
            }
        }
    }

    /**
     * The diff is computed while this.topics still holds the old rows; the list is replaced before
     * dispatch, so the adapter already reports the new items when RecyclerView applies the
     * updates.
     */
    public final void submitTopics(List<Topic> newTopics) {
        Intrinsics.checkNotNullParameter(newTopics, "newTopics");
        FavouriteFirstComparator favouriteFirstComparator = new FavouriteFirstComparator();
        Comparator<String> compare = String.CASE_INSENSITIVE_ORDER;
        Intrinsics.checkNotNullExpressionValue(compare, "CASE_INSENSITIVE_ORDER");
        List sortedWith = CollectionsKt.sortedWith(newTopics, new TitleTieBreakComparator(favouriteFirstComparator, compare));
        // true turns on move detection, so a topic whose sort place changes after a rename or
        // favourite toggle shows as a move.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new ListDiffCallback(0, this.topics, sortedWith), true);
        this.topics.clear();
        this.topics.addAll(sortedWith);
        calculateDiff.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    /**
     * Replaces the topic with the same id in a copy and re-sorts it through submitTopics, then
     * finds where it landed and notifies that row so it is rebound whatever the diff reported. An
     * unknown id does nothing.
     */
    public final void updateTopic(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        Iterator<Topic> it = this.topics.iterator();
        int i = 0;
        int newIndex = -1;
        while (true) {
            if (!it.hasNext()) {
                // No match sets i to -1, which skips the update.
                i = -1;
                break;
            } else if (it.next().getId() == topic.getId()) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            ArrayList<Topic> topics2 = new ArrayList<>();
            topics2.addAll(this.topics);
            topics2.set(i, topic);
            submitTopics(topics2);
            Iterator<Topic> it2 = this.topics.iterator();
            int index = 0;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (it2.next().getId() == topic.getId()) {
                    newIndex = index;
                    break;
                } else {
                    index++;
                }
            }
            notifyItemChanged(newIndex);
        }
    }

    /**
     * Adds every selected note to the topic, or removes them all when it already holds each one,
     * changing the passed topic object. It stamps the modification time and puts the topic at the
     * row found by id, without re-sorting. Example: with selected {1,2}, notes {2} become {1,2}
     * and toggling again gives {}.
     */
    public final void toggleNotesOnTopic(Topic topic, int index, boolean isNewTopic) {
        // The bound index may be out of date after rows move, so the topic is looked up by id.
        int current = -1;
        for (int i = 0; i < this.topics.size(); i++) {
            if (this.topics.get(i).getId() == topic.getId()) {
                current = i;
                break;
            }
        }
        if (current == -1) {
            return;
        }
        index = current;
        List<Long> noteIds = CollectionsKt.toMutableList(topic.getNoteIds());
        Set<Long> set = this.selectedNoteIds;
        // With a null selection the notes stay the same, but the date is still updated and the row
        // redrawn.
        if (set != null) {
            if (noteIds.containsAll(set)) {
                noteIds.removeAll(set);
            } else {
                noteIds.addAll(set);
            }
        }
        topic.setNoteIds(CollectionsKt.toSet(noteIds));
        topic.setLastModificationDate(System.currentTimeMillis());
        this.topics.set(index, topic);

        // Later toggles of an id already in addedTopics keep the entry stored first.
        if (isNewTopic) {
            Topic existing = null;
            Iterator<Topic> it = this.addedTopics.iterator();
            while (it.hasNext()) {
                Topic element = it.next();
                if (element.getId() == topic.getId()) {
                    existing = element;
                    break;
                }
            }
            if (existing == null) {
                this.addedTopics.add(topic);
            }
        }
        notifyItemChanged(index);
    }
}
