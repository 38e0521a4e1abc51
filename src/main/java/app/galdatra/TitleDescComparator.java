/*
 * Sorts Note titles in reverse alphabetical order, ignoring case. The arguments are swapped and
 * lower-cased with Locale.ROOT, so "beta" comes before "Alpha".
 */
package app.galdatra;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import java.util.Locale;

@SuppressWarnings("unchecked")
public final class TitleDescComparator<T> implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Note)b).getTitle().toLowerCase(Locale.ROOT), ((Note)a).getTitle().toLowerCase(Locale.ROOT));

    }
}
