/*
 * Brings one note up to date with the cloud before export and reports the outcome. It re-reads the
 * stored note and marks it dirty. A note without a cloud id is then created remotely. Otherwise
 * its pending sync action is looked up in the local document source and pushed or pulled. Every
 * branch ends by calling syncCloudMetadata on the note that was passed in.
 */
package app.nimbus

import com.renreria.notes.core.model.Note
import app.documents.Action
import ink.noteListOf
import app.result.Result
import services.NimbusService.SyncResult
import app.notes.sync.NoteSyncHelper

internal suspend fun NimbusService.syncNoteBeforeExport(note: Note): SyncResult {
    val dirtyNote = note
    var syncResult: SyncResult = SyncResult.UNDEFINED
    // A note that is no longer stored locally has nothing to sync
    val currentNote = noteRepository.findById(note.id) ?: return syncResult

    // Metadata for the stored copy is synced only when markDirty returns true.
    if (markDirty(currentNote, System.currentTimeMillis())) {
        syncCloudMetadata(currentNote)
    }

    val cloudId = currentNote.cloudId
    if (cloudId.isNullOrEmpty()) {
        // Never uploaded yet: create it remotely
        syncResult = createRemoteNote(currentNote)
        syncCloudMetadata(dirtyNote)
    } else {
        val cloudOperations = noteListOf(currentNote)
        val syncDocuments = NoteSyncHelper.findDocuments(cloudOperations, true, null)
        val fetchResult = documentRepository.localSource.fetch(syncDocuments)
        if (fetchResult is Result.Success) {
            val matching = fetchResult.value.filter {
                it.second.documentId == currentNote.cloudId
            }
            // With no pending action for this cloud id, nothing needs syncing, so the result is
            // SUCCESS.
            if (matching.isEmpty()) {
                syncResult = SyncResult.SUCCESS
                syncCloudMetadata(dirtyNote)
            } else {
                // Only the first match is used: Start pushes the local note, and Stop pulls the
                // remote document.
                val (action, document) = matching.first()
                syncResult = when (action) {
                    is Action.Start -> pushNote(action.operation, currentNote, document)
                    is Action.Stop -> pullNote(action.operation, document)
                }
                syncCloudMetadata(dirtyNote)
            }
        } else {
            // On a failed fetch the result stays UNDEFINED.
            syncCloudMetadata(dirtyNote)
        }
    }

    return syncResult
}
