/*
 * Two-key comparator for topics: the primary result decides unless it is zero, and only then are
 * the titles compared with the second comparator, so two favourites fall back to title order.
 */
package settings;

import com.renreria.notes.core.model.Topic;

import java.util.Comparator;

public final class TitleTieBreakComparator<T> implements Comparator<T> {
    public final Comparator primaryComparator;
    public final Comparator<String> secondaryComparator;

    public TitleTieBreakComparator(FavouriteFirstComparator comparator, Comparator<String> titleComparator) {
        this.primaryComparator = comparator;
        this.secondaryComparator = titleComparator;
    }

    @Override
    public final int compare(T t, T other) {
        int compare = this.primaryComparator.compare(t, other);
        return compare == 0 ? this.secondaryComparator.compare(((Topic) t).getTitle(), ((Topic) other).getTitle()) : compare;
    }
}
