/*
 * Orders notes by title ascending, lowercasing with Locale.ROOT so letter case and the device
 * locale do not change the order.
 */
package grouping;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

public final class NoteTitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Note) a).getTitle().toLowerCase(Locale.ROOT), ((Note) b).getTitle().toLowerCase(Locale.ROOT));
    }
}
