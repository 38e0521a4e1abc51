/*
 * Rebuilds a note page's image from its stored ink file, scaled to the screen width, and saves it
 * through repository.saveNoteAsImage. A missing note, page URI or decoded model ends the call
 * without saving.
 */
package notes.viewmodel

import android.app.Application
import com.microsoft.appcenter.crashes.Crashes
import app.uim.decode.ViewFinder
import app.ink.InkDocumentHelper
import app.io.DataHelper
import ink.model2.InkModel
import java.io.FileInputStream
import java.lang.ref.WeakReference

internal suspend fun NoteViewModel2.regenerateImageCoroutine(noteId: Long, pageId: Int) {
    val note = repository.getNoteById(noteId) ?: return

    val inkUri = note.getPage(pageId)?.inkModelUri
    var inkModel: InkModel? = null
    if (inkUri != null) {
        try {
            FileInputStream(inkUri).use { fis ->
                inkModel = ViewFinder.decodeInkModel(fis.readBytes())
            }
        } catch (e: Exception) {
            Crashes.trackError(e)
        }
    }
    if (inkModel == null) {
        return
    }
    val dataHelper = DataHelper(WeakReference(getApplication<Application>().applicationContext))
    // Width becomes the screen width and height keeps the ink's aspect ratio: with 1080 screen
    // pixels and a 540 by 300 bounding box, the factor is 2, giving 1080 by 600.
    val scaleFactor = dataHelper.getWidthPixels().toFloat() / InkDocumentHelper.getBoundingWidth(inkModel!!)
    val width = (InkDocumentHelper.getBoundingWidth(inkModel!!) * scaleFactor).toInt()
    val height = (InkDocumentHelper.getBoundingHeight(inkModel!!) * scaleFactor).toInt()

    // Regenerate image from InkModel
    repository.saveNoteAsImage(note, inkModel!!, pageId, width, height)
}
