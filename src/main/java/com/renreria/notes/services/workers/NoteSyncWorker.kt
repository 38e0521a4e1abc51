package com.renreria.notes.services.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.documents.Action
import app.documents.Document
import app.documents.Operation
import app.notes.sync.NoteSyncHelper
import services.NimbusService
import app.nimbus.NimbusSessionManager
import notes.repository.NotesRepository
import app.repository.DocumentRepository
import api.NimbusBaseClient
import document.exchange.DeleteDocumentContinuation
import app.sync.worker.NoteSyncCloudIdRemover
import app.sync.worker.NoteSyncListener

class NoteSyncWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    /**
     * The document repository.
     */
    private val syncRepository = DocumentRepository(NimbusSessionManager.getInstance(appContext).createSyncRepository())

    /**
     * The Nimbus service. Lazy loaded.
     */
    private val serviceLazy = lazy { NimbusService.getInstance(appContext) }

    /**
     * The notes repository.
     */
    private val noteStore = NotesRepository(appContext)

    /**
     * Ids of the documents that are in conflict during the synchronization.
     */
    @JvmField
    val conflictIds = arrayListOf<String>()

    /**
     * Modified dates of the documents that are in conflict during the synchronization.
     */
    @JvmField
    val conflictDates = arrayListOf<String>()

    /**
     * @return The Nimbus service.
     */
    private fun getSyncService(): NimbusService {
        // The service is created on first access and reused for the rest of this worker.
        return serviceLazy.value
    }

    override suspend fun doWork(): Result {

        // Marked notes are removed from the store before the notes are read, so a deleted note is
        // never collected for synchronization.
        deleteMarkedNotes()

        val nimbusNotes = noteStore.getAllNotes().toMutableList()

        // Get notes that should be synchronized
        val syncDocuments = NoteSyncHelper.collectNotes(nimbusNotes, false) { note ->
            getSyncService().syncNote(note)
        }

        // Synchronize the list of notes
        val operationResults = syncRepository.documentExchangeClient.synchronize(syncDocuments)

        val result = when (operationResults) {
            is app.result.Result.Success -> handleNimbusResult(operationResults.value)
            is app.result.Result.LibraryError -> Result.failure(
                Data.Builder()
                    .putString("key_nimbus_server_error", operationResults.exception.toString())
                    .build()
            )
            is app.result.Result.UnknownHostError -> Result.failure(
                Data.Builder()
                    .putString("key_network_error", operationResults.exception.toString())
                    .build()
            )
            is app.result.Result.ExceptionError -> Result.failure(
                Data.Builder()
                    .putString("key_general_error", operationResults.exception.toString())
                    .build()
            )
        }

        // Update the list of NoteSyncModel objects
        val syncModelDao = getSyncService().getSyncManager().getNoteSyncRepository().database
        // This runs for every outcome, failures included, so the sent-for-sync flag is cleared
        // even when synchronization failed. A null list leaves everything unchanged.
        syncModelDao.getAllSyncModels()?.forEach {
            if (it.isSentForSync) {
                it.isSentForSync = false
                getSyncService().getSyncManager().getNoteSyncRepository().updateSyncModel(it)
            }
        }

        // The result is returned only after the flags are reset; returning it inside the when
        // would skip the reset.
        return result
    }

    /**
     * Deletes the notes marked for deletion, also from the cloud when they have a cloud id.
     */
    private suspend fun deleteMarkedNotes() {
        noteStore.noteDao.listPendingNotes().forEach { localNote ->
            if (localNote.cloudId?.isNotEmpty() == true) {
                // The cloud copy is deleted only when the note has a non-empty cloud id. The local
                // note is deleted either way.
                NimbusBaseClient.submitRequest(DeleteDocumentContinuation(syncRepository.documentExchangeClient, localNote.cloudId!!))
            }
            noteStore.deleteNote(localNote)
        }
    }

    /**
     * Handler for a synchronization result, based on the operation.
     */
    private suspend fun handleNimbusResult(result: List<Pair<Action, Document>>): Result {

        for (actionDocument in result) {

            val action = actionDocument.first
            val document = actionDocument.second

            // Only Start and Stop actions are handled; any other action is skipped.
            if (action is Action.Start) {
                val operation = action.operation
                when (operation) {
                    is Operation.Move -> {
                        // A move deletes the local note; a missing note is ignored.
                        val noteToDelete = noteStore.findNoteById(document.documentId)
                        noteToDelete?.let { note ->
                            noteStore.deleteNote(note)
                        }
                    }
                    is Operation.Delete -> {
                        getSyncService().applyLocalChanges(document, null)
                    }
                    is Operation.Add -> {
                        getSyncService().applyLocalChanges(document, null)
                    }
                    is Operation.Rename -> {
                        // A rename counts as a conflict. Ids and dates are added in pairs, so the
                        // same index refers to the same document in both lists. The server's pass
                        // and the device's pass both report a document changed on both sides: it
                        // is kept once, with the server's date, which comes first.
                        if (!conflictIds.contains(document.documentId)) {
                            conflictIds.add(document.documentId)
                            conflictDates.add(document.modified)
                        }
                    }
                }
            } else if (action is Action.Stop) {
                handleCloudSyncOperation(action.operation, document)
            }
        }

        // With conflicts, cloud ids are removed first, then both lists go out as arrays of equal
        // length.
        if (conflictIds.size > 0) {
            getSyncService().getSyncManager().checkConflictsForIncompleteResponse { NoteSyncCloudIdRemover(this).invoke(it) }
            return Result.success(
                Data.Builder()
                    .putAll(
                        mapOf(
                            "key_conflicts" to conflictIds.toList().toTypedArray(),
                            "key_conflict_dates" to conflictDates.toList().toTypedArray()
                        )
                    )
                    .build()
            )
        }
        // With no conflicts, success carries no output data.
        return Result.success()
    }

    /**
     * Handler for a synchronization result, based on the operation.
     */
    private suspend fun handleCloudSyncOperation(operation: Operation, document: Document) {
        // Only finished adds and deletes have follow-up work; other operations do nothing.
        when (operation) {
            is Operation.Add -> {
                noteStore.findNoteById(document.documentId)?.let { addedNote ->
                    getSyncService().syncNote(addedNote)
                }
            }
            is Operation.Delete -> {
                noteStore.findNoteById(document.documentId)?.let { addedNote ->
                    getSyncService().syncNote(addedNote, NoteSyncListener(this@NoteSyncWorker), item = document)
                }
            }
            else -> Unit
        }
    }
}
