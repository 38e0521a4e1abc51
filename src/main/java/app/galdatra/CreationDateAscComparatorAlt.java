package app.galdatra;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import app.settings.CommonUtils;

/**
 * Gives the same ordering as CreationDateAscComparator, ascending by creation date. Elements that
 * are not Note throw ClassCastException.
 */
@SuppressWarnings("unchecked")
public final class CreationDateAscComparatorAlt<T> implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        return CommonUtils.compareNullable(((Note)a).getCreationDate(), ((Note)b).getCreationDate());
    }
}
