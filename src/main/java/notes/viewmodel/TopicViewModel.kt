/*
 * Keeps topic state for the UI in LiveData and reads and writes topics through a DAO and a
 * DataHelper built on it. Every method but getTopic launches in viewModelScope on the IO
 * dispatcher, many handing the work to separate coroutine classes that receive this view model.
 * getTopic instead blocks its caller until the lookup returns.
 */
package notes.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renreria.notes.core.db.RenreriaNotesDatabase
import com.renreria.notes.core.model.Topic
import app.io.DataHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TopicViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val topicDao = RenreriaNotesDatabase.getInstance(application).templateDao()
    @JvmField
    val repository = DataHelper(topicDao)

    @JvmField
    val mutableTopics = MutableLiveData<List<Topic>>()
    /**
     * Each public alias is the same MutableLiveData object as its field, not a read-only view.
     */
    val topics: MutableLiveData<List<Topic>> = mutableTopics

    @JvmField
    val mutableSelectedTopic = MutableLiveData<Topic>()
    val selectedTopic: MutableLiveData<Topic> = mutableSelectedTopic

    @JvmField
    val mutableTopicUpdate = MutableLiveData<Topic>()
    val topicUpdate: MutableLiveData<Topic> = mutableTopicUpdate

    @JvmField
    val mutableTopicRemoval = MutableLiveData<Topic>()
    val topicRemoval: MutableLiveData<Topic> = mutableTopicRemoval

    @JvmField
    val mutableNoteIds = MutableLiveData<List<Long>>()
    val noteIds: MutableLiveData<List<Long>> = mutableNoteIds

    @JvmField
    val mutableNoteId = MutableLiveData<Long>()
    val noteId: MutableLiveData<Long> = mutableNoteId

    @JvmField
    var lastTopicId = -1L

    /**
     * Blocks the calling thread until the lookup on the Default dispatcher returns, so a
     * main-thread call stalls the UI meanwhile.
     */
    fun getTopic(topicId: Long): Topic? {
        return runBlocking(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                topicDao.findTopicById(topicId)
            }
        }
    }

    fun loadTopics() {
        viewModelScope.launch(Dispatchers.IO, block = LoadTopicsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Ids [3] against a topic holding {1, 3} leave {1} and a new lastModificationDate; a topic
     * holding {1, 2} keeps its set and date but is still passed to updateTopic.
     */
    fun removeNotesFromTopic(uuids: List<Long>, callback: () -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            for (topic in topicDao.allTopics) {
                val noteIds: MutableSet<Long> = topic.noteIds.toMutableSet()
                if (noteIds.any { i -> uuids.contains(i) }) {
                    topic.lastModificationDate = System.currentTimeMillis()
                }
                noteIds.removeAll(uuids)
                topic.noteIds = noteIds
                updateTopic(topic)
            }

            // updateTopic starts its own coroutines, so callback runs on the IO thread once the
            // loop ends, without waiting for those saves.
            callback()
        }
    }

    fun updateTopic(topic: Topic) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateTopic(topic, true)
            // setValue is only allowed on the main thread, so the update is posted there after the
            // repository write.
            launch(Dispatchers.Main) {
                mutableTopicUpdate.value = topic
            }
        }
    }

    fun insertTopic(topic: Topic) {
        viewModelScope.launch(Dispatchers.IO, block = InsertTopicCoroutine(this, topic, null) as suspend CoroutineScope.() -> Unit)
    }

    fun updateTopics(topics: Collection<Topic>) {
        viewModelScope.launch(Dispatchers.IO, block = UpdateTopicsAction(topics, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * A soft delete keeps the topic flagged deleted, so the deletion reaches the cloud with the
     * next sync.
     */
    fun deleteTopic(topic: Topic, softDelete: Boolean) {
        viewModelScope.launch(Dispatchers.IO, block = DeleteTopicCoroutine(softDelete, topic, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun deleteTopics(topicIds: List<Long>, softDelete: Boolean) {
        viewModelScope.launch(Dispatchers.IO, block = DeleteAllTopicsCoroutine(topicIds, this, softDelete, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Unlike the overload above, this passes only an id, to UpdateNoteFromTopicAction, with no
     * soft-delete choice.
     */
    fun deleteTopic(topic: Long) {
        viewModelScope.launch(Dispatchers.IO, block = UpdateNoteFromTopicAction(this, topic, null) as suspend CoroutineScope.() -> Unit)
    }
}
