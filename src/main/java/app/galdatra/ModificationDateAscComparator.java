/*
 * Sorts Note objects by last modification date, least recently changed first, using compareValues,
 * which puts null dates first.
 */
package app.galdatra;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

@SuppressWarnings("unchecked")
public final class ModificationDateAscComparator<T> implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Note)a).getLastModificationDate(), ((Note)b).getLastModificationDate());
    }
}
