package app.galdatra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.document.MutableEvent
import app.document.NoteSyncRepository
import app.export.ExportData
import app.ink.DimensionUtils
import app.ink.spline.NoteUtils
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePage
import com.renreria.notes.core.model.NoteSyncModel
import com.renreria.notes.core.model.PageState
import conflicts.ConflictsCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PreferencesStore
import prefs.RalbeTro

/**
 * Observers of navigation see the zoom reset of navigate before the navigation event arrives.
 */
class ReadModeViewModel(private val appPreferences: PreferencesStore) : ViewModel() {
    
    private var noteLayout: ConflictsCoordinator? = null
    var semanticTabState: ExportData? = null
    
    private val mutableActions: MutableEvent<RalbeTro> = MutableEvent<RalbeTro>()
    val actions: LiveData<RalbeTro> = mutableActions

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableEditing = MutableLiveData<Boolean>()
    val editing: LiveData<Boolean> = mutableEditing

    private val mutableRenaming = MutableLiveData<Boolean>()
    val renaming: LiveData<Boolean> = mutableRenaming

    private val mutableNavigation: MutableEvent<NavigationTarget> = MutableEvent()
    val navigation: LiveData<NavigationTarget> = mutableNavigation

    private val mutableZoom: MutableLiveData<Float> = MutableLiveData<Float>(1.0f)
    val zoom: LiveData<Float> = mutableZoom

    /**
     * Stays -1 until openNote stores the id of an opened note.
     */
    private val mutableNoteId: MutableLiveData<Long> = MutableLiveData<Long>(-1L)

    private val mutablePageIndex: MutableLiveData<Int> = MutableLiveData<Int>(0)
    val pageIndex: LiveData<Int> = mutablePageIndex

    private val mutableNote: MutableLiveData<Note> = MutableLiveData<Note>()
    val note: LiveData<Note> = mutableNote

    private val mutableNotes: MutableLiveData<List<Note>> = MutableLiveData<List<Note>>()
    val notes: LiveData<List<Note>> = mutableNotes

    private val mutableProgress: MutableLiveData<Float> = MutableLiveData<Float>()
    val progress: LiveData<Float> = mutableProgress

    private val mutableSearchOpen: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val searchOpen: LiveData<Boolean> = mutableSearchOpen
    
    private var syncPending: Boolean = false
    var pageSize: Pair<Int, Int>? = null
    private val pendingRequests: MutableList<Any> = mutableListOf<Any>()

    var pendingDelete: Boolean? = null

    // Sync Note related State
    var syncListener: NoteSyncRepository? = null
    private var hasUnsavedChanges: Boolean = false
    private val dirtyPages = HashSet<NotePage>()
    private var hasPendingRename = false

    enum class NavigationTarget {
        NEXT_NOTE,
        PREVIOUS_NOTE,
        NEXT_SEMANTIC_TAB,
        PREVIOUS_SEMANTIC_TAB,
    }

    enum class ReadModeAction {
        ZOOM_IN,
        ZOOM_OUT,
        RESET_ZOOM,
        DELETE_NOTE,
        PREVIOUS_NOTE,
        NEXT_NOTE,
        RENAME,
        PREVIOUS_SEMANTIC_TAB,
        NEXT_SEMANTIC_TAB
    }

    /** Hands the pending changes of the current note to [syncListener] */
    fun addNoteForSync() {
        val note = note.value
        // Deleted notes are never handed to sync. Returning early also keeps the pending flags and
        // dirty pages as they are.
        if (note == null || note.isDeleted) {
            return
        }
        if (syncListener == null) {
            return
        }

        if (hasUnsavedChanges || dirtyPages.isNotEmpty() || hasPendingRename) {
            // The sync model is built here, before the flags and dirty pages are cleared below, so
            // it carries this batch of changes. Only the upsert itself runs on the IO dispatcher.
            createSyncProperties()?.let { noteSyncData ->
                viewModelScope.launch(Dispatchers.IO) {
                    syncListener?.upsertSyncModel(noteSyncData)
                    // The saved note id is recorded only after the upsert call returns, on the IO
                    // thread.
                    this@ReadModeViewModel.note.value?.let { DimensionUtils.lastSavedNoteId = it.id }
                }
            }
            // Cleared right after launching, so edits made from now on start a new batch instead
            // of waiting for the upsert.
            dirtyPages.clear()
            hasUnsavedChanges = false
            hasPendingRename = false
        }
    }
    
    fun navigate(target: NavigationTarget, resetZoom: Boolean) {
        if (resetZoom) {
            setZoom(1.0f)
        }

        mutableNavigation.value = target
    }

    fun openNote(note: Note) {
        mutableNote.value = note
        mutableNoteId.value = note.id
        // A newly opened note counts as not yet saved. The flags are reset so edits of the
        // previous note are not synced under this one.
        DimensionUtils.lastSavedNoteId = -1L
        dirtyPages.clear()
        hasUnsavedChanges = false
        hasPendingRename = false
    }

    /** Creates the [NoteSyncModel] of the current note, or `null` if no note is open */
    private fun createSyncProperties(): NoteSyncModel? {
        // pageStateMap is keyed by pageId, and every dirty page gets the note's width and height
        // and no preview.
        return note.value?.let { note: Note ->
            NoteSyncModel(
                noteId = note.id,
                cloudId = note.cloudId,
                cloudVersion = note.cloudVersion,
                name = note.title,
                renamed = hasPendingRename,
                pageTemplates = NoteUtils.getPageTemplateMap(note),
                hasUnsavedChanges = hasUnsavedChanges,
                allPages = note.allPageIds,
                // only the pages changed since the last sync
                pageStateMap = dirtyPages.associateByTo(HashMap<String, PageState>(), { it.pageId }) { page: NotePage ->
                    PageState(
                        stateId = page.pageId,
                        width = note.width,
                        height = note.height,
                        preview = null
                    )
                }
            )
        }
    }

    fun setZoom(scale: Float) {
        // Only an exact repeat of the current value is skipped. The comparison uses the requested
        // scale before coerceIn is applied.
        if (mutableZoom.value == scale) {
            return
        }
        
        mutableZoom.value = scale.coerceIn(0.5f, 4f)
    }
    
}
