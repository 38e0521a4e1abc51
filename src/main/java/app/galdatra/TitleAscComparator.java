/*
 * Sorts Note objects alphabetically by title, ignoring case. Both titles are lower-cased with
 * Locale.ROOT, so the order doesn't depend on the device locale.
 */
package app.galdatra;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import java.util.Locale;

@SuppressWarnings("unchecked")
public final class TitleAscComparator<T> implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Note)a).getTitle().toLowerCase(Locale.ROOT), ((Note)b).getTitle().toLowerCase(Locale.ROOT));
    }
}
