package com.renreria.notes.edit

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import clipboard.ClipboardSelection
import app.obvilor.DefaultPopup
import app.obvilor.PartialEraserPopup
import app.obvilor.ToolsMenuPopup
import app.obvilor.WrapContentPopup
import com.renreria.notes.R
import com.renreria.notes.uicommon.dialog.DialogButtonEvent
import app.ralbetro.DialogEvent
import com.renreria.notes.uicommon.views.BrowsePageView
import app.edit.EditModeViewModel
import imaging.selectImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ink.spline.NoteUtils

class EditModeFragment {

    final class AssignNameEventHandler(private val receiver: EditModeFragment) :
        (String, DialogEvent, String?) -> Unit {

        override fun invoke(key: String, event: DialogEvent, name: String?) {
            if (event is DialogButtonEvent) {
                // A negative click or a null name leaves the note name unchanged.
                if (event == DialogButtonEvent.POSITIVE_CLICK && name != null) {
                    receiver.editModeViewModel.nameAssigned = true
                    receiver.assignNoteName(name, true)
                }
                // Cleared for any button event; other dialog events leave the flag set.
                receiver.editModeViewModel.assignNameDialogShown.value = false
            }
        }
    }

    class DeleteDialogHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            if (event === DialogButtonEvent.POSITIVE_CLICK) {
                val viewModel = receiver.notesViewModel
                val note = receiver.editModeViewModel.note
                if (note != null) {
                    // The copy is deleted in the background while the open note is emptied right away
                    val noteCopy = NoteUtils.copyNote(note)
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteAllPages(noteCopy) }
                    note.pages.clear()
                }
                // Edit mode is left on a positive click even when there is no note.
                receiver.exitEditMode()
            }
        }
    }

    final class MaxNotesEventHandler(private val receiver: EditModeFragment) :
        (String, DialogEvent) -> Unit {

        override fun invoke(key: String, event: DialogEvent) {
            // Any event, including a dismiss, clears the flag.
            receiver.editModeViewModel.maxNotesDialogShown.value = false
        }
    }

    class ResetColorDialogHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            if (event == DialogButtonEvent.POSITIVE_CLICK) {
                // Open popups are dismissed before the palette they show is reset.
                receiver.colorPopupManager.dismissPopups()
                val popupManager = receiver.colorPopupManager
                // Restore the default palette in the popup model and in an open color tools dialog
                val colorModel = popupManager.colorModel
                colorModel.colors = colorModel.defaultColors.toMutableList()
                colorModel.selectedIndex = 0
                colorModel.editedIndex = -1
                val obviLorDialog = popupManager.obviLorDialog
                if (obviLorDialog != null) {
                    val controller = obviLorDialog.controller
                    val toolsModel = controller.model
                    toolsModel.colors = toolsModel.defaultColors.toMutableList()
                    val model = controller.model
                    model.editedIndex = -1
                    model.selectedIndex = 0
                    controller.toolsView.setEditMode(false)
                    controller.updateSelection(false)
                }
                val bottomSheet = popupManager.bottomSheet
                if (bottomSheet != null) {
                    bottomSheet.dismissAllowingStateLoss()
                }
                // The sheet is dropped after dismissAllowingStateLoss() runs, so a later reset does not call it again.
                popupManager.bottomSheet = null
                popupManager.colorModel.colorListener?.onColorChanged(-16777216, 8)
            }
            // Cleared for every button, not only the positive one.
            receiver.editModeViewModel.resetColorDialogShown.value = false
        }
    }

    class DeletePageDialogHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            if (event == DialogButtonEvent.POSITIVE_CLICK) {
                val notesViewModel = receiver.notesViewModel
                // Set before the selection is resolved, so it is set even when nothing is deleted.
                notesViewModel.isDeletingPages = true
                // Selected pages of the page browser, otherwise the current page
                val selectionList =
                    if ((receiver.findCachedViewById(R.id.browsePageView) as BrowsePageView).selectionMode
                        && !(receiver.findCachedViewById(R.id.browsePageView) as BrowsePageView).selectionList
                            .isEmpty()
                    ) {
                        (receiver.findCachedViewById(R.id.browsePageView) as BrowsePageView).selectionList
                    } else {
                        val pageIndex = receiver.editModeViewModel.currentPageIndex.value
                        if (pageIndex != null) {
                            val thumbnailUri =
                                receiver.editModeViewModel.note?.getPage(pageIndex)?.allContentImageThumbnailUri
                            if (thumbnailUri != null) listOf(thumbnailUri) else null
                        } else {
                            null
                        }
                    }
                // Selection mode ends only after the selection list has been taken from the view.
                if ((receiver.findCachedViewById(R.id.browsePageView) as BrowsePageView).selectionMode) {
                    (receiver.findCachedViewById(R.id.browsePageView) as BrowsePageView).endSelectionMode()
                }
                if (selectionList != null) {
                    val note = receiver.editModeViewModel.note
                    // No loading indicator when every page is deleted. A null note never matches,
                    // so the indicator is shown in that case.
                    val deletesAllPages = note?.pages?.size == selectionList.size
                    if (!deletesAllPages) {
                        receiver.showLoadingIndicator("", true)
                    }
                    val editModeViewModel = receiver.editModeViewModel
                    // Deletion runs off the main thread on the Default dispatcher.
                    editModeViewModel.viewModelScope.launch(Dispatchers.Default) {
                        editModeViewModel.deletePages(selectionList)
                    }
                }
            }
        }
    }

    class DeleteImageDialogHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            if (event == DialogButtonEvent.POSITIVE_CLICK) {
                val layout = receiver.selectionControlLayout
                layout.dismissControls()
                layout.selectionManipulator.clearSelection()
                val imageSelection = layout.imageSelection
                if (imageSelection != null) {
                    // The transform is reset before the selected image is removed from the layout.
                    layout.selectionManipulator.resetTransform()
                    imageSelection.remove()
                }
                val selection = receiver.lassoTool.selection
                // The image is removed from the controller and the note state updated only when
                // the lasso selection holds an image.
                if (selection?.selectedImage() != null) {
                    val selectedImageId = receiver.selectionControlLayout.selectedImageId
                    if (selectedImageId != null) {
                        receiver.imageController.removeImage(selectedImageId, true)
                    }
                    receiver.editModeViewModel.imageDeleted = true
                    receiver.updateNoteState(receiver.selectedItems, true)
                }
            }
        }
    }

    class ResizeImageEventHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            val viewModel = receiver.editModeViewModel
            // The pending flag is cleared before the max-images dialog is shown, so the handoff
            // happens at most once per pending import.
            if (viewModel.imageImportPending) {
                viewModel.imageImportPending = false
                receiver.showMaxImagesDialog()
            }
        }
    }

    class MaxImagesEventHandler(private val receiver: EditModeFragment) :
        (String, DialogButtonEvent) -> Unit {

        override fun invoke(key: String, event: DialogButtonEvent) {
            val viewModel = receiver.editModeViewModel
            // Cleared for any button before the pending import resumes.
            viewModel.maxImagesDialogShown = false
            if (viewModel.imageImportPending) {
                viewModel.imageImportPending = false
                // The pending import resumes only once and then continues with false.
                receiver.continueImageImport(false)
            }
        }
    }

    class RalbeTroEventHandler(private val receiver: EditModeFragment) :
        (String, DialogEvent) -> Unit {

        override fun invoke(key: String, event: DialogEvent) {
            // Both teaching-tip handlers forward unchanged to the same fragment method.
            receiver.onRalbeTroEvent(key, event)
        }
    }

    class RalbeTroDialogHandler(private val receiver: EditModeFragment) :
        (String, DialogEvent) -> Unit {

        override fun invoke(key: String, event: DialogEvent) {
            receiver.onRalbeTroEvent(key, event)
        }
    }

    internal object DefaultUnitAction : () -> Unit {
        override fun invoke() {}
    }

    internal object DefaultToolsFactory : () -> PartialEraserPopup {
        override fun invoke() = PartialEraserPopup()
    }
    internal object DefaultModelFactory : () -> DefaultPopup {
        override fun invoke() = DefaultPopup()
    }
    internal object AuxModelFactory : () -> WrapContentPopup {
        override fun invoke() = WrapContentPopup()
    }
    internal object StateFactory : () -> ToolsMenuPopup {
        override fun invoke() = ToolsMenuPopup()
    }

    final class ColorPaletteDismissReference(private val receiver: EditModeViewModel) : () ->
    Unit {

        override fun invoke() {
            receiver.scrollLiveData.postValue(false)
        }
    }
    final class ColorPaletteDismissedHandler(private val receiver: EditModeViewModel) : () ->
    Unit {

        override fun invoke() {
            receiver.scrollLiveData.postValue(false)
        }
    }
    final class ToolsMenuDismissedHandler(private val receiver: EditModeViewModel) : () ->
    Unit {

        override fun invoke() {
            receiver.toolbarLiveData.postValue(EditModeViewModel.ToolbarState.HIDDEN)
        }
    }

    /**
     * Imports the images carried by the intent once the view has been laid out.
     */
    internal class ImageDropLayoutListener(
        private val event: Intent?,
        private val pageUris: List<Uri?>,
        private val receiver: EditModeFragment
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Unregister first so the import runs on the first layout pass only; later layouts
            // would otherwise import the same images again.
            view.removeOnLayoutChangeListener(this)

            // Taken from the constructor list before the local list below hides that name, so the
            // cap counts entries already present plus new ones.
            val pageCount = pageUris.size

            val pageUris = arrayListOf<Uri>()
            val imageData = event?.data
            val imageClipData = event?.clipData
            if (imageClipData != null) {
                val dataSize = imageClipData.itemCount
                for (i in 0 until dataSize) {
                    // Checked before each add. With 8 existing entries, a clip of 2 items is fully
                    // accepted with no dialog, while a clip of 3 adds two and shows the dialog on
                    // the third.
                    if ((pageCount + pageUris.size) >= MAX_PAGES) {
                        receiver.showMaxImagesDialog()
                        break
                    }
                    pageUris.add(imageClipData.getItemAt(i).uri)
                }
            } else if (imageData != null) {
                pageUris.add(imageData)
            }

            val foundPages = arrayListOf<ClipboardSelection>()
            var errors = 0

            for (uri in pageUris) {
                receiver.editModeViewModel.hasTemplateChange = true
                val isLast = uri == pageUris.last()
                val isSingle = pageUris.size == 1
                // Each imported image is placed with a growing offset
                val imageId = receiver.importImage(
                    uri,
                    ++receiver.editModeViewModel.imageImportCount * 50.0F,
                    isLast,
                    isSingle
                )
                // A failed image is counted and skipped, and the remaining images are still
                // imported.
                if (imageId == null) {
                    errors = errors + 1
                    continue
                }
                // A true result stops the import, and the current image is not added to the
                // selection.
                if (receiver.updateNoteState(receiver.selectedItems, true)) break
                foundPages.add(imageId)
            }

            // One dialog reports the total number of failed images after the loop.
            if (errors > 0) receiver.showImportErrorDialog(errors)

            // The last successfully imported image supplies the id passed along with the list.
            if (!foundPages.isEmpty()) selectImage(
                receiver,
                foundPages,
                foundPages.last().imageId,
                2
            )
            val viewModel = receiver.editModeViewModel
            // The flag is set for each image during the loop and cleared only here, after all
            // images are handled.
            viewModel.hasTemplateChange = false
            val undoButton = receiver.undoButtonView
            // Undo and redo are disabled once an import has run.
            if (undoButton != null) undoButton.setEnabled(false)
            val redoButton = receiver.redoButtonView
            if (redoButton != null) redoButton.setEnabled(false)
        }
    }

    companion object {
        /**
         * The limit applies to existing entries plus the newly dropped ones combined.
         */
        private const val MAX_PAGES = 10
    }
}
