package navigation

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHelper
import app.notes.sync.ExportState
import app.notes.sync.ResultListener
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.core.model.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import services.NimbusService

/**
 * Ink to text of one note (the fragment's "selectedNoteId" argument): sends the note to the
 * ink-to-text server in the chosen language and holds the text that comes back.
 */
class InkToTextViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    private val noteId: Long = savedStateHandle.get<Long>(SELECTED_NOTE_KEY) ?: -1L

    private val nimbusService = NimbusService.getInstance(application)

    private val _recognizedText = MutableLiveData<String>()
    val recognizedText: LiveData<String> get() = _recognizedText

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _isLoadingFailed = MutableLiveData(false)
    val isLoadingFailed: LiveData<Boolean> get() = _isLoadingFailed

    /** The text as the user edited it; starts as the recognized text. */
    var editedText: String = ""

    private var languageCode: String? = null

    /**
     * A new language recognizes the note again. The note's own language reuses the text the note
     * already holds, if any.
     */
    fun setLanguageCode(code: String?) {
        if (code == languageCode && _recognizedText.value != null) return
        languageCode = code
        viewModelScope.launch(Dispatchers.IO) {
            val note = nimbusService.getNoteRepository().getNoteById(noteId)
            val storedText = note?.recognizedText
            if (note != null && storedText != null && note.languageCode == code) {
                _recognizedText.postValue(storedText)
            } else {
                recognize(note)
            }
        }
    }

    /** Recognizes the note in the current language; also the retry after a failure. */
    fun startConversion() {
        viewModelScope.launch(Dispatchers.IO) {
            recognize(nimbusService.getNoteRepository().getNoteById(noteId))
        }
    }

    private suspend fun recognize(note: Note?) {
        _isLoading.postValue(true)
        _isLoadingFailed.postValue(false)
        if (note == null) {
            onFailed(null)
            return
        }
        val code = languageCode
        nimbusService.recognizeNote(note, code, false, object : ResultListener<List<Note>> {
            override fun onResult(result: List<Note>) {
                val text = result.firstOrNull()?.recognizedText ?: ""
                // Kept on the note as well, where search finds it, when in the note's own language.
                if (code == note.languageCode) {
                    note.recognizedText = text
                    nimbusService.getNoteRepository().updateNote(note)
                }
                _recognizedText.postValue(text)
                _isLoading.postValue(false)
            }

            override fun onExportState(state: ExportState) {
                if (state !is ExportState.Success) onFailed(state)
            }
        })
    }

    private fun onFailed(state: ExportState?) {
        Crashes.trackError(Exception("InkToText error - $state"))
        _isLoading.postValue(false)
        _isLoadingFailed.postValue(true)
    }

    /** Shares the (edited) text as plain text with an app the user picks. */
    fun exportToSyveRia() {
        AnalyticsHelper.getInstance().trackEvent("InkToText Export Started")
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, editedText)
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplication<Application>().startActivity(chooser)
    }

    companion object {
        private const val SELECTED_NOTE_KEY = "selectedNoteId"
    }
}
