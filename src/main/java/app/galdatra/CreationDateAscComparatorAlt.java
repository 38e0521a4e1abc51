/*
 * Sorts Note objects by creation date, oldest first, through Kotlin's compareValues, which puts a
 * null date before any non-null date.
 */
package app.galdatra;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

@SuppressWarnings("unchecked")
public final class CreationDateAscComparatorAlt<T> implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Note)a).getCreationDate(), ((Note)b).getCreationDate());
    }
}
