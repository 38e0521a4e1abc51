/*
 * Renders a page to an image sized to the device width, saves it through the note repository, then
 * calls the optional callback on the main thread.
 */
package app.edit

import app.ink.InkDocumentHelper
import app.io.DataHelper
import com.renreria.notes.core.model.Note
import ink.model2.InkModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SavePageImageRenderContinuation(pageIndex: Int, pageModel: InkModel, note: Note, callback: EditModeViewModel.Callback?,viewModel: EditModeViewModel) {
	viewModel.markRendering()
	val dh = DataHelper(WeakReference(viewModel.app.applicationContext))
	// The scale maps the ink bounds to the screen width, so 1080 pixels over a page 540 wide gives
	// 2, and a page 800 high saves at 1080 by 1600.
	val bitmapScale = dh.getWidthPixels() / InkDocumentHelper.getBoundingWidth(pageModel)
	val destinationWidth = (InkDocumentHelper.getBoundingWidth(pageModel) * bitmapScale).toInt()
	val destinationHeight = (InkDocumentHelper.getBoundingHeight(pageModel) * bitmapScale).toInt()
	viewModel.noteRepository.saveNoteAsImage(note, pageModel, pageIndex, destinationWidth, destinationHeight)
	callback?.let { cb ->
		withContext(Dispatchers.Main) {
			cb.onComplete()
		}
	}
}
