package app.nimbus

import app.errors.MessageException
import app.ink.spline.NoteUtils
import app.notes.sync.ExportState
import app.notes.sync.NoteListener
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.core.model.Note
import services.NimbusService
import java.io.File

/**
 * Exports the notes as Word files. Each note is first brought to the cloud, then the ink-to-text
 * service turns its document link into a DOC file named by resultNamer. As with the other server
 * exports, a conflict reports the note, and a single failed note cancels the whole export.
 */
class ExportNotesToDocCoroutine(
    private val service: NimbusService,
    private val resultHolder: NoteListener<List<File?>>,
    private val notes: List<Note>,
    private val resultNamer: (String) -> String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val output = ArrayList<File?>()
        try {
            var conflictNote: Note? = null
            for (next in notes) {
                val note = NoteUtils.copyNote(next)
                service.requestFileExportByUrl(note, output, { listOf(service.fetchRecognizedTitle(note, resultNamer)) }, { conflictNote = note })
            }
            val conflict = conflictNote
            if (conflict != null) {
                resultHolder.onNote(conflict)
                return
            }
            if (output.contains(null)) {
                resultHolder.onExportState(ExportState.Cancelled.INSTANCE)
                return
            }
            resultHolder.onResult(output)
        } catch (e: MessageException) {
            Crashes.trackError(e)
            resultHolder.onExportState(ExportState.Cancelled.INSTANCE)
        }
    }
}
