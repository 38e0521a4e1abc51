package app.nimbus

import com.renreria.notes.core.model.Note
import app.notes.sync.NoteListener
import java.io.File

internal suspend fun NimbusService.exportDocContinuation(resultHolder: NoteListener<List<File>>, notes: List<Note>, resultNamer: (String) -> String) {
    // Hands the export to runOrQueue instead of exporting directly here.
    runOrQueue(ExportNotesToDocCoroutine(this, resultHolder, notes, null, resultNamer))
}
