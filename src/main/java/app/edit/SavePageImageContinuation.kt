/*
 * Finishes a page-image save by rendering and storing the page on the IO dispatcher, then
 * decrementing the view model's pending-save count and freeing the page from the busy set. It then
 * refreshes the ink bitmap of the first queued page id and clears both the queue and the
 * added-page set.
 */
package app.edit

import app.uim.decode.ViewFinder
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.core.model.Note
import ink.model2.InkModel
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SavePageImageContinuation(pageIndex: Int, pageModel: InkModel, note: Note, callback: EditModeViewModel.Callback?, viewModel: EditModeViewModel) {
	withContext(Dispatchers.IO) {
		SavePageImageRenderContinuation(pageIndex, pageModel, note, callback, viewModel)
	}

	viewModel.pendingSaveCount--
	if (viewModel.busyPageIndexes.contains(pageIndex)) {
		viewModel.busyPageIndexes.remove(pageIndex)
	}

	// Only one queued id is handled per save, and any other ids in the set are discarded by the
	// clear below.
	if (viewModel.pageImageIdsA.size > 0) {
		val idToSave = viewModel.pageImageIdsA.iterator().next()
		var modelToLoad: InkModel? = null
		// Use the model in memory when the pending page is the current one; otherwise read it from its file
		if (viewModel.pageIndexState.value == idToSave && !viewModel.addedPageIndexes.contains(
				idToSave
			)
		) {
			modelToLoad = viewModel.inkModelState.value
		} else {
			// Pages that are not current, or were just added, are decoded from their stored ink
			// file, and a missing URI leaves nothing to load.
			val uri = note.getPage(idToSave)?.inkModelUri

			if (uri != null) {
				try {
					FileInputStream(uri).use {
						modelToLoad = ViewFinder.decodeInkModel(it.readBytes())
					}
				} catch (e: Exception) {
					Crashes.trackError(e)
					modelToLoad = null
				}
			}
		}

		modelToLoad?.let { model ->
			withContext(Dispatchers.Main) {
				viewModel.loadInkOnlyBitmap(idToSave, model)
			}
		}
		viewModel.pageImageIdsA.clear()
	}

	viewModel.addedPageIndexes.clear()
}
