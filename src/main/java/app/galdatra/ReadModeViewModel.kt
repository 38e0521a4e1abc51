/*
 * Holds read-mode screen state as pairs of mutable and read-only LiveData, plus one-shot events
 * for actions and navigation. It tracks unsaved edits of the open note through hasUnsavedChanges,
 * dirtyPages and hasPendingRename. openNote clears those edits. addNoteForSync turns them into a
 * NoteSyncModel, hands it to syncListener on an IO coroutine and clears them. setZoom keeps the
 * zoom between 0.5 and 4.
 */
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

class ReadModeViewModel(@JvmField val appPreferences: PreferencesStore) : ViewModel() {
    
    @JvmField
    var noteLayout: ConflictsCoordinator? = null
    @JvmField
    var semanticTabState: ExportData? = null
    
    @JvmField
    val mutableActions: MutableEvent<RalbeTro> = MutableEvent<RalbeTro>()
    val actions: LiveData<RalbeTro> = mutableActions

    @JvmField
    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    @JvmField
    val mutableEditing = MutableLiveData<Boolean>()
    val editing: LiveData<Boolean> = mutableEditing

    @JvmField
    val mutableRenaming = MutableLiveData<Boolean>()
    val renaming: LiveData<Boolean> = mutableRenaming

    private val mutableNavigation: MutableEvent<NavigationTarget> = MutableEvent()
    val navigation: LiveData<NavigationTarget> = mutableNavigation

    @JvmField
    val mutableZoom: MutableLiveData<Float> = MutableLiveData<Float>(1.0f)
    val zoom: LiveData<Float> = mutableZoom

    private val mutableNoteId: MutableLiveData<Long> = MutableLiveData<Long>(-1L)

    @JvmField
    val mutablePageIndex: MutableLiveData<Int> = MutableLiveData<Int>(0)
    @JvmField
    val pageIndex: LiveData<Int> = mutablePageIndex

    @JvmField
    val mutableNote: MutableLiveData<Note> = MutableLiveData<Note>()
    @JvmField
    val note: LiveData<Note> = mutableNote

    @JvmField
    val mutableNotes: MutableLiveData<List<Note>> = MutableLiveData<List<Note>>()
    @JvmField
    val notes: LiveData<List<Note>> = mutableNotes

    @JvmField
    val mutableProgress: MutableLiveData<Float> = MutableLiveData<Float>()
    val progress: LiveData<Float> = mutableProgress

    @JvmField
    val mutableSearchOpen: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val searchOpen: LiveData<Boolean> = mutableSearchOpen
    
    @JvmField
    var syncPending: Boolean = false
    @JvmField
    var pageSize: Pair<Int, Int>? = null
    @JvmField
    val pendingRequests: ArrayList<RalbeTro> = ArrayList<RalbeTro>()

    @JvmField
    var pendingDelete: Boolean? = null

    // Sync Note related State
    var syncListener: NoteSyncRepository? = null
    @JvmField
    var hasUnsavedChanges: Boolean = false
    /**
     * Pages edited since the last sync; each becomes one PageState in the sync model.
     */
    @JvmField
    val dirtyPages = HashSet<NotePage>()
    @JvmField
    var hasPendingRename = false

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
        // A missing or deleted note is not synced, and its tracked changes are kept.
        if (note == null || note.isDeleted) {
            return
        }
        if (syncListener == null) {
            return
        }

        // Nothing is sent unless at least one kind of change is pending.
        if (hasUnsavedChanges || dirtyPages.isNotEmpty() || hasPendingRename) {
            // The model is built synchronously before the flags below are cleared, so clearing
            // them does not change what is sent.
            createSyncProperties()?.let { noteSyncData ->
                viewModelScope.launch(Dispatchers.IO) {
                    syncListener?.upsertSyncModel(noteSyncData)
                    // Records whichever note is open when the upsert returns.
                    this@ReadModeViewModel.note.value?.let { DimensionUtils.lastSavedNoteId = it.id }
                }
            }
            // Cleared right after launching, without waiting for the upsert to finish.
            dirtyPages.clear()
            hasUnsavedChanges = false
            hasPendingRename = false
        }
    }
    
    fun navigate(target: NavigationTarget, resetZoom: Boolean) {
        if (resetZoom) {
            // Zoom goes back to 1.0 before the navigation event fires.
            setZoom(1.0f)
        }

        mutableNavigation.value = target
    }

    fun openNote(note: Note) {
        mutableNote.value = note
        mutableNoteId.value = note.id
        // Reset to -1 until addNoteForSync saves this note.
        DimensionUtils.lastSavedNoteId = -1L
        dirtyPages.clear()
        hasUnsavedChanges = false
        hasPendingRename = false
    }

    /** Creates the [NoteSyncModel] of the current note, or `null` if no note is open */
    private fun createSyncProperties(): NoteSyncModel? {
        // Returns null only when no note is open. pageStates is keyed by pageId, so two dirty
        // pages sharing an id leave one entry. Every PageState takes the note's width and height.
        return note.value?.let { note: Note ->
            NoteSyncModel(
                noteId = note.id,
                cloudId = note.cloudId,
                cloudVersion = note.cloudVersion,
                title = note.title,
                isNoteRename = hasPendingRename,
                templatePageIds = NoteUtils.getPageTemplateMap(note) as Map<String, String>,
                hasPageOrderChanges = hasUnsavedChanges,
                pageOrder = note.getAllPageIds(),
                // only the pages changed since the last sync
                pageStates = dirtyPages.associateByTo(HashMap<String, PageState>(), { it.pageId }) { page: NotePage ->
                    PageState(
                        pageId = page.pageId,
                        width = note.width,
                        height = note.height,
                        afterState = null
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
        
        // For example, 5f stores 4f and 0.2f stores 0.5f. If the zoom is already 4f, setZoom(5f)
        // passes the check and stores 4f again.
        mutableZoom.value = scale.coerceIn(0.5f, 4f)
    }
    
}
