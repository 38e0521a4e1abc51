package grouping;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import app.document.SortOrder;

/**
 * Orders notes by sortDate: last modification date for SortByModified, creation date otherwise.
 */
public final class NoteKeyComparator<T> implements Comparator {

    public final SortOrder sortOrder;

    public NoteKeyComparator(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object a, Object b) {
        return id.a_2.i(NoteGroups.NoteGroupBuilder.sortDate(sortOrder, (Note) a), NoteGroups.NoteGroupBuilder.sortDate(sortOrder, (Note) b));
    }
}
