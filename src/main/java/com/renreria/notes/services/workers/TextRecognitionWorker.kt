package com.renreria.notes.services.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.document.RenreriaDocumentConverter
import app.ink.InkDocumentHelper
import com.google.gson.Gson
import com.renreria.document.RenreriaDocument
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePages
import com.renreria.notes.core.model.PartialNoteRecognizedText
import notes.repository.NotesRepository

/**
 * Recognizes the handwriting of one note (of the listed pages, or of all of them) with the
 * ink-to-text service. With the save flag set, the recognized ink models, which carry the
 * handwriting tree, replace the pages' ink models; the recognized text of the note is stored for
 * search when every page took part.
 */
class TextRecognitionWorker(appContext: Context, params: WorkerParameters) : BaseNimbusWorker<RenreriaDocument>(appContext, params) {

    companion object {
        const val KEY_NOTE_ID = "input_data_note_id_key"
        const val KEY_PAGE_LIST = "input_data_note_page_list_key"
        const val KEY_LOCALE = "input_data_note_locale_key"
        const val KEY_SAVE_DATA = "input_data_save_data_key"

        /**
         * Writes the recognized ink models over the note's pages of the same id. allPages tells
         * that the document holds every page, so its text is the text of the whole note.
         */
        fun storeRecognition(store: NotesRepository, note: Note, document: RenreriaDocument, allPages: Boolean) {
            val models = RenreriaDocumentConverter.getInkModels(document)
            document.pages.forEachIndexed { index, page ->
                val model = models[index] ?: return@forEachIndexed
                val notePage = note.getPageFromPageId(page.id) ?: return@forEachIndexed
                if (notePage.inkModelUri.isNotEmpty()) {
                    InkDocumentHelper.saveModel(model, notePage.inkModelUri)
                }
            }
            if (allPages) {
                val text = InkDocumentHelper.joinTexts(models)
                note.recognizedText = text
                store.noteDao.updateRecognizedText(PartialNoteRecognizedText(note.id, text))
            }
        }
    }

    private var allPages = true

    override suspend fun doWork(): ListenableWorker.Result {
        val current = store.getNoteById(inputData.getLong(KEY_NOTE_ID, Note.ID_NULL)) ?: return ListenableWorker.Result.failure()
        note = current
        val pageIds = inputData.getString(KEY_PAGE_LIST)
            ?.let { Gson().fromJson(it, NotePages::class.java) }
            ?.pageIds?.toList()
        allPages = pageIds.isNullOrEmpty() || current.pages.all { pageIds.contains(it.pageId) }
        val locale = inputData.getString(KEY_LOCALE) ?: current.languageCode
        // Only the ink is recognized, so the images stay out of the request.
        val document = RenreriaDocumentConverter.createDocumentFromNote(current, pageIds, skipImages = true)
        return runWithRetry { api.enrichRenreriaDocumentWithText(document, locale) }
    }

    override fun mapResult(result: RenreriaDocument): ListenableWorker.Result {
        val current = note ?: return ListenableWorker.Result.failure()
        if (inputData.getBoolean(KEY_SAVE_DATA, false)) {
            storeRecognition(store, current, result, allPages)
        }
        return ListenableWorker.Result.success()
    }
}
