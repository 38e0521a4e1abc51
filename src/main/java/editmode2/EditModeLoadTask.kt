/*
 * Runs when edit mode finishes with a note and decides whether to save, delete or keep it. A note
 * with content and some change is saved, with or without a loading message. An empty note is
 * deleted and removed from its topics. An unchanged note only gets optional background
 * recognition. Every path ends by syncing the note and clearing the modified flag.
 */
package editmode2

import androidx.lifecycle.viewModelScope
import com.renreria.notes.R
import com.renreria.notes.edit.EditModeFragment
import com.renreria.notes.uicommon.views.RenreriaPageController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import notes.viewmodel.ReturnUnitProvider
import notes.viewmodel.UnitProvider

class NotePageViewController internal constructor(
	private val editModeFragment: EditModeFragment, private val title: String?,
	private val showLoading: Boolean
) : () -> Unit {

	override operator fun invoke() {
		val activity = editModeFragment.activity
		// Lasso selection is cleared only while an activity exists and is not being recreated for
		// a configuration change.
		if (activity != null && !activity.isChangingConfigurations) {
			editModeFragment.clearLassoSelection()
		}
		val vm = editModeFragment.editModeViewModel

		val noteEmpty = editModeFragment.isNoteEmpty()

		// Only a non-empty note with some change gets saved
		val shouldSaveNote = if (!noteEmpty && !vm.hasUnsavedChanges()) {
			// This branch covers a non-empty note with no unsaved changes. The title check is
			// case-sensitive: passing "A" when the note's title is "a" still triggers a save.
			vm.hasBackgroundChange || vm.hasUnsavedImages || vm.hasTemplateChange || (!title.isNullOrEmpty() && !vm.note?.title.equals(
				title, false
			)) || editModeFragment.undoButtonView?.isEnabled ?: false
		} else !noteEmpty

		if (shouldSaveNote) {
			// Mutable holders, starting as empty strings, are shared by reference with the page
			// update block and the save callbacks below.
			val noteTitle = Ref.ObjectRef<String>().apply { element = "" }
			val summary = Ref.ObjectRef<String>().apply { element = "" }
			val controller = editModeFragment.findCachedViewById(R.id.editPageController) as RenreriaPageController
			val position = controller.position

			vm.updatePageImages(
				position,
				editModeFragment.currentImage,
				editModeFragment.selectedItems,
				block = PathChangeAction(noteTitle, summary)
			)

			if (showLoading) {
				val loadingMsg = editModeFragment.resources.getString(R.string.loading_saves_text)
				editModeFragment.updateProgressView(loadingMsg, true)
					.post(InkPathUpdateTask(editModeFragment, title, noteTitle, summary))
			} else {
				vm.saveNote(null, LoadNoteLambda(editModeFragment, noteTitle, summary))
			}
			EditModeFragment.applyTemplateToNote(editModeFragment)
			editModeFragment.syncViewModel.isLoading.value = true
		} else if (editModeFragment.isNoteEmpty()) {
			val notesViewModel = editModeFragment.notesViewModel
			notesViewModel.deletedNotesQueue.value = null
			vm.clearPendingChanges()

			val note = vm.note

			if (note != null) {
				notesViewModel.deleteNote(
					note, editModeFragment.authenticationViewModel.isLoggedIn(), ReturnUnitProvider.INSTANCE as () -> Unit
				)
				editModeFragment.topicsViewModel.removeNotesFromTopic(
					listOf(note.id), UnitProvider.INSTANCE as () -> Unit
				)
			}
			editModeFragment.syncViewModel.isLoading.value = true
			vm.postSaveEvent(true)
		} else {
			if (vm.isModified) {
				val note = vm.note
				if (note != null) {
					val notePages = vm.pendingNotePages
					if (notePages != null) {
						// Recognition runs in the view model's scope and is not awaited before
						// postSaveEvent below.
						vm.viewModelScope.launch {
							vm.enrichNoteRecognition(note, notePages)
						}
					}
				}
			}
			vm.postSaveEvent(false)
		}
		// Runs after all three paths, so the modified flag is always reset.
		vm.syncNote()
		vm.isModified = false
	}
}
