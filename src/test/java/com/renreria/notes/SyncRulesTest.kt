package com.renreria.notes

import app.cloud.DownloadProgressListener
import app.documents.Document
import app.ink.InkDocumentHelper
import app.result.Result
import com.renreria.document.RenreriaDocument
import com.renreria.document.models.CoreProperties
import com.renreria.notes.AppSupport.context
import com.renreria.notes.AppSupport.offMain
import com.renreria.notes.CloudSupport.EMAIL
import com.renreria.notes.CloudSupport.PASSWORD
import com.renreria.notes.CloudSupport.note
import com.renreria.notes.CloudSupport.runQueuedWork
import com.renreria.notes.CloudSupport.server
import com.renreria.notes.core.db.RenreriaNotesDatabase
import com.renreria.notes.core.model.Topic
import kotlinx.coroutines.runBlocking
import notes.repository.NotesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import services.NimbusService

/** The rules the sync jobs rest on, against the stand-in storage, logged in from the library. */
@RunWith(RobolectricTestRunner::class)
class SyncRulesTest {
    @get:Rule
    val cloud: TestRule = CloudSupport()
    private val notes by lazy { NotesRepository(context()) }
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        activity = CloudSupport.logInFromDrawer(CloudSupport.startInLibrary(), EMAIL, PASSWORD)
    }

    private val service get() = NimbusService.getInstance(context())

    /** A document that another device of the user keeps, in the given number of versions. */
    private fun upload(title: String, versions: Int = 1): String {
        val bytes = InkDocumentHelper.encodeDocument(RenreriaDocument().apply { coreProperties = CoreProperties(title = title) })
        var id: String? = null
        repeat(versions) { id = server.storage.upload(EMAIL, id, bytes).id }
        return id!!
    }

    @Test
    fun versionsDecideWhatEachDocumentNeeds() {
        val same = upload("Same")
        val newerThere = upload("Newer there", 2)
        val changedBoth = upload("Changed on both sides", 2)
        val addedThere = upload("Added there")
        val changedHere = upload("Changed here")
        val actions = runBlocking {
            service.documentRepository.documentExchangeClient.synchronize(listOf(
                Document(same, "false", 1, 0),
                Document(newerThere, "false", 1, 0),
                Document(changedBoth, "true", 1, 0),
                Document("gone-there", "false", 1, 0),
                Document("", "true", 0, 0),
                Document(changedHere, "true", 1, 0),
            ))
        }
        val found = (actions as Result.Success).value.map { (action, document) ->
            "${action.javaClass.simpleName} ${action.operation.javaClass.simpleName} ${document.documentId}"
        }.toSet()
        assertEquals(setOf(
            "Start Add $addedThere", // only on the server: download it
            "Start Delete $newerThere", // newer there, unchanged here: replace the note
            "Start Rename $changedBoth", // changed on both sides: a conflict
            "Start Move gone-there", // gone from the server: drop the note
            "Stop Add ", // never sent: add it
            "Stop Delete $changedHere", // changed here only: send it
        ), found)
    }

    @Test
    fun anExportUpdatesItsDocumentAndAStaleUploadIsAConflict() {
        val written = note("Groceries")
        runQueuedWork()
        val note = offMain { notes.getNoteById(written.id)!! }
        val document = server.storage.documents.getValue(note.cloudId!!)

        // A note that has its document updates it when exported, instead of adding another. (The
        // app calls the storage off the main thread, where Room lets the results be stored.)
        assertEquals(NimbusService.RequestState.SUCCESS, offMain { runBlocking { service.addDocumentToCloudOnExport(note) } })
        assertEquals(1, server.storage.documents.size)
        assertEquals(2, document.version)

        // Another device sends version 3; this copy, made from version 2, is refused (409) and
        // reported as a conflict with the listed date, and the note keeps version 2.
        server.storage.upload(EMAIL, document.id, document.versions.last())
        val conflicts = HashMap<String, String>()
        val listener = object : DownloadProgressListener {
            override fun onSuccess() = throw AssertionError("uploaded over a newer version")
            override fun onConflicts(found: Map<String, String>) = conflicts.putAll(found)
            override fun onFailure() = throw AssertionError("failed")
        }
        offMain { runBlocking { service.getSyncManager().uploadNote(note, listener, false, Document(document.id, document.modified, 3, 0)) } }
        assertEquals(mapOf(document.id to document.modified), conflicts)
        assertEquals(3, document.version)
        assertEquals(2, offMain { notes.getNoteById(written.id)!!.cloudVersion })
    }

    @Test
    fun topicsAndDirectoriesFollowEachOther() {
        val written = note("Groceries")
        val topics = RenreriaNotesDatabase.getInstance(context()).templateDao()
        offMain { topics.insertTopic(Topic(title = "Studies", noteIds = setOf(written.id), isModified = true)) }
        runQueuedWork()
        val groceries = offMain { notes.getNoteById(written.id)!!.cloudId!! }
        val studies = server.storage.directories.values.single()
        assertEquals(listOf("Studies", groceries), listOf(studies.label) + studies.documentIds)

        // A directory made on another device becomes a topic holding the notes of its documents;
        // one deleted there takes its topic along.
        server.storage.directory(EMAIL, "Travel", listOf(groceries))
        server.storage.directories.remove(studies.id)
        CloudSupport.pullToRefresh(activity)
        runQueuedWork()
        val local = offMain { topics.getAllTopics() }
        assertEquals(listOf("Travel"), local.map { it.title })
        assertEquals(setOf(written.id), local.single().noteIds)
        assertTrue(local.single().cloudId!!.isNotEmpty())
    }
}
