package app.nimbus

import app.notes.sync.ExportState
import app.notes.sync.ResultListener
import app.uim.decode.ViewFinder
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.SemanticEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import services.NimbusService
import java.io.FileInputStream

/**
 * Recognizes the named entities in the ink of one page of the note, as a block for
 * [NimbusService.runOrQueue]. A page without a readable ink model is reported as Idle. The
 * listener is told on the main thread, with the entities or with the state the request ended in.
 */
class GaldaTraCoroutine(
    private val note: Note,
    private val pageIndex: Int,
    private val listener: ResultListener<Any>,
    private val service: NimbusService
) : suspend () -> Unit {
    override suspend fun invoke() {
        val inkModel = note.getPage(pageIndex)?.inkModelUri?.takeIf { it.isNotEmpty() }?.let { uri ->
            try {
                FileInputStream(uri).use { ViewFinder.decodeInkModel(it.readBytes()) }
            } catch (e: Exception) {
                Crashes.trackError(e)
                null
            }
        }
        var entities: List<SemanticEntity>? = null
        var state: ExportState? = if (inkModel == null) ExportState.Idle.INSTANCE else null
        if (inkModel != null) {
            service.recognizeSemantics(note, inkModel, pageIndex, object : ResultListener<List<SemanticEntity>> {
                override fun onResult(result: List<SemanticEntity>) {
                    entities = result
                }

                override fun onExportState(error: ExportState) {
                    state = error
                }
            })
        }
        withContext(Dispatchers.Main) {
            val found = entities
            if (found != null) {
                listener.onResult(found)
            } else {
                state?.let { listener.onExportState(it) }
            }
        }
    }
}
