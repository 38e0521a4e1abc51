package com.renreria.notes.services

import android.content.Context
import api.NimbusBaseClient
import app.cloud.ConflictDownloadListener
import app.cloud.DownloadProgressListener
import app.document.NoteSyncRepository
import app.document.RenreriaDocumentConverter
import app.documents.Document
import app.documents.DocumentInfo
import app.ink.InkDocumentHelper
import app.nimbus.SyncingNotes
import app.nimbus.DocumentDecodeListener
import app.nimbus.NimbusSessionManager
import app.nimbus.PageConflictHandler
import app.repository.DocumentRepository
import app.result.Result
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.document.RenreriaDocumentCodec
import com.renreria.notes.core.model.BlockState
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NoteSyncModel
import com.renreria.notes.core.model.PageState
import com.renreria.notes.core.model.PartialNoteCloudAndModified
import document.exchange.AddDocumentContinuation
import document.model.BlockState2
import notes.repository.NotesRepository
import java.io.File
import java.util.Collections

/**
 * Moves whole notes between the device and the cloud storage: uploads a note as a document,
 * downloads a document into a note, and settles conflicts that the server left open.
 */
class CloudSyncManager(private val context: Context) {

    companion object {
        @Volatile
        private var instance: CloudSyncManager? = null

        /**
         * Ids of the notes, and cloud ids of their documents, with an upload under way.
         */
        val syncingNoteIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())
        val syncingCloudIds: MutableSet<String?> = Collections.synchronizedSet(HashSet())

        fun getInstance(context: Context): CloudSyncManager =
            instance ?: synchronized(this) {
                instance ?: CloudSyncManager(context.applicationContext).also { instance = it }
            }

        /**
         * True when the note must not be replaced by a download: with whileSyncing set, while its
         * own upload is still running.
         */
        @JvmStatic
        fun isNoteSynced(note: Note, whileSyncing: Boolean): Boolean =
            whileSyncing && syncingNoteIds.contains(note.id)

        /**
         * Puts the page state of the entry into the model, in place of any state the page had.
         */
        @JvmStatic
        fun applyPageState(model: NoteSyncModel, entry: Map.Entry<String, PageState>) {
            model.pageStates = HashMap(model.pageStates).apply { put(entry.key, entry.value) }
        }
    }

    @JvmField
    val notesRepository = NotesRepository(context)

    private val documentRepository = DocumentRepository(NimbusSessionManager.getInstance(context).createSyncRepository())

    fun getNoteSyncRepository(): NoteSyncRepository = NoteSyncRepository.getInstance(context)

    /**
     * Uploads the note over its cloud document, or adds a new document when it has none yet.
     * forceExport overwrites the server copy even when it is newer. A server copy newer than the
     * note (HTTP 409) is reported as a conflict with the date of item, the document as listed.
     */
    suspend fun uploadNote(note: Note, callback: DownloadProgressListener?, forceExport: Boolean = false, item: Document? = null) {
        val cloudId = note.cloudId
        if (cloudId.isNullOrEmpty()) {
            addDocument(note, callback)
            return
        }
        markSyncing(note.id, cloudId, true)
        try {
            val bytes = InkDocumentHelper.encodeDocument(RenreriaDocumentConverter.createDocumentFromNote(note))
            when (val result = documentRepository.uploadBytes(cloudId, note.cloudVersion, bytes, forceExport)) {
                is Result.Success -> {
                    storeCloudState(note, cloudId, result.value.versionNumber)
                    callback?.onSuccess()
                }
                is Result.LibraryError ->
                    if (result.exception.code() == 409) {
                        callback?.onConflicts(mapOf(cloudId to (item?.modified ?: "")))
                    } else {
                        callback?.onFailure()
                    }
                else -> callback?.onFailure()
            }
        } catch (e: Exception) {
            Crashes.trackError(e)
            callback?.onFailure()
        } finally {
            markSyncing(note.id, cloudId, false)
        }
    }

    /**
     * Adds the note to the cloud as a new document and stores the new cloud id and version; a note
     * that has a cloud document already updates it (callers clear the id to add a new one).
     */
    suspend fun addDocument(note: Note, callback: DownloadProgressListener?) {
        if (!note.cloudId.isNullOrEmpty()) {
            // The stored note holds the version the last upload left; an exported copy may not.
            return uploadNote(notesRepository.getNoteById(note.id) ?: note, callback)
        }
        markSyncing(note.id, null, true)
        var file: File? = null
        try {
            file = InkDocumentHelper.writeToFile(RenreriaDocumentConverter.createDocumentFromNote(note), context)
            when (val result = NimbusBaseClient.submitRequest(AddDocumentContinuation(file, documentRepository.documentExchangeClient))) {
                is Result.Success -> {
                    storeCloudState(note, result.value.documentId, result.value.versionNumber)
                    callback?.onSuccess()
                }
                else -> callback?.onFailure()
            }
        } catch (e: Exception) {
            Crashes.trackError(e)
            callback?.onFailure()
        } finally {
            file?.delete()
            markSyncing(note.id, null, false)
        }
    }

    /**
     * Downloads the document and stores it as a note, telling every listener how it went.
     */
    suspend fun downloadDocument(document: Document, repository: DocumentRepository, context: Context, listeners: Set<ConflictDownloadListener>?) {
        listeners?.forEach { it.onStarted() }
        val opc = repository.requestSession(document.documentId, false)
        if (opc !is Result.Success) {
            listeners?.forEach { it.onDownloadFailed("Failed to download document.") }
            return
        }
        val stream = repository.openStream(opc.value.url)
        if (stream !is Result.Success) {
            listeners?.forEach { it.onDownloadFailed("Failed to download document.") }
            return
        }
        val decodeListener = DocumentDecodeListener(document, this, listeners, context)
        val renreriaDocument = try {
            stream.value.use { RenreriaDocumentCodec().decode(it) }
        } catch (e: Exception) {
            Crashes.trackError(e)
            decodeListener.onDecodeFailure(e)
            return
        }
        decodeListener.onDecodeSuccess(renreriaDocument)
    }

    /**
     * Looks again at the notes whose last page update got no complete answer. Where the server now
     * holds the pages the note sent, the stored page states are brought in line, and the cloud ids
     * of the notes settled this way go to onResolved, so they no longer count as conflicts.
     */
    suspend fun checkConflictsForIncompleteResponse(onResolved: (Set<String>) -> Unit) {
        val cloudIds = HashSet<String>()
        val syncModels = getNoteSyncRepository().database.getAllSyncModels() ?: emptyList<NoteSyncModel>()
        for (syncModel in syncModels) {
            val cloudId = syncModel.cloudId
            if (syncModel.requestSyncModel == null || cloudId.isNullOrEmpty()) {
                continue
            }
            val reference = DocumentInfo { cloudId }
            val pages = documentRepository.updateItem(reference, syncModel.cloudVersion, false)
            if (pages !is Result.Success) {
                continue
            }
            val documents = documentRepository.listDocuments(false)
            val cloudDocument: Result<Document>? = when (documents) {
                is Result.Success -> documents.value.firstOrNull { it.documentId == cloudId }?.let { Result.Success(it) }
                is Result.LibraryError -> Result.LibraryError(documents.exception)
                is Result.UnknownHostError -> Result.UnknownHostError(documents.exception)
                is Result.ExceptionError -> Result.ExceptionError(documents.exception)
            }
            if (cloudDocument != null) {
                PageConflictHandler(this, pages, syncModel, cloudIds).invoke(cloudDocument)
            }
        }
        onResolved(cloudIds)
    }

    /**
     * True when the blocks of the downloaded page are the blocks the note expected after its
     * update: the same ids with the same place, size and transform.
     */
    fun isPageStateMatching(children: List<BlockState2>?, rootId: String, afterState: List<BlockState>?): Boolean {
        val expected = afterState?.filter { it.rootId == rootId } ?: emptyList()
        val actual = children ?: emptyList()
        if (expected.size != actual.size) {
            return false
        }
        return expected.all { state ->
            actual.any {
                it.id == state.id && it.x == state.x && it.y == state.y &&
                    it.width == state.width && it.height == state.height && it.transform == state.transform
            }
        }
    }

    /**
     * Keeps the ids of the notes being uploaded, here and in [SyncingNotes], which the library
     * shows as locked.
     */
    private fun markSyncing(noteId: Long, cloudId: String?, syncing: Boolean) {
        synchronized(SyncingNotes) {
            if (syncing) {
                syncingNoteIds.add(noteId)
                syncingCloudIds.add(cloudId)
                cloudId?.let { SyncingNotes.cloudIds.add(it) }
            } else {
                syncingNoteIds.remove(noteId)
                syncingCloudIds.remove(cloudId)
                cloudId?.let { SyncingNotes.cloudIds.remove(it) }
            }
            SyncingNotes.syncingNotes.postValue(syncingNoteIds.toList())
        }
    }

    private fun storeCloudState(note: Note, cloudId: String, version: Int) {
        note.cloudId = cloudId
        note.cloudVersion = version
        note.isModified = false
        notesRepository.noteDao.updateCloudAndModified(PartialNoteCloudAndModified(note.id, cloudId, version, false))
    }
}
