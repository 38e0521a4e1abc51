package grouping;

import com.renreria.notes.core.model.Topic;

import java.util.Comparator;

import text.ranges.m;

/**
 * Orders topics by title. Both arguments must be Topics, or the cast throws.
 */
public final class TopicTitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return id.a_2.i(m.s(((Topic) a).getTitle()), m.s(((Topic) b).getTitle()));
    }
}
