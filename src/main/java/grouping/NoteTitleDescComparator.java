package grouping;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import text.ranges.m;

/**
 * Same as NoteTitleComparator with a and b swapped.
 */
public final class NoteTitleDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return id.a_2.i(m.s(((Note) b).getTitle()), m.s(((Note) a).getTitle()));
    }
}
