package app.notes.model;

import com.renreria.notes.core.model.SemanticEntity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a collection of semantic entities associated with a specific note.
 *
 * <p>[noteId] is the identifier of the note that these entities belong to.
 * [entities] is the list of [SemanticEntity] objects of the note.
 * [selectedEntity] is the currently selected entity, or null if none is selected.
 */
public final class NoteGaldaTraData {


    public final long noteId;

    public final List<SemanticEntity> entities;

    public final SemanticEntity selectedEntity;


    /**
     * entities must be non-null or this throws; selected may be null, meaning no selection.
     */
    public NoteGaldaTraData(long noteId, List<SemanticEntity> entities, SemanticEntity selected) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        this.noteId = noteId;
        this.entities = entities;
        this.selectedEntity = selected;
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteGaldaTraData)) {
            return false;
        }
        NoteGaldaTraData noteGaldaTraData = (NoteGaldaTraData) obj;
        if (this.noteId != noteGaldaTraData.noteId) {
            return false;
        }
        // List equality is order-sensitive, so the same entities in another order make the objects
        // unequal.
        if (!Intrinsics.areEqual(this.entities, noteGaldaTraData.entities)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedEntity, noteGaldaTraData.selectedEntity)) {
            return false;
        }
        return true;
    }

    /**
     * For example, noteId 5, empty entities (hash 1) and no selection give (5*31+1)*31+0 = 4836. A
     * null selection counts as 0.
     */
    public final int hashCode() {
        int result = (Long.hashCode(this.noteId) * 31) + this.entities.hashCode();
        SemanticEntity  selected = this.selectedEntity;
        return (result * 31) + (selected == null ? 0 : selected.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NoteGaldaTraData(noteId=");
        sb.append(this.noteId);
        sb.append(", entities=");
        sb.append(this.entities);
        sb.append(", selectedEntity=");
        sb.append(this.selectedEntity);
        sb.append(')');
        return sb.toString();
    }
}
