/*
 * Reacts to the visible page changing in the edit screen by taking one of three paths. It restores
 * strokes kept as unsaved in preferences when the note and page match, or loads the page's ink
 * model from its file and shows it. On the first change after a note opens, it also reapplies the
 * canvas's cached scale, translation and selection once the rendering view is laid out, and counts
 * strokes over all pages to limit page creation. The handler is a function of the page index, so
 * it fits any (Int) -> Unit callback. Every path ends by syncing the page controller position and
 * resetting text zoom on a real page change.
 */
package editmode2

import androidx.core.view.doOnLayout
import app.uim.decode.ViewFinder
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.canvas.base.PathRenderingView
import com.renreria.canvas.base.lasso.ui.SelectionControlLayout
import com.renreria.notes.R
import com.renreria.notes.edit.EditModeFragment
import com.renreria.notes.uicommon.views.RenreriaPageController
import com.renreria.notes.uicommon.views.ZoomController
import kotlinx.coroutines.runBlocking
import ink.model2.InkModel
import app.edit.EditModeViewModel
import io.strokes.WillStrokeLoader
import java.io.FileInputStream

class CurrentPageChangeHandler(
    val fragment: EditModeFragment,
    val viewModel: EditModeViewModel
) : (Int) -> Unit {
    override fun invoke(currentPage: Int) {
        val unsavedSketchInkIds = fragment.unsavedInkPrefsLazy.value
        // The -1 defaults make the match fail when nothing is stored, unless the note id or page
        // is itself -1; a null note also fails, since null never equals a Long.
        val shortcutNoteId = unsavedSketchInkIds.getLong("note", -1)
        if (fragment.editModeViewModel.note?.id == shortcutNoteId && currentPage == unsavedSketchInkIds.getInt("pageNR", -1)) {
            // Restore the strokes that were stored as unsaved for this page
            val preferences = fragment.unsavedInkPrefsLazy.value
            viewModel.note?.let { note ->
                val inkModel = WillStrokeLoader.loadWillStrokes(preferences, note.getPage(currentPage)?.inkModelUri)
                // When the loader gives null, nothing below runs, so the stored keys stay and the
                // same restore is tried again the next time this page is shown.
                if (inkModel != null) {
                    viewModel.restoreInkModel(inkModel)
                    // The restored model is saved to the repository first, and only then are the
                    // three keys removed, so each stored set is restored once.
                    viewModel.repository.saveInkModel(note, inkModel, currentPage, null)
                    preferences.edit().apply {
                        remove("willStrokes")
                        remove("note")
                        remove("pageNR")
                        apply()
                    }
                    note.id?.let { noteId ->
                        val workManager = viewModel.workManager
                        // Unique work named by the note id is cancelled after the strokes have
                        // been saved here.
                        workManager.cancelUniqueWork(noteId.toString())
                    }
                }
            }
        } else {
            val editModeViewModel = fragment.editModeViewModel
            // isNoteOpen is true only for the first page change after a note opens; the else
            // branch clears it, so later changes come here.
            if (!editModeViewModel.isNoteOpen) {
                val note = editModeViewModel.note
                if (note != null && note.pages.isNotEmpty()) {
                    // A page still loading is not read now; it is queued in pendingPages and
                    // pageLoadEvent is posted for observers.
                    if (editModeViewModel.loadingPages.contains(currentPage)) {
                        editModeViewModel.pendingPages.add(currentPage)
                        editModeViewModel.pageLoadEvent.postValue(Unit)
                    } else {
                        val inkModel = loadInkModel(note.getPage(currentPage)?.inkModelUri)
                        if (inkModel != null) {
                            // runBlocking waits for showPage on the calling thread, so the page is
                            // shown before the position and zoom updates at the end of invoke.
                            runBlocking {
                                editModeViewModel.showPage(currentPage, inkModel)
                            }
                        }
                    }
                }
            } else {
                editModeViewModel.isNoteOpen = false
                // The page the note opens on is read and shown as later pages are below, before
                // its strokes are counted from the canvas.
                loadInkModel(editModeViewModel.note?.getPage(currentPage)?.inkModelUri)?.let {
                    runBlocking { editModeViewModel.showPage(currentPage, it) }
                }
                // The canvas state below needs a measured view, so it runs at the next layout, or
                // at once if the view is already laid out.
                fragment.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView).doOnLayout {
                    fragment.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView).run {
                        val scale = fragment.canvasViewModel.cachedScale
                        val translate = fragment.canvasViewModel.bounds
                        scale?.let {
                            currentScale = it
                        }
                        translate?.let {
                            translateView(it.left, it.top)
                        }
                        val rotationAngle = fragment.canvasViewModel.cachedSelectionFlag
                        val center = fragment.canvasViewModel.pendingSize
                        // The selection mode is updated only when both cachedSelectionFlag and
                        // pendingSize are set.
                        if (rotationAngle != null) {
                            center?.let {
                                updateSelectionMode(it, rotationAngle)
                            }
                        }
                        // Each cached value is cleared after use, so a later layout or note open
                        // does not apply it again.
                        fragment.canvasViewModel.bounds = null
                        fragment.canvasViewModel.cachedScale = null
                        fragment.canvasViewModel.cachedSelectionFlag = null
                        fragment.canvasViewModel.pendingSize = null
                    }
                    var pathsLoaded = false
                    val loadedCopiedSelection =
                        fragment.selectionViewModel.primaryCache?.selectedStrokes()
                    // The primary cache wins: its strokes are shifted into view by the offset from
                    // offsetToFit and copied onto the canvas, and the secondary cache is then
                    // skipped.
                    if (loadedCopiedSelection != null && loadedCopiedSelection.isNotEmpty()) {
                        pathsLoaded = true
                        val loadedCopiedSelectionOffset = fragment.requireView().findViewById<SelectionControlLayout>(R.id.selectionControl).offsetToFit(
                            loadedCopiedSelection.values.toList(),
                            fragment.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView).currentViewRect
                        )
                        fragment.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView).translateView(
                            loadedCopiedSelectionOffset.first.toFloat(),
                            loadedCopiedSelectionOffset.second.toFloat()
                        )

                        fragment.canvasViewModel.copySelection(loadedCopiedSelection.values.toHashSet())
                    }
                    if (loadedCopiedSelection == null || loadedCopiedSelection.isEmpty()) {
                        val loadedRestoredSelection = fragment.selectionViewModel.secondaryCache?.selectedStrokes()
                        // An empty but non-null secondary selection is still shown, yet it leaves
                        // pathsLoaded false.
                        if (loadedRestoredSelection != null) {
                            val loadedRestoredSelectionOffset = fragment.requireView().findViewById<SelectionControlLayout>(R.id.selectionControl).offsetToFit(
                                loadedRestoredSelection.values.toList(),
                                fragment.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView).currentViewRect
                            )
                            fragment.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView).translateView(
                                loadedRestoredSelectionOffset.first.toFloat(),
                                loadedRestoredSelectionOffset.second.toFloat()
                            )
                            val pasteSelectionLayer = fragment.selectionViewModel.secondaryCache
                            val transformation = pasteSelectionLayer?.pendingStrokes
                            // pendingStrokes is read and cleared before showing, so that
                            // transformation is applied once.
                            pasteSelectionLayer?.pendingStrokes = null
                            fragment.showRestoredSelection(loadedRestoredSelection, transformation)
                            pathsLoaded = loadedRestoredSelection.isNotEmpty()
                        }
                    }

                    // Take the stored selection once, from the selection layer first, then from the paste layer
                    val selection = fragment.selectionViewModel.primaryCache?.let { layer ->
                        layer.pendingImage.also { layer.pendingImage = null }
                    } ?: fragment.selectionViewModel.secondaryCache?.let { layer ->
                        layer.pendingImage.also { layer.pendingImage = null }
                    }
                    // With no pending image in either cache the transformation controls are
                    // hidden; otherwise the image is restored.
                    if (selection == null) {
                        fragment.canvasViewModel.stopShowingTransformationControls()
                    } else {
                        fragment.canvasViewModel.restoreImage(selection, true)
                    }
                    // The command queue is active only if a selection holding strokes was restored
                    // above.
                    fragment.canvasViewModel.setCommandQueueActive(pathsLoaded)
                    fragment.requireView().findViewById<PathRenderingView>(R.id.pathRenderingView).firstBitmapDrawingListener?.onBitmapDrawn()
                }

                // Count the strokes of all pages once and limit page creation when the note gets too large
                val currentInkModel = fragment.currentInkModel
                // A total of 0 is taken as not yet counted, so every page file is read here; a
                // note with no strokes at all is read again on each open, since its total stays 0.
                if (editModeViewModel.totalStrokesCount == 0) {
                    editModeViewModel.note?.let { note ->
                        for (page in note.pages) {
                            val inkModel = loadInkModel(page.inkModelUri)
                            if (inkModel != null) {
                                val size = inkModel.layers.strokes.size
                                editModeViewModel.totalStrokesCount += size
                                if (size > 0) {
                                    // Root ids are recorded only for pages holding at least one
                                    // stroke.
                                    inkModel.mainLayer.root?.id?.let {
                                        editModeViewModel.rootNodeIds.add(it)
                                    }
                                }
                            }
                        }
                    }
                }
                // Subtracting this page's strokes from the total gives the other pages' count; for
                // example, a total of 500 with 120 on this page gives 380, so the sum checked
                // below is 500 again.
                editModeViewModel.otherPagesStrokesCount = editModeViewModel.totalStrokesCount - currentInkModel.layers.strokes.size
                // Passing the lower limit lets the page controller hold exactly one page more than
                // its current size, and maxPagesExtended keeps this from happening twice.
                if (currentInkModel.layers.strokes.size + editModeViewModel.otherPagesStrokesCount > 246415360 && !fragment.maxPagesExtended) {
                    fragment.requireView().findViewById<RenreriaPageController>(R.id.editPageController)
                        .maxPages = fragment.requireView().findViewById<RenreriaPageController>(R.id.editPageController).size + 1
                    fragment.maxPagesExtended = true
                }
                // Page creation stays enabled only while the stroke total is below the second,
                // higher limit.
                fragment.requireView().findViewById<RenreriaPageController>(R.id.editPageController)
                    .noteCreationEnabled = currentInkModel.layers.strokes.size + editModeViewModel.otherPagesStrokesCount < 262144000
            }
        }
        // The position is written only when it differs, and nothing happens if the fragment has no
        // view.
        if (currentPage != fragment.view?.findViewById<RenreriaPageController>(R.id.editPageController)?.position) {
            fragment.view?.findViewById<RenreriaPageController>(R.id.editPageController)?.position = currentPage
        }
        // Text zoom goes back to 1.0 only on a real page change; oldCurrentItem then records this
        // page for the next call.
        if (fragment.oldCurrentItem != currentPage) {
            fragment.requireView().findViewById<ZoomController>(R.id.editZoomController).setTextZoomStateValue(1.0f)
        }
        fragment.oldCurrentItem = currentPage
    }

    companion object {
        /**
         * Reads the whole file into memory and decodes it. A null path gives null, and any read or
         * decode failure is reported with Crashes.trackError and also gives null, so callers skip
         * the page.
         */
        private fun loadInkModel(path: String?): InkModel? {
            if (path == null) return null
            return try {
                FileInputStream(path).use { ViewFinder.readInkModel(it.readBytes()) }
            } catch (e: Exception) {
                Crashes.trackError(e)
                null
            }
        }
    }
}
