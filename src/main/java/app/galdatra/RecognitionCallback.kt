/*
 * Receives the outcome of semantic recognition for one note and pushes it into GaldaTraViewModel's
 * observable state. A result becomes the entity list, a category filter reset and a Loaded state
 * with the distinct categories. Each export state is logged, hides the panel and is mapped to a
 * CategoriesState.Error type.
 */
package app.galdatra

import android.util.Log
import app.notes.sync.ExportState
import app.notes.sync.ResultListener
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.SemanticCategory
import com.renreria.notes.core.model.SemanticEntity

class RecognitionCallback internal constructor(
    private val viewModel: GaldaTraViewModel,
    private val note: Note
) : ResultListener<Any> {

    override fun onResult(result: Any) {
        // The cast is unchecked for element types, so a list holding other objects only fails when
        // category is read below.
        val entities = result as List<SemanticEntity>
        viewModel.entities = entities
        viewModel.filterByCategory(note.id, null)
        // Null categories are skipped and duplicates removed, so categories [A, null, A, B] give
        // [A, B].
        val categories: List<SemanticCategory> = entities.mapNotNull { it.category }.distinct()
        viewModel.mutableRecognitionState.value = CategoriesState.Loaded(categories)
        if (categories.isNotEmpty()) {
            viewModel.mutablePanelState.value = PresentationState.PRESENTED
        } else {
            viewModel.mutablePanelState.value = PresentationState.HIDDEN
            viewModel.mutableLoading.value = true
        }
    }

    override fun onExportState(error: ExportState) {
        Log.e("GaldaTraViewModel", error.toString())
        viewModel.mutablePanelState.value = PresentationState.HIDDEN
        // Each listed ExportState maps to one error type, and Cancelled or any other state falls
        // back to UNKNOWN.
        val error1 = when (error) {
            ExportState.Idle.INSTANCE -> CategoriesState.Error.ErrorType.INVALID_NOTE
            ExportState.Pending.INSTANCE -> CategoriesState.Error.ErrorType.NETWORK_ERROR
            ExportState.Success.INSTANCE -> CategoriesState.Error.ErrorType.UNAUTHORIZED
            is ExportState.Failure -> CategoriesState.Error.ErrorType.SERVER_ERROR
            ExportState.Cancelled.INSTANCE -> CategoriesState.Error.ErrorType.UNKNOWN
            else -> CategoriesState.Error.ErrorType.UNKNOWN
        }
        viewModel.mutableRecognitionState.value = CategoriesState.Error(error1)
    }
}
