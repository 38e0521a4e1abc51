/*
 * Orders topics descending by handing them to compareValues in swapped order, using the date
 * sortDate picks for the stored SortOrder; groupTopics uses it for descending orders.
 */
package grouping;

import com.renreria.notes.core.model.Topic;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.document.SortOrder;

public final class TopicKeyReversedComparator<T> implements Comparator {

    public final SortOrder sortOrder;

    public TopicKeyReversedComparator(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(TopicGroups.TopicGroupBuilder.sortDate(sortOrder, (Topic) b), TopicGroups.TopicGroupBuilder.sortDate(sortOrder, (Topic) a));
    }
}
