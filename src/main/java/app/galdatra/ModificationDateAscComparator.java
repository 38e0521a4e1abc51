package app.galdatra;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import app.settings.CommonUtils;

/**
 * Orders notes by last modification date, ascending. Elements that are not Note throw
 * ClassCastException.
 */
@SuppressWarnings("unchecked")
public final class ModificationDateAscComparator<T> implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        return CommonUtils.compareNullable(((Note)a).getLastModificationDate(), ((Note)b).getLastModificationDate());
    }
}
