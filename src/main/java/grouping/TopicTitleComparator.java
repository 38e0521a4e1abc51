/*
 * Orders topics by title ascending, lowercasing with Locale.ROOT so letter case and the device
 * locale do not change the order.
 */
package grouping;

import com.renreria.notes.core.model.Topic;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

public final class TopicTitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Topic) a).getTitle().toLowerCase(Locale.ROOT), ((Topic) b).getTitle().toLowerCase(Locale.ROOT));
    }
}
