package app.notes.sync

import app.documents.Document
import app.notes.NoteIds.ALTERNATE_ID
import app.notes.NoteIds.DEFAULT_ID
import com.renreria.notes.core.model.Note

class NoteSyncHelper {

    companion object {

        /**
         * Input order is kept. Notes with a non-empty cloudId are always returned and skip
         * beforeAdd. Default or alternate notes without one are dropped unless withDeleted is set.
         */
        suspend fun collectNotes(notes: List<Note>, withDeleted: Boolean, beforeAdd: (suspend (Note) -> Unit)?): List<Document> = notes.mapNotNull { note ->
                //in case the note was already pushed before, collect it right away
                if (note.cloudId?.isNotEmpty() == true) {
                    return@mapNotNull Document(
                            note.cloudId.orEmpty(),
                            note.isModified.toString(),
                            note.cloudVersion,
                            0)
                }
                // don't collect the default/alternate note if it wasn't pushed before, unless withDeleted is set
                else if (!withDeleted && (DEFAULT_ID == note.id || ALTERNATE_ID == note.id)) {
                    // Don't consider this note
                    return@mapNotNull null
                }

                // Runs only for notes not yet pushed, before their Document is built.
                beforeAdd?.invoke(note)

                return@mapNotNull Document(
                        note.cloudId.orEmpty(),
                        note.isModified.toString(),
                        note.cloudVersion,
                        0)
            }
    }
}
