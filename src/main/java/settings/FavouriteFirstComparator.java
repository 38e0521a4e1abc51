/*
 * Orders topics favourites first: negating isFavourite makes a favourite compare as false, which
 * sorts before true, and two topics of equal favour compare as zero.
 */
package settings;

import com.renreria.notes.core.model.Topic;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class FavouriteFirstComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T other) {
        Topic topic = (Topic) t;
        return ComparisonsKt.compareValues(Boolean.valueOf(!topic.isFavourite()), Boolean.valueOf(!((Topic) other).isFavourite()));
    }
}
