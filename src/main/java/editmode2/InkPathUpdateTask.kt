/*
 * Updates a note after its ink model path changes. When a note is loaded, it clears the
 * local-change flag, hands the key and both path holders to the view model through an
 * EditModeUpdater, reloads topics, then starts recognition enrichment.
 */
package editmode2

import androidx.lifecycle.viewModelScope
import com.renreria.notes.edit.EditModeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class InkPathUpdateTask(
    val fragment: EditModeFragment,
    val key: String?,
    val prevInkPath: Ref.ObjectRef<String>,
    val newInkPath: Ref.ObjectRef<String>
) : Runnable {
    override fun run() {
        fragment.editModeViewModel.note?.let { note ->
            fragment.localChangesInInkModel = false
            fragment.editModeViewModel.updateInkModelPath(key, EditModeUpdater(fragment, prevInkPath, newInkPath))
            fragment.topicsViewModel.loadTopics()

            val viewModel = fragment.editModeViewModel
            viewModel.notePages?.let {
                // Enrichment is launched in viewModelScope, so run returns at once; it is skipped
                // when notePages is null.
                viewModel.viewModelScope.launch {
                    viewModel.enrichNoteRecognition(note, it)
                }
            }
        }
    }
}
