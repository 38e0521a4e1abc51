package grouping;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import text.ranges.m;

/**
 * Orders notes by title. Both arguments must be Notes, or the cast throws.
 */
public final class NoteTitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return id.a_2.i(m.s(((Note) a).getTitle()), m.s(((Note) b).getTitle()));
    }
}
