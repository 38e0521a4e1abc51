/*
 * Selection rule for the notes list: any number of rows may be selected, except the placeholder
 * item, matched by key, and any row at position Integer.MAX_VALUE.
 */
package library;

import androidx.recyclerview.selection.SelectionTracker;

import app.notes.list.ListItem;

public final class NoteSelectionCallback extends SelectionTracker.SelectionPredicate<Long> {

    @Override
    public final boolean canSetStateAtPosition(int position, boolean nextState) {
        return position != Integer.MAX_VALUE;
    }

    @Override
    public final boolean canSetStateForKey(Long key, boolean nextState) {
        return (key.longValue() == ListItem.Placeholder.INSTANCE.getId()) == false;
    }

    @Override
    public final boolean canSelectMultiple() {
        return true;
    }
}
