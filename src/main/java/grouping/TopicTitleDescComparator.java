package grouping;

import com.renreria.notes.core.model.Topic;

import java.util.Comparator;

import text.ranges.m;

/**
 * Same as TopicTitleComparator with a and b swapped.
 */
public final class TopicTitleDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return id.a_2.i(m.s(((Topic) b).getTitle()), m.s(((Topic) a).getTitle()));
    }
}
