/*
 * Saves a note page's pending strokes in the background. The note arrives as JSON and the page
 * number as an Int in the work input, and the strokes come from the private unSavedInkModel
 * preferences. Those preference keys are cleared only after the repository save succeeds.
 */
package com.renreria.notes.edit.worker

import android.content.Context
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.renreria.notes.core.model.Note
import io.strokes.WillStrokeLoader
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notes.repository.NotesRepository

class UpdateNoteInkModelWorker(appContext: Context, params: WorkerParameters): CoroutineWorker(appContext, params) {

    /**
     * Created on first access, inside the IO block of doWork, through InkModelFactory.
     */
    private val inkModelLazy = lazy(InkModelFactory(appContext))

    override suspend fun doWork(): Result {
        val context = applicationContext
        val sharedPreferences = context.getSharedPreferences("unSavedInkModel", Context.MODE_PRIVATE)
        val dataInput = this.inputData
        val jsonMapper = Gson()
        val note = jsonMapper.fromJson(dataInput.getString("note"), Note::class.java)
        // A missing pageNR value, or one that is not an Int, becomes -1.
        val pageNo = dataInput.getKeyValueMap()["pageNR"] as? Int ?: -1
        // A missing page still loads the strokes, with a null ink model uri
        val willStrokes = WillStrokeLoader.loadWillStrokes(sharedPreferences, note.getPage(pageNo)?.inkModelUri)
        try {
            withContext(Dispatchers.IO) {
                val notesRepository = inkModelLazy.value
                notesRepository.saveInkModel(note, willStrokes, pageNo, null)

                sharedPreferences.edit {
                    remove("willStrokes")
                    remove("note")
                    remove("pageNR")
                }
            }
        } catch (e: Exception) {
            // The keys are still in place here, so the retried run reloads the same strokes.
            return Result.retry()
        }
        return Result.success()
    }

    class InkModelFactory(private val context: Context) : () -> NotesRepository {
        override fun invoke(): NotesRepository = NotesRepository(context)
    }
}
