package app.notes

import com.renreria.notes.core.model.Note

/**
 * Ids a note holds before it is stored: 0 before the first insert, ID_NULL when there is none.
 * Such notes have no row to sync yet.
 */
object NoteIds {
    const val DEFAULT_ID = 0L
    const val ALTERNATE_ID = Note.ID_NULL
}
