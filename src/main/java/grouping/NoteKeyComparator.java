/*
 * Orders notes ascending by the date sortDate picks for the stored SortOrder: modification date
 * for SortByModified, creation date otherwise. groupNotes uses it when the order is not
 * descending.
 */
package grouping;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.document.SortOrder;

public final class NoteKeyComparator<T> implements Comparator {

    public final SortOrder sortOrder;

    public NoteKeyComparator(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(NoteGroups.NoteGroupBuilder.sortDate(sortOrder, (Note) a), NoteGroups.NoteGroupBuilder.sortDate(sortOrder, (Note) b));
    }
}
