package com.renreria.notes.services.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.document.RenreriaDocumentConverter
import com.renreria.document.RenreriaDocument

/**
 * Recognizes the handwriting of every note, or with the only-modified flag of the notes changed
 * since their last sync, one note after the other, and stores the results like
 * [TextRecognitionWorker]. The first note that fails ends the run with its result.
 */
class AllNotesTextRecognitionWorker(appContext: Context, params: WorkerParameters) : BaseNimbusWorker<RenreriaDocument>(appContext, params) {

    companion object {
        const val KEY_ONLY_MODIFIED = "input_data_only_modified_key"
    }

    override suspend fun doWork(): ListenableWorker.Result {
        val onlyModified = inputData.getBoolean(KEY_ONLY_MODIFIED, false)
        for (current in store.getAllNotes()) {
            if (onlyModified && !current.isModified) {
                continue
            }
            note = current
            // Only the ink is recognized, so the images stay out of the request.
            val document = RenreriaDocumentConverter.createDocumentFromNote(current, skipImages = true)
            val result = runWithRetry { api.enrichRenreriaDocumentWithText(document, current.languageCode) }
            if (result !is ListenableWorker.Result.Success) {
                return result
            }
        }
        return ListenableWorker.Result.success()
    }

    override fun mapResult(result: RenreriaDocument): ListenableWorker.Result {
        val current = note ?: return ListenableWorker.Result.failure()
        TextRecognitionWorker.storeRecognition(store, current, result, true)
        return ListenableWorker.Result.success()
    }
}
