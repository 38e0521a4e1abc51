/*
 * Sorts Note objects by creation date, oldest first. Both arguments are cast to Note, so any other
 * element type throws ClassCastException.
 */
package app.galdatra;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

@SuppressWarnings("unchecked")
public final class CreationDateAscComparator<T> implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Note)a).getCreationDate(), ((Note)b).getCreationDate());
    }
}
