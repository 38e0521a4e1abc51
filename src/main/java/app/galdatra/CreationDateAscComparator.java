package app.galdatra;

import com.renreria.notes.core.model.Note;

import java.util.Comparator;

import app.settings.CommonUtils;

/**
 * Orders notes by creation date, ascending. Elements that are not Note throw ClassCastException.
 */
@SuppressWarnings("unchecked")
public final class CreationDateAscComparator<T> implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        return CommonUtils.compareNullable(((Note)a).getCreationDate(), ((Note)b).getCreationDate());
    }
}
