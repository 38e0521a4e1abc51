/*
 * Orders notes descending by passing them to compareValues in swapped order, using the date
 * sortDate picks for the stored SortOrder; groupNotes uses it for descending orders.
 */
package grouping;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.document.SortOrder;

public final class NoteKeyReversedComparator<T> implements Comparator {

    public final SortOrder sortOrder;

    public NoteKeyReversedComparator(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(NoteGroups.NoteGroupBuilder.sortDate(sortOrder, (Note) b), NoteGroups.NoteGroupBuilder.sortDate(sortOrder, (Note) a));
    }
}
