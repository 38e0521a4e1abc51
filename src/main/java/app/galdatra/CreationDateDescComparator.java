/*
 * Sorts Note objects by creation date, newest first. The arguments are swapped before comparing,
 * which reverses the ascending order.
 */
package app.galdatra;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

@SuppressWarnings("unchecked")
public final class CreationDateDescComparator<T> implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Note)b).getCreationDate(), ((Note)a).getCreationDate());
    }
}
