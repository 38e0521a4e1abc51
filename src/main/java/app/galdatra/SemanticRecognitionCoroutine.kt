/*
 * Starts semantic recognition for a note. When the view model's service reports internet, a
 * GaldaTraCoroutine is run or queued with a RecognitionCallback; otherwise the callback gets
 * Pending at once, which it reports as NETWORK_ERROR.
 */
package app.galdatra

import services.NimbusService
import app.nimbus.GaldaTraCoroutine
import app.notes.sync.ExportState
import com.renreria.notes.core.model.Note

suspend fun runSemanticRecognition(viewModel: GaldaTraViewModel, note: Note, mode: Int) {
    val nimbusService = viewModel.workManager
    val resultListener = RecognitionCallback(viewModel, note)
    if (nimbusService.hasInternet()) {
        nimbusService.runOrQueue(GaldaTraCoroutine(note, mode, resultListener, nimbusService))
    } else {
        resultListener.onExportState(ExportState.Pending.INSTANCE)
    }
}
