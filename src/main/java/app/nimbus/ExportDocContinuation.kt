/*
 * Exposes an export of notes to a document as a suspend extension on the service. It also provides
 * a block object that stores the same arguments and calls that extension when invoked.
 */
package app.nimbus

import com.renreria.notes.core.model.Note
import app.notes.sync.NoteListener
import services.NimbusService
import java.io.File

internal suspend fun NimbusService.exportDocContinuation(resultHolder: NoteListener<List<File?>>, notes: List<Note>, resultNamer: (String) -> String) {
    // Rather than exporting here, the arguments are wrapped in an ExportNotesToDocCoroutine, which
    // is handed to runOrQueue.
    runOrQueue(ExportNotesToDocCoroutine(this, resultHolder, notes, resultNamer))
}

/**
 * [exportDocContinuation] as a block for [NimbusService.runOrQueue].
 */
class ExportDocContinuation(
    private val service: NimbusService,
    private val resultHolder: NoteListener<List<File?>>,
    private val notes: List<Note>,
    private val resultNamer: (String) -> String
) : suspend () -> Unit {
    override suspend fun invoke() = service.exportDocContinuation(resultHolder, notes, resultNamer)
}
