/*
 * Drives a semantic-recognition panel for one note at a time. selectNote resets state and works
 * out whether the note's language supports handwriting recognition, and togglePanel cycles the
 * panel and starts recognition for a page. Recognition launches on an IO coroutine at once when
 * the page's decoded ink model has an "hwr" tree. Otherwise it first enqueues recognition work and
 * waits on that work's LiveData. currentRequest holds the running job so it can be cancelled, and
 * workOperation holds forever-observers that removeWorkObservers detaches, which reset and
 * onCleared both call.
 */
package app.galdatra

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.workDataOf
import services.NimbusService
import app.notes.model.NoteGaldaTraData
import app.notes.sync.JobState
import app.notes.sync.NoteListHolder
import app.uim.decode.ViewFinder
import com.google.gson.Gson
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.R
import com.renreria.notes.core.db.RenreriaNotesDatabase
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePages
import com.renreria.notes.core.model.SemanticCategory
import com.renreria.notes.core.model.SemanticEntity
import library.FragmentLiveDataObserver
import ink.model.InkNodeKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.FileInputStream

class GaldaTraViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Pairs the note being recognised with its coroutine, so togglePanel can tell whether the
     * running request belongs to another note and cancel it.
     */
    data class RecognitionRequest(val note: Note, val job: Job)

    private var currentRequest: RecognitionRequest? = null
    var currentNote: Note? = null
    var entities: List<SemanticEntity> = listOf()
    var selectedCategory: SemanticCategory? = null
    /**
     * The work LiveData and the observers attached to it; kept because those observers are added
     * with observeForever and must be detached by hand.
     */
    private var workOperation: NoteListHolder? = null
    val workManager: NimbusService by lazy { NimbusService.getInstance(app) }

    @JvmField
    val mutablePanelState = MutableLiveData(PresentationState.HIDDEN)
    @JvmField
    val panelState: LiveData<PresentationState> = mutablePanelState

    @JvmField
    val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    @JvmField
    val mutableRecognitionState = MutableLiveData<CategoriesState>(CategoriesState.Empty.instance)
    val recognitionState: LiveData<CategoriesState> = mutableRecognitionState

    @JvmField
    val mutableSelection = MutableLiveData<NoteGaldaTraData?>()

    /**
     * Holds the selected panel data or `null` if nothing is selected.
     */
    val selection: LiveData<NoteGaldaTraData?> = mutableSelection

    /** Available for supported language only */
    private val mutableHwrAvailable: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Set by selectNote to whether the note's resolved language name appears in
     * semantic_text_array.
     */
    val hwrAvailable = mutableHwrAvailable

    override fun onCleared() {
        // Cancels any recognition coroutine and detaches work observers so neither outlives the
        // view model.
        currentRequest?.job?.cancel()
        currentRequest = null
        removeWorkObservers()
    }

    private fun removeWorkObservers() {
        workOperation?.let {
            for (observer in it.items) {
                observer?.let { item ->
                    it.liveData.removeObserver(item as Observer<WorkInfo>)
                }
            }
        }
        workOperation = null
    }

    /**
     * Selecting a note with the same id returns early and keeps all state; a different note resets
     * everything first.
     */
    fun selectNote(note: Note) {
        currentNote?.let {
            if (it.id == note.id)
                return
        }
        reset()

        currentNote = note

        val context = getApplication<Application>()
        val languageArray = context.resources.obtainTypedArray(R.array.ink_to_text_recognition_languages)
        val hwrLanguages = context.resources.getStringArray(R.array.semantic_text_array)
        // Fallback when no entry matches note.languageCode, so an unknown code is looked up in
        // hwrLanguages as "English".
        var language = "English"
        for (i in 0 until languageArray.length()) {
            // Each entry is itself a text array whose first item is the language code and whose
            // last item is the language name.
            val code = languageArray.getTextArray(i)
            val languageCode = code.first().toString()
            if (languageCode == note.languageCode) {
                language = languageArray.getTextArray(i).last().toString()
                break
            }
        }
        // A TypedArray must be recycled once read.
        languageArray.recycle()

        mutableHwrAvailable.postValue(hwrLanguages.contains(language))
    }

    /**
     * Toggle semantic recognition UI presentation.
     */
    fun togglePanel(position: Int, note: Note) {
        if (note != currentNote) {
            selectNote(note)
        }
        // HIDDEN starts recognition and becomes REQUESTED. REQUESTED restarts only if the request
        // is for another note. PRESENTED becomes HIDDEN; nothing here sets PRESENTED.
        mutablePanelState.value = when(panelState.value ?: PresentationState.HIDDEN) {
            PresentationState.HIDDEN -> {
                requestRecognition(position, note)
                PresentationState.REQUESTED
            }
            PresentationState.REQUESTED -> {
                if (currentRequest?.note != note) {
                    currentRequest?.job?.cancel()
                    currentRequest = null
                    requestRecognition(position, note)
                }
                // Leaves togglePanel without assigning, so the state stays REQUESTED.
                return
            }
            PresentationState.PRESENTED -> PresentationState.HIDDEN
        }
    }

    private fun requestRecognition(position: Int, note: Note) {
        // With no page at position nothing is started, and the panel still moves to REQUESTED.
        note.getPage(position)?.let { page ->
            val inkModel = page.inkModelUri?.let { uri ->
                try {
                    // Reads the whole file and decodes it; any failure is reported and yields
                    // null, so no recognition starts.
                    FileInputStream(uri).use { ViewFinder.decodeInkModel(it.readBytes()) }
                } catch (e: Exception) {
                    Crashes.trackError(e)
                    null
                }
            }
            val pageId = page.pageId

            if (inkModel != null) {
                // Blocks the caller only while the tree is searched and work is launched or
                // enqueued; recognition itself runs in IO coroutines.
                runBlocking<Unit>(viewModelScope.coroutineContext) {
                    val hwrTree = inkModel.views.find { (it as InkNodeKey).tree.treeName == "hwr" }

                    if (hwrTree != null) {
                        viewModelScope.launch(Dispatchers.IO) {
                            runSemanticRecognition(this@GaldaTraViewModel, note, position)
                        }.also {
                            currentRequest = RecognitionRequest(note, it)
                        }
                    }
                    else {
                        // no handwriting tree yet: let the recognition work create it first
                        val pages = NotePages(note.id, setOf(pageId))
                        // Work input limited to this single page, with the page set serialised as
                        // JSON.
                        val data = workDataOf(
                            "input_data_note_id_key" to note.id,
                            "input_data_note_page_list_key" to Gson().toJson(pages),
                            "input_data_note_locale_key" to note.languageCode,
                            "input_data_save_data_key" to true
                        )
                        val workListHolder = workManager.enqueueRecognitionWork(data, false)
                        // Running starts semantic recognition; Finished or Queued hides the panel
                        // with an INVALID_HWR_TREE error; any other state keeps waiting.
                        val observer = FragmentLiveDataObserver(29) { state ->
                            val running = state == JobState.Running.INSTANCE
                            if (running) {
                                viewModelScope.launch(Dispatchers.IO) {
                                    runSemanticRecognition(
                                        this@GaldaTraViewModel,
                                        note,
                                        position
                                    )
                                }.also {
                                    currentRequest = RecognitionRequest(note, it)
                                    RenreriaNotesDatabase.initialized = true
                                }

                                // Detaching after the first decisive state makes the callback act
                                // once.
                                removeWorkObservers()
                            }
                            else if (state == JobState.Finished.INSTANCE || state == JobState.Queued.INSTANCE) {
                                mutablePanelState.postValue(PresentationState.HIDDEN)
                                mutableRecognitionState.postValue(CategoriesState.Error(CategoriesState.Error.ErrorType.INVALID_HWR_TREE))
                                removeWorkObservers()
                            }
                        }
                        // Also recorded in items and workOperation so removeWorkObservers can find
                        // it.
                        workListHolder.liveData.observeForever(observer)
                        workListHolder.items.add(observer)
                        workOperation = workListHolder
                    }
                }
            }
        }

    }

    /**
     * Reset hidden state. Cancel all current work. Clear selection data.
     */
    fun reset() {
        // Posts an empty selection for the current note id, or -1 when no note is set.
        mutableSelection.postValue(NoteGaldaTraData(currentNote?.id ?: -1, listOf(), null))
        currentRequest?.job?.cancel()
        currentRequest = null
        removeWorkObservers()
        // These use setValue, so reset must be called on the main thread.
        mutablePanelState.value = PresentationState.HIDDEN
        mutableRecognitionState.value = CategoriesState.Empty.instance
        mutableLoading.value = false
    }

    /**
     * Filters the panel by [category].
     */
    fun filterByCategory(noteId: Long, category: SemanticCategory?) {
        // A null category shows every entity.
        selectedCategory = category
        val list = category?.let { requestedCategory ->
            entities.filter { it.category == requestedCategory }
        } ?: entities
        mutableSelection.postValue(NoteGaldaTraData(noteId, list, null))
    }

    /**
     * Selects an entity in the panel.
     */
    fun selectEntity(entity: SemanticEntity?) {
        // Falls back to all entities when nothing is selected yet. Otherwise it keeps the current
        // note id and filtered list and swaps only the selected entity.
        val data = selection.value ?: NoteGaldaTraData(currentNote?.id ?: -1, entities, entity)
        mutableSelection.postValue(NoteGaldaTraData(data.noteId, data.entities, entity))
    }
}
