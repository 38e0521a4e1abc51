/*
 * Renders a note into an image through the owning loader's renderer, sized from the ink model's
 * bounds.
 */
package app.image

import app.ink.InkDocumentHelper
import com.renreria.notes.core.model.Note
import ink.model2.InkModel

class ImageLoadCoroutine(private val owner: ImageModelLoader, private val note: Note, private val pageSize: InkModel, private val scale: Float) {

    suspend fun execute() {
        // Bounds times scale are truncated by toInt, e.g. 401.3 × 2.5 = 1003.25 becomes 1003.
        owner.renderer.saveNoteAsImage(note, pageSize, 0,
            (InkDocumentHelper.getBoundingWidth(pageSize) * scale).toInt(),
            (InkDocumentHelper.getBoundingHeight(pageSize) * scale).toInt()
        )
    }
}
