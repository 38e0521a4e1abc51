/*
 * On the main dispatcher, sets the view model's drawStateCode to modelId, and writes only when the
 * current value is null or different.
 */
package app.canvas

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpatialModelUpdateJob(private val viewModel: CanvasViewModel, private val modelId: Int) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            val state = viewModel.drawStateCode.value
            if (state == null || state != modelId) {
                viewModel.drawStateCode.value = modelId
            }
        }
    }
}
