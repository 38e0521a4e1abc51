package app.edit

import app.nimbus.NimbusService
import app.nimbus.SyncedEnrichNoteLambda
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePages

/**
 * Hands the note off for enrichment; the service runs it now or queues it.
 */
internal suspend fun EnrichNoteRecognitionContinuation(viewModel: EditModeViewModel, note: Note, pages: NotePages) {
	val nimbusService = NimbusService.getInstance(viewModel.app)
	nimbusService.runOrQueue(SyncedEnrichNoteLambda(note, pages, nimbusService, true))
}
