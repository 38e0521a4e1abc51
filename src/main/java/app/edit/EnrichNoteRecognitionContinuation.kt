package app.edit

import services.NimbusService
import app.nimbus.SyncedEnrichNoteLambda
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePages

/**
 * Hands the note off for enrichment; the service runs it now or queues it.
 */
internal suspend fun EnrichNoteRecognitionContinuation(viewModel: EditModeViewModel, note: Note, pages: NotePages) {
	val nimbusService = NimbusService.getInstance(viewModel.app)
	// The lambda is a compiled suspend block (SuspendLambda), so it runs as one.
	@Suppress("UNCHECKED_CAST")
	nimbusService.runOrQueue(SyncedEnrichNoteLambda(note, pages, nimbusService, true, null) as suspend () -> Unit)
}
