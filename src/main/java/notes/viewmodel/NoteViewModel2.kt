/*
 * Holds the notes screen state in LiveData objects and event queues, and carries out note
 * operations: importing documents, reordering and removing pages, renaming, updating, deleting and
 * loading notes. Most operations launch on viewModelScope with Dispatchers.IO, several by passing
 * a coroutine object as the launch block. They publish results with postValue, so observers get
 * them on the main thread. A deletion goes through removeNoteLocally, which changes the repository
 * record and clears sync models. The filtered list is then trimmed and refreshNotes reloads
 * everything.
 */
package notes.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.net.Uri
import app.document.MutableEvent
import app.document.NoteSyncRepository
import app.document.RenreriaDocumentConverter
import app.ink.InkDocumentHelper
import app.ink.spline.NoteUtils
import app.uim.decode.ViewFinder
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.document.RenreriaDocumentCodec
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import notes.repository.NotesRepository
import java.util.Collections

class NoteViewModel2(val app: Application) : AndroidViewModel(app) {
    /**
     * Built once per view model from the application and used by every operation here.
     */
    @JvmField
    val repository = NotesRepository(app)

    var searchQuery: String = ""

    @JvmField
    val notesLiveData = MutableLiveData<List<Note>>()
    /**
     * Same object as notesLiveData, so a post to either reaches the same observers.
     */
    @JvmField
    val notesData: MutableLiveData<List<Note>> = notesLiveData
    @JvmField
    var notesList = listOf<Note>()

    @JvmField
    val filteredNotesLiveData = MutableLiveData<List<Note>>()
    /**
     * Read-only view of filteredNotesLiveData for observers; only this class posts to it.
     */
    val filteredNotesData: LiveData<List<Note>> = filteredNotesLiveData

    @JvmField
    val deletedNotesQueue = MutableEvent<Note>()
    /**
     * Alias of deletedNotesQueue, not a copy.
     */
    val deletedNotes: MutableEvent<Note> = deletedNotesQueue

    @JvmField
    val selectedNoteLiveData = MutableLiveData<Note?>()
    val selectedNoteData: LiveData<Note?> = selectedNoteLiveData

    private val noteUpdatedLiveData = MutableLiveData<Note>()
    val noteUpdatedData: LiveData<Note> = noteUpdatedLiveData

    internal val syncingLiveData = MutableLiveData<Boolean>()
    val syncingData: LiveData<Boolean> = syncingLiveData

    private val pageSelectionQueue = MutableEvent<Int>()
    val pageSelectionData: MutableEvent<Int> = pageSelectionQueue

    @JvmField
    val pendingImages = mutableListOf<Note>()

    @JvmField
    var isLoading = false

    var hasChanges = false

    // Set by the editor while it deletes pages of the open note.
    var isDeletingPages = false

    /** Deletes the stored files of every page of the note in the background. */
    fun deleteAllPages(note: Note) {
        // The coroutine object itself is the launch block, so it runs on the IO dispatcher and is
        // cancelled when viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO, block = DeleteAllPagesCoroutine(this, note, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Created on first access through getSyncQueueService and reused after that.
     */
    private val syncQueueService by lazy { NoteSyncRepository.getInstance(app) }

    val getSyncQueueService get() = syncQueueService

    @JvmField
    var selectedNoteIds: MutableList<Long> = arrayListOf()

    /**
     * With movedToTrash the record is kept, flagged as deleted and saved, and only its files are
     * removed. Otherwise the record itself is deleted.
     */
    private fun removeNoteLocally(note: Note, movedToTrash: Boolean) {
        if (movedToTrash) {
            note.apply {
                isDeleted = true
                repository.saveNote(this, false)
                NotesRepository.deleteNoteFiles(this)
            }
        } else {
            repository.deleteNote(note)
        }
        // Runs in both branches, so the note's sync models are removed whether it is trashed or
        // deleted.
        getSyncQueueService.deleteSyncModels(note.id)
    }

    fun importDocument(bytes: ByteArray, path: String?, name: String?): Boolean {
        // If decoding fails, the error goes to Crashes and the method returns false with nothing
        // stored.
        val doc = try {
            ViewFinder.decodeInkModel(bytes)
        } catch (e: Exception) {
            Crashes.trackError(e)
            null
        } ?: return false
        val inkModels = listOf(doc)
        val context = app.applicationContext
        val noteSyncQueueService = getSyncQueueService
        // path becomes the title and name becomes languageCode, each empty when null. Width and
        // height start at 0 until updateNoteSize fills them from the ink model.
        val note = Note(
            title = path ?: "",
            languageCode = name ?: "",
            width = 0f,
            height = 0f
        )
        // The insert must come first so the note has an id before the sync save and the later
        // saves.
        note.id = repository.insertNote(note)
        RenreriaDocumentConverter.updateNoteSize(note, inkModels)
        note.recognizedText = InkDocumentHelper.joinTexts(inkModels)
        RenreriaDocumentConverter.refreshPreview(note, inkModels, context, repository)
        NoteSyncRepository.saveNote(noteSyncQueueService, note, 0)
        repository.saveNote(note, false)

        getSyncQueueService.saveNoteAndNotify(note, true, repository)

        return true
    }

    fun importRenreriaDocument(bytes: ByteArray) {
        // Runs on the caller's thread. A failed decode, including OutOfMemoryError, is reported to
        // Crashes and the method quietly does nothing.
        val doc = try {
            RenreriaDocumentCodec().decode(bytes)
        } catch (e: Exception) {
            Crashes.trackError(e)
            null
        } catch (error: OutOfMemoryError) {
            Crashes.trackError(error)
            null
        }

        if (doc != null) {
            // The imported note gets its own creation and modification dates
            doc.coreProperties?.created = null
            doc.coreProperties?.modified = null
            // The note is built, stored and registered with the sync service by the converter, and
            // then saveNoteAndNotify announces it.
            val note = RenreriaDocumentConverter.createNoteFromDocument(
                doc,
                repository,
                context = app.applicationContext,
                noteSyncQueueService = getSyncQueueService
            )
            getSyncQueueService.saveNoteAndNotify(note, true, repository)
        }
    }

    fun swapPages(list: Note?, fromIndex: Int, toIndex: Int, callback: () -> Unit) {
        // A null note returns without calling callback. Indices outside note.pages make
        // Collections.swap throw.
        val note = list ?: return
        Collections.swap(note.pages, fromIndex, toIndex)
        note.isModified = true
        callback()
    }

    fun removePages(
        note: Note,
        selectedImgUri: List<String>,
        mCurrentPage: Int,
        changedPagesCallback: (changedPages: HashSet<NotePage>) -> Unit
    ) {
        val changedPages = HashSet<NotePage>()
        var isFirstPageModified = false
        var currentPage = mCurrentPage

        // Pages are removed one at a time, so each thumbnail position is looked up after the
        // earlier removals. currentPage is shifted so it stays on the same page, or on the new
        // last page.
        for (uri in selectedImgUri) {
            val pageIndex = note.getPagePositionFromThumbnailUri(uri)

            // With 5 pages and current 4, removing page 4 gives 3. With current 2, removing page 0
            // gives 1. Removing page 3 leaves it at 2.
            if (currentPage == pageIndex && currentPage == note.pages.size - 1)
                currentPage--
            else if (currentPage > pageIndex)
                currentPage--

            NotesRepository.deletePageFiles(pageIndex, note)
            // Captured before removePageAt. The HashSet keeps a page only once.
            note.getPage(pageIndex)?.let(changedPages::add)
            NoteUtils.removePageAt(note, pageIndex)
            isFirstPageModified = isFirstPageModified || pageIndex == 0
        }

        // After page 0 is removed, the new first page's ink model is saved as the first page.
        if (isFirstPageModified) {
            NoteUtils.getFirstPageInkModel(note)?.let { repository.saveFirstPage(note, it) }
        }

        if (changedPages.isNotEmpty()) {
            note.isModified = true
        }

        // The callback runs before the background file deletion, and the adjusted page index is
        // posted last.
        changedPagesCallback(changedPages)
        viewModelScope.launch (Dispatchers.IO, block = DeletePageCoroutine(this, note, null) as suspend CoroutineScope.() -> Unit)
        pageSelectionQueue.post(currentPage)
    }

    fun renameNote(targetNote: Note?, newName: String?, callback: () -> Unit) {
        // A null note or null name returns without changes and without calling callback.
        val note = targetNote ?: return
        val name = newName ?: return

        note.title = name
        note.lastModificationDate = System.currentTimeMillis()
        note.isModified = true

        callback()
    }

    /**
     * withDate defaults to true and withUpdate to false; both go to UpdateNoteCoroutine.
     */
    fun updateNote(note: Note, withDate: Boolean = true, withUpdate: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO, block = UpdateNoteCoroutine(withUpdate, note, this, withDate, null) as suspend CoroutineScope.() -> Unit)
    }

    fun deleteNote(note: Note, movedToTrash: Boolean, onComplete: () -> Unit): Job {
        // Steps run in order on IO. refreshNotes only launches a reload, so onComplete runs on the
        // IO thread and may run before that reload finishes.
        return viewModelScope.launch(Dispatchers.IO) {
            removeNoteLocally(note, movedToTrash)
            noteUpdatedLiveData.postValue(note)
            removeNoteFromList(note)
            refreshNotes()
            onComplete()
        }
    }

    fun getNote(noteId: Long): Note? {
        // Blocks the calling thread until the repository returns the note, or null.
        return runBlocking(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                repository.getNoteById(noteId)
            }
        }
    }

    fun deleteNotes(
        selectedNotes: List<Long>,
        movedToTrash: Boolean,
        onComplete: () -> Unit
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // Files are removed and notes flagged deleted before removeNotesLocally either keeps
            // them in trash or deletes them.
            markForDeletion(selectedNotes)

            removeNotesLocally(selectedNotes, movedToTrash)

            // Reads the current value, which may not yet include posts still pending. A null value
            // posts an empty list.
            val updatedNotesList = filteredNotesData.value?.filter {
                !selectedNotes.contains(it.id)
            }?.toMutableList()

            filteredNotesLiveData.postValue(ArrayList(updatedNotesList ?: mutableListOf()))

            refreshNotes()

            onComplete()
        }
    }

    private fun markForDeletion(selectedNotes: List<Long>) {
        // Notes are loaded by id, so ids with no stored note are skipped.
        repository.getNotesById(selectedNotes).forEach {
            val note = it
            NotesRepository.deleteNoteFiles(note)
            note.isDeleted = true

            repository.updateNote(note)

            repository.getSyncManager().deleteSyncModels(note.id)
        }
    }

    private fun removeNotesLocally(selectedNotes: List<Long>, movedToTrash: Boolean) {
        repository.getNotesById(selectedNotes).forEach {
            val note = it
            removeNoteLocally(note, movedToTrash)
        }
    }

    fun importNote(documentUri: Uri, noteName: String, language: String?) {
        // Launched without a dispatcher, so it uses viewModelScope's default main dispatcher.
        viewModelScope.launch {
            importNoteCoroutine(documentUri, noteName, language)
        }
    }

    fun loadNotesContaining(ids: Set<Long>? = null, text: String) {
        // ids defaults to null and is passed with text to LoadNotesContainingCoroutine.
        viewModelScope.launch(Dispatchers.IO, block = LoadNotesContainingCoroutine(this, ids, text, null) as suspend CoroutineScope.() -> Unit)
    }

    fun setNotesSyncing(cloudIds: HashSet<String>) {
        viewModelScope.launch(Dispatchers.IO, block = SetNotesSyncingCoroutine(cloudIds, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun refreshNotes() {
        viewModelScope.launch(Dispatchers.IO, block = LoadNotesCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun updateNotesList(notes: List<Long>) {
        viewModelScope.launch(Dispatchers.IO, block = LoadNotesByIdsCoroutine(this, notes, null) as suspend CoroutineScope.() -> Unit)
    }

    fun removeNoteFromList(removedNote: Note) {
        // Every entry with the same id is dropped. If the list has no value yet, null is posted.
        val filteredNotes = filteredNotesLiveData.value?.toMutableList()
            ?.apply { removeIf { it.id == removedNote.id } }

        filteredNotesLiveData.postValue(filteredNotes)
    }
}
