/*
 * Runs as a background job that reconciles local topics with remote directories. It first removes
 * topics marked as deleted, remotely and then locally. It then turns every remaining topic into a
 * directory, uploading topics with no cloud id on the way, and hands the list to the exchange
 * client's synchronize call. Each returned action and directory pair is applied: Start actions
 * change the local database, and Stop actions push the local topic to the remote side. The shared
 * GMT formatter turns between millisecond timestamps and the remote date strings in both
 * directions.
 */
package com.renreria.notes.services.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.NimbusBaseClient
import app.documents.Action
import app.documents.Directory
import app.documents.DirectoryInfo
import app.documents.Document
import app.documents.Operation
import app.nimbus.NimbusSessionManager
import app.notes.sync.NoteSyncHelper
import app.repository.DocumentRepository
import com.renreria.notes.core.db.RenreriaNotesDatabase
import com.renreria.notes.core.model.Topic
import document.exchange.AddDirectoryCoroutine
import document.exchange.DeleteDirectoryCoroutine
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import app.io.DataHelper
import app.sync2.TopicDao
import notes.repository.NotesRepository

class TopicsSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    private val topicDao: TopicDao = RenreriaNotesDatabase.getInstance(appContext).templateDao()
    private val topicStore = DataHelper(topicDao)
    private val noteRepository: NotesRepository = NotesRepository(appContext)
    private val cloudClient: DocumentRepository

    /**
     * One formatter per worker instance, used both to parse remote dates and to format outgoing
     * ones in GMT.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    init {
        val nimbusClient = NimbusSessionManager.getInstance(appContext)
        cloudClient = DocumentRepository(nimbusClient.createSyncRepository())
    }

    override suspend fun doWork(): Result {
        // Deletions run before the topic list is read, so removed topics are not sent to
        // synchronize.
        deleteMarkedTopics()

        val topicList = topicDao.getAllTopics()
        val localDirectories = collectTopicDirectories(topicList)

        val nimbusResult = cloudClient.directoryExchangeClient.synchronize(localDirectories)
        return if (nimbusResult is app.result.Result.Success) {
            handleNimbusResult(nimbusResult.value)
        } else {
            // Each failure kind goes under its own output key with the exception text. Any other
            // result subtype throws instead of returning a failure.
            val errorData = when (nimbusResult) {
                is app.result.Result.ExceptionError -> workDataOf("key_general_error" to nimbusResult.exception.toString())
                is app.result.Result.UnknownHostError -> workDataOf("key_network_error" to nimbusResult.exception.toString())
                is app.result.Result.LibraryError -> workDataOf("key_nimbus_server_error" to nimbusResult.exception.toString())
                else -> throw NoWhenBranchMatchedException()
            }
            Result.failure(errorData)
        }
    }

    /**
     * A topic with a null or empty cloud id is uploaded first, with its modified flag cleared
     * beforehand.
     */
    suspend fun collectTopicDirectories(topicList: List<Topic>): List<Directory> {
        val localDirectories = ArrayList<Directory>()
        topicList.forEach { topic ->
            if (topic.cloudId.isNullOrEmpty()) {
                topic.isModified = false
                addTopicToCloud(topic.toDirectory(true), topic)
            }
            // The directory is built again after the upload, so a successful upload's new cloud id
            // and date appear in the list. A failed upload leaves the id empty.
            localDirectories.add(topic.toDirectory(true))
        }
        return localDirectories
    }

    /**
     * Start Add inserts a new topic, Start Delete overwrites an existing topic's fields, and Start
     * Move removes the local topic. Other action kinds are ignored, and the result is success
     * whatever each step did.
     */
    private suspend fun handleNimbusResult(resultSet: Set<Pair<Action, Directory>>): Result {
        resultSet.forEach { entityPair ->
            val state = entityPair.first
            val directory = entityPair.second

            when (state) {
                is Action.Start -> {
                    when (state.operation) {
                        is Operation.Add -> {
                            // A null label becomes an empty title and a null favourite becomes
                            // false. SimpleDateFormat.parse reads from the start of the string, so
                            // text after the milliseconds, such as a trailing "Z", is not parsed.
                            val newTopic = Topic(
                                title = directory.label ?: "",
                                cloudId = directory.id,
                                cloudLastModificationDate = dateFormat.parse(directory.lastModified)?.time,
                                noteIds = directory.documents.toNoteIdSet(),
                                isFavourite = directory.favourite ?: false
                            )
                            topicDao.insertTopic(newTopic)
                        }

                        is Operation.Delete -> {
                            val topic = topicDao.findTopicByCloudId(directory.id)
                            // A null label or favourite keeps the topic's current value. The date
                            // and note ids are always replaced.
                            topic.title = directory.label ?: topic.title
                            topic.cloudLastModificationDate = dateFormat.parse(directory.lastModified)?.time
                            topic.noteIds = directory.documents.toNoteIdSet()
                            topic.isFavourite = directory.favourite ?: topic.isFavourite
                            topicStore.updateTopic(topic, false)
                        }

                        is Operation.Move -> {
                            val topic = topicDao.findTopicByCloudId(directory.id)
                            topicDao.deleteTopic(topic)
                        }
                    }
                }

                is Action.Stop -> {
                    handleCloudSyncOperation(state.operation, directory)
                }

                else -> {}
            }
        }

        return Result.success()
    }

    /**
     * A null document list gives an empty set, repeated notes count once, and documents without
     * a local note are left out.
     */
    private fun List<Document>?.toNoteIdSet(): HashSet<Long> {
        val ids = HashSet<Long>()
        this?.forEach {
            val note = noteRepository.findNoteById(it.documentId)
            note?.let { found -> ids.add(found.id) }
        }
        return ids
    }

    /**
     * A Stop Add uploads the topic as a new directory, and a Stop Delete sends it through
     * createDocument. Both store the returned id and date on success.
     */
    private suspend fun handleCloudSyncOperation(operation: Operation, directory: Directory) {
        val topic = topicDao.findTopicByCloudId(directory.id)

        when (operation) {
            is Operation.Move -> {} // Ignore moves
            is Operation.Add -> addTopicToCloud(topic.toDirectory(true), topic)
            is Operation.Delete -> updateTopicInCloud(topic.toDirectory(true), topic)
        }
    }

    private suspend fun deleteMarkedTopics() {
        // Only topics with a cloud id are sent remotely: first as a directory without documents,
        // then as a delete request. Every marked topic is removed locally, whether or not those
        // calls succeed.
        for (topic in topicDao.getDeletedTopics()) {
            if (!topic.cloudId.isNullOrEmpty()) {
                val dir = topic.toDirectory(false)
                cloudClient.createDocument(dir)

                NimbusBaseClient.submitRequest(
                    DeleteDirectoryCoroutine(cloudClient.directoryExchangeClient, topic.cloudId!!)
                )
            }
            topicDao.deleteTopic(topic)
        }
    }

    private suspend fun Topic.toDirectory(bringDocuments: Boolean): Directory {
        // Note ids with no stored note are dropped by mapNotNull. With bringDocuments false the
        // directory has no documents.
        val documents = if (bringDocuments) {
            val notes = this.noteIds.mapNotNull {
                noteRepository.getNoteById(it)
            }
            NoteSyncHelper.collectNotes(notes, true, null)
        } else emptyList()

        // A null cloud id becomes "", and a null or zero date becomes "". For example, a time of
        // 1000 ms formats as "1970-01-01T00:00:01.000" and is sent as "1970-01-01T00:00:01.000Z".
        val directory = Directory(
            this.cloudId ?: "",
            this.title,
            this.isFavourite,
            this.cloudLastModificationDate?.let { time ->
                if (time == 0L) {
                    ""
                } else {
                    val dir = dateFormat.format(Date(time))
                    if (dir.last().toString() == "0") {
                        dir.substring(0, dir.length - 1)
                    }
                    "" + dir + "Z"
                }
            } ?: "",
            documents,
            this.isModified
        )
        return directory
    }

    private suspend fun addTopicToCloud(dir: Directory, topic: Topic) {
        // Only the label, the favourite flag and the document ids are sent. A null label is sent
        // as "".
        val result = NimbusBaseClient.submitRequest(
            AddDirectoryCoroutine(
                label = dir.label ?: "",
                favourite = dir.favourite,
                documents = dir.documents?.map { doc -> doc.documentId } ?: emptyList(),
                client = cloudClient.directoryExchangeClient
            )
        )
        handleDirectoryResponse(result, topic)
    }

    /**
     * On success the topic takes the server id and date, its modified flag is cleared, and it is
     * saved. On any other result the topic is left as it was, so a topic still lacking a cloud id
     * is uploaded again on the next run.
     */
    fun handleDirectoryResponse(response: app.result.Result<DirectoryInfo>, topic: Topic) {
        if (response is app.result.Result.Success) {
            val directoryInfo = response.value
            val id = directoryInfo.id
            val lastModified = directoryInfo.lastModified

            topic.cloudId = id
            topic.cloudLastModificationDate = lastModified.time
            topic.isModified = false

            topicStore.updateTopic(topic, false)
        }
    }

    private suspend fun updateTopicInCloud(dir: Directory, topic: Topic) {
        val result = cloudClient.createDocument(dir)
        handleDirectoryResponse(result, topic)
    }
}
