/*
 * Rebuilds one page's ink-only bitmap by delegating to the view model.
 */
package app.edit

import ink.model2.InkModel

internal suspend fun LoadInkModelContinuation(viewModel: EditModeViewModel, pageIndex: Int, pageModel: InkModel) {
	viewModel.loadInkOnlyBitmap(pageIndex, pageModel)
}
