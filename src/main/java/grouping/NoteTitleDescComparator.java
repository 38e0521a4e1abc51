/*
 * Orders notes by title descending by swapping the arguments, lowercasing both with Locale.ROOT so
 * that letter case is ignored.
 */
package grouping;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

public final class NoteTitleDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Note) b).getTitle().toLowerCase(Locale.ROOT), ((Note) a).getTitle().toLowerCase(Locale.ROOT));
    }
}
