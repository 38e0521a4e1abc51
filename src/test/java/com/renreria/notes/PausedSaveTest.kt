/*
 * Plants the two preference keys that name a note and page saved during the last pause, starts
 * MainActivity, and checks that the start removes both keys and redoes that note's template. The
 * template file is written on a background thread, so the test polls the repository through
 * AppSupport.waitFor until the note's template path points at a file that exists.
 */
package com.renreria.notes

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.renreria.notes.AppSupport.offMain
import com.renreria.notes.core.model.Note
import com.renreria.notes.core.model.NotePage
import notes.repository.NotesRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The note saved in the last onPause is finished on the next start. */
@RunWith(RobolectricTestRunner::class)
class PausedSaveTest {

    @Before
    fun setUp() = FakeAndroidKeyStore.install()

    @Test
    fun pausedNoteIsRedoneAndItsKeysCleared() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = NotesRepository(context)
        val note = Note(title = "paused", languageCode = "en_US", width = 400f, height = 600f)
        // The page gets noteId 0 because the note has no id until insertNote returns one.
        note.pages.add(NotePage(noteId = 0L))
        offMain { note.id = repository.insertNote(note) }
        val prefs = context.getSharedPreferences(context.packageName + ".pref", Context.MODE_PRIVATE)
        // The preferences file the app reads, named from the package name plus ".pref"; commit
        // writes it synchronously before the start.
        prefs.edit().putLong("keyLastOnPauseSavedNoteId", note.id).putInt("keyLastOnPauseSavedNotePage", 0).commit()

        MainActivityStartTest.start()

        assertFalse(prefs.contains("keyLastOnPauseSavedNoteId"))
        assertFalse(prefs.contains("keyLastOnPauseSavedNotePage"))
        // The template is redone on a background thread: wait up to ten seconds for its file.
        var template: String? = null
        AppSupport.waitFor("template written") {
            // The note is reread on each poll because the background save stores it anew;
            // repository calls run off the main thread.
            offMain { template = repository.getNoteById(note.id)!!.getTemplateUri() }
            template != null && File(template!!).exists()
        }
        assertTrue(template != null && File(template!!).exists())
    }
}
