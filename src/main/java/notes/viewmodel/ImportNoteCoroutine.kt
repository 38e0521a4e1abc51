/*
 * Imports a document from a content URI: its bytes are read on the IO dispatcher and passed to
 * importDocument, then to importRenreriaDocument if that returns false. syncingLiveData stays true
 * until refreshNotes has run.
 */
package notes.viewmodel

import android.app.Application
import android.net.Uri
import com.microsoft.appcenter.crashes.Crashes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NoteViewModel2.importNoteCoroutine(documentUri: Uri, noteName: String, topicName: String?) {
    syncingLiveData.value = true
    withContext(Dispatchers.IO) {
        try {
            // A null stream leaves only the IO block, and errors are reported and swallowed, so
            // the refresh and the flag reset still run.
            val docStream = getApplication<Application>().contentResolver.openInputStream(documentUri) ?: return@withContext
            docStream.use { ins ->
                val document = ins.readBytes()
                // The bytes are read once and reused by importRenreriaDocument when importDocument
                // returns false.
                if (!importDocument(document, noteName, topicName)) {
                    importRenreriaDocument(document)
                }
            }
        } catch (e: Exception) {
            Crashes.trackError(e)
        }
    }
    refreshNotes()
    syncingLiveData.value = false
}
