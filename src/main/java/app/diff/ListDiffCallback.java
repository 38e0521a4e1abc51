/*
 * Tells RecyclerView's DiffUtil how two lists differ, for one of three element types chosen by
 * kind: 0 for Topic, 1 for ListItem, and any other value for ConflictItem. DiffUtil reads both
 * sizes, uses areItemsTheSame to pair old and new positions, and calls areContentsTheSame only on
 * the pairs it matched. The lists are held as given and only read. Elements are cast to the kind's
 * type, so a list holding another type fails with ClassCastException.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.notes.list.ListItem;

import com.renreria.notes.core.model.Topic;

import conflicts.ConflictItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListDiffCallback extends DiffUtil.Callback {
    public final List<Object> oldItems;
    public final List<Object> newItems;
    /**
     * Selects the element type and the comparison rules; it is set once in the constructor.
     */
    public final int kind;

    public ListDiffCallback(int kind, List oldItems, List newItems) {
        this.kind = kind;
        // All three branches store the lists the same way. They differ only in the parameter name
        // reported for a null list: kinds other than 1 and 2 report oldTopics and newTopics.
        if (kind != 1) {
            if (kind != 2) {
                Intrinsics.checkNotNullParameter(oldItems, "oldTopics");
                Intrinsics.checkNotNullParameter(newItems, "newTopics");
                this.oldItems = oldItems;
                this.newItems = newItems;
            } else {
                Intrinsics.checkNotNullParameter(oldItems, "oldItems");
                Intrinsics.checkNotNullParameter(newItems, "newItems");
                this.oldItems = oldItems;
                this.newItems = newItems;
            }
        } else {
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            Intrinsics.checkNotNullParameter(newItems, "newItems");
            this.oldItems = oldItems;
            this.newItems = newItems;
        }
    }

    // True when both positions hold the same content.
    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Kind 0 ignores title and date changes and compares only the favourite flag and the note
        // count. For example, a renamed topic that still has 3 notes counts as unchanged, so its
        // row is not rebound.
        switch (kind) {
            case 0:
                Topic oldTopic = (Topic) oldItems.get(oldPosition);
                Topic newTopic = (Topic) newItems.get(newPosition);
                return oldTopic.isFavourite() == newTopic.isFavourite() && oldTopic.getNoteIds().size() == newTopic.getNoteIds().size();
            case 1:
                ListItem oldItem = (ListItem) oldItems.get(oldPosition);
                ListItem newItem = (ListItem) newItems.get(newPosition);
                // areEqual is null-safe, so two null titles, or two null dates, compare equal.
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getLastModificationDate(), newItem.getLastModificationDate());
            default:
                // Conflict items fall back to their full equals.
                return Intrinsics.areEqual(oldItems.get(oldPosition), newItems.get(newPosition));
        }
    }

    // True when both positions hold the same item.
    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        switch (kind) {
            case 0:
                // Topics and list rows are matched by equals, so the model's equals decides which
                // old and new positions pair up.
                return Intrinsics.areEqual(oldItems.get(oldPosition), newItems.get(newPosition));
            case 1:
                return Intrinsics.areEqual(oldItems.get(oldPosition), newItems.get(newPosition));
            default:
                // Conflict items match on id alone, so an edited conflict keeps its row and is
                // then checked by equals.
                return ((ConflictItem) oldItems.get(oldPosition)).id == ((ConflictItem) newItems.get(newPosition)).id;
        }
    }

    // Size of the new list.
    @Override
    public final int getNewListSize() {
        // Every branch returns the same size, so kind does not affect the result here or in
        // getOldListSize.
        switch (kind) {
            case 0:
                return newItems.size();
            case 1:
                return newItems.size();
            default:
                return newItems.size();
        }
    }

    // Size of the old list.
    @Override
    public final int getOldListSize() {
        switch (kind) {
            case 0:
                return oldItems.size();
            case 1:
                return oldItems.size();
            default:
                return oldItems.size();
        }
    }
}
