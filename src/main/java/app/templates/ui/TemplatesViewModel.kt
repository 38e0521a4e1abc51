/*
 * A view model that, when the settings flag is set, renders a note's page template to a bitmap
 * sized to the note, makes sure the note has a template path, and saves the bitmap through the
 * repository on a background thread. The file storage object is fetched only the first time a path
 * has to be filled in, and the renderer and repository are created once per view model.
 */
package app.templates.ui

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.browse.view.PageTemplateRenderer
import app.document.NoteFileStorage
import com.renreria.notes.core.model.Note
import document.TemplateType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notes.repository.NotesRepository

class TemplatesViewModel(app: Application) : AndroidViewModel(app) {
    private val application: Application = app
    private val templateStore: NotesRepository = NotesRepository(app)
    private val lazyTemplateManager = lazy {
        NoteFileStorage.getInstance(application)
    }

    val templatesLiveData: MutableLiveData<Bitmap> = MutableLiveData()
    /**
     * The same object as templatesLiveData, exposed under a second name.
     */
    val templates: MutableLiveData<Bitmap> = templatesLiveData

    val thumbnailRenderer = PageTemplateRenderer(app.applicationContext)

    fun saveTemplateForNote(template: TemplateType, note: Note, settings: Boolean) {
        if (settings) {
            val width = note.width?.toFloat()
            val height = note.height?.toFloat()

            // The result is null when either dimension is missing, and the repository then
            // receives a null bitmap; toInt drops any fractional part of the size.
            val op =
                if (width != null && height != null) thumbnailRenderer.createTemplateBitmap(
                    template,
                    note.getTemplateUri(),
                    width.toInt(),
                    height.toInt(),
                    0,
                    0,
                    false
                )
                else
                    null

            val uri = note.getTemplateUri()

            if (uri.isNullOrBlank())
                note.setTemplateUri(lazyTemplateManager.value.getTemplatePath(note))

            viewModelScope.launch(Dispatchers.IO) {
                templateStore.saveTemplateBitmap(note, op)
            }
        }
    }
}
