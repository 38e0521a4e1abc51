package app.nimbus

import androidx.lifecycle.MutableLiveData

/**
 * Notes that a sync is working on: their cloud ids, and the local ids the library shows locked.
 */
object SyncingNotes {
    @JvmField
    val cloudIds = HashSet<String>()

    @JvmField
    val syncingNotes = MutableLiveData<List<Long>>()
}
