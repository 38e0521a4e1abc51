/*
 * Orders topics ascending by the date sortDate picks for the stored SortOrder: modification date
 * for SortByModified, creation date otherwise. groupTopics uses it when the order is not
 * descending.
 */
package grouping;

import com.renreria.notes.core.model.Topic;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.document.SortOrder;

public final class TopicKeyComparator<T> implements Comparator {

    public final SortOrder sortOrder;

    public TopicKeyComparator(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(TopicGroups.TopicGroupBuilder.sortDate(sortOrder, (Topic) a), TopicGroups.TopicGroupBuilder.sortDate(sortOrder, (Topic) b));
    }
}
