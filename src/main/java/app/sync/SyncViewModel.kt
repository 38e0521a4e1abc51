/*
 * Tracks and drives note syncing for the UI: each entry point first works out whether the user is
 * logged in and has a connection, then either hands the job to NimbusService on a background
 * dispatcher or posts an offline or not-started status. Results reach observers through
 * syncStatus, which every listener and branch updates via setSyncStatus, and through
 * conflictedDocuments with its parallel date array. forceSync chains a notes WorkManager job
 * before a topics job and guards the pair with the service's isSyncRunning flag, which only the
 * topics observer clears. syncOut starts a main-thread Handler loop that calls forceSync every
 * fifteen minutes until onCleared stops it.
 */
package app.sync

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import app.document.MutableEvent
import app.documents.Document
import app.nimbus.ConflictErrorHandler
import app.nimbus.GetSingleDocumentContinuation
import services.NimbusService
import app.nimbus.NimbusSessionManager
import app.result.Result
import app.cloud.ConflictDownloadListener
import app.cloud.DownloadProgressListener
import callbacks.SyncResultCallback as ResultCallback
import app.ink.spline.NoteUtils
import com.renreria.notes.core.model.Note
import com.renreria.notes.services.workers.NoteSyncWorker
import com.renreria.notes.services.workers.TopicsSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SyncViewModel(@Suppress("MemberVisibilityCanBePrivate") val app: Application) :
    AndroidViewModel(app) {

    /**
     * Created on first use and then reused, so every upload, download and forced sync goes through
     * this one service instance.
     */
    private val repository by lazy {
        NimbusService.getInstance(app)
    }

    private val networkMonitor = NimbusSessionManager.getInstance(app)
    private var syncSuspended: Boolean = false
    /**
     * Cached result of the last login-and-connection check made by uploadDocument,
     * downloadDocument or forceSync; syncIn reads it without checking again, so it stays false
     * until one of those has run.
     */
    var isOnline: Boolean = false
    var syncPending: Boolean = false
    /**
     * Conflicting note identifiers from the last sync that reported any; filled by
     * SyncListener.onSuccess.
     */
    val conflictedDocuments = MutableEvent<Array<String>>()
    /** The server's dates of the conflictedDocuments, at the same indexes. */
    var conflictedDocumentDates = emptyArray<String>()

    companion object {
        const val SYNC_NOT_STARTED = 0
        const val SYNC_SUCCESSFULLY_COMPLETED = 1
        const val SYNC_CANCELLED = 2
        const val SYNC_ERROR = 3
        const val SYNC_OFFLINE_ESTABLISH_CONNECTION = 4
        // 900000 ms is 15 minutes, the gap between runs of PeriodicSyncTask.
        const val SYNC_FREQUENCY_MILLIS = 900000L
    }

    private val syncStatus = MutableLiveData(SYNC_NOT_STARTED)
    /**
     * Read-only view of syncStatus for observers; writes go through setSyncStatus.
     */
    val syncStatusData = syncStatus as LiveData<Int>

    @JvmField
    val isLoading = MutableLiveData(false)
    val isLoadingData = isLoading as LiveData<Boolean>

    /**
     * Shared by every downloadDocument call and paired with the caller's own listener, so each
     * conflict download updates the status as well as notifying the caller.
     */
    private val downloadListener = object : ConflictDownloadListener {
        override fun onDownloadFailed(message: String) {
            setSyncStatus(SYNC_ERROR)
        }

        override fun onDownloaded(eventType: Int, cloudId: String) {
            setSyncStatus(SYNC_SUCCESSFULLY_COMPLETED)
        }

        override fun onStarted() {
            setSyncStatus(SYNC_CANCELLED)
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())
    val periodicSyncRunnable: Runnable = PeriodicSyncTask()
    private var syncListener = SyncListener()

    /**
     * postValue can be called from the IO dispatcher; when several codes are posted before the
     * main thread runs, observers see only the last one.
     */
    fun setSyncStatus(syncStatusCode: Int) = syncStatus.postValue(syncStatusCode)

    fun uploadDocument(note: Note, callback: DownloadProgressListener) {
        // Example: logged in but offline gives false, and the second hasInternetConnection check
        // below then posts SYNC_OFFLINE_ESTABLISH_CONNECTION; connected but logged out falls
        // through to SYNC_NOT_STARTED.
        this.isOnline = networkMonitor.isLoggedIn() && NoteUtils.hasInternetConnection(app.applicationContext)
        viewModelScope.launch {
            if (isOnline) {
                // The network call runs on the IO dispatcher so the main-thread coroutine is not
                // blocked.
                this.launch(Dispatchers.IO) {
                    repository.syncNote(note, callback, true)
                }
            } else if (!NoteUtils.hasInternetConnection(app.applicationContext)) {
                setSyncStatus(SYNC_OFFLINE_ESTABLISH_CONNECTION)
            } else {
                setSyncStatus(SYNC_NOT_STARTED)
            }
        }
    }

    fun downloadDocument(cloudId: String, callback: ConflictDownloadListener) {
        isOnline = networkMonitor.isLoggedIn() && NoteUtils.hasInternetConnection(app.applicationContext)

        if (isOnline) {
            // Run by GetSingleDocumentContinuation with the fetched document; a success is applied
            // to local storage off the main thread with both listeners, anything else posts
            // SYNC_ERROR.
            val continuation: (Result<Document>) -> Unit = { result ->

                if (result is Result.Success) {
                    viewModelScope.launch(Dispatchers.IO) {
                        val listenerArray: HashSet<ConflictDownloadListener> = hashSetOf(downloadListener, callback)
                        repository.applyLocalChanges(
                            (result as Result.Success<Document>).value,
                            listenerArray as Set<ConflictDownloadListener>
                        )
                    }
                } else {
                    setSyncStatus(SYNC_ERROR)
                }

            }

            // Checked again just before queuing, so a login or connection lost since the first
            // check sends the call to the status branches below instead of the service.
            isOnline =
                networkMonitor.isLoggedIn() && NoteUtils.hasInternetConnection(app.applicationContext)

            // Launch download coroutine after check is complete
            viewModelScope.launch {
                if (isOnline) {
                    // runOrQueue decides whether the fetch runs now or waits; this method returns
                    // before the result arrives.
                    repository.runOrQueue(GetSingleDocumentContinuation(repository, continuation, cloudId))
                } else if (!NoteUtils.hasInternetConnection(app.applicationContext)) {
                    setSyncStatus(SYNC_OFFLINE_ESTABLISH_CONNECTION)
                } else {
                    setSyncStatus(SYNC_NOT_STARTED)
                }
            }

        } else if (!NoteUtils.hasInternetConnection(app.applicationContext)) {
            setSyncStatus(SYNC_OFFLINE_ESTABLISH_CONNECTION)
        } else {
            setSyncStatus(SYNC_NOT_STARTED)
        }
    }

    fun forceSync(studyNoteListener: ResultCallback?, topicListener: ResultCallback?) {
        isOnline =
            networkMonitor.isLoggedIn() && NoteUtils.hasInternetConnection(app.applicationContext)
        viewModelScope.launch {
            if (isOnline) {
                // Both flags must be clear; isSyncRunning is set at once so a second call takes
                // the retry branch. viewModelScope runs this on the main thread, so calls do not
                // interleave between the check and the set.
                if (!repository.isSyncRunning && !repository.isSyncLocked) {
                    repository.isSyncRunning = true
                    // 18000000 ms is 5 hours of initial delay before the notes work may start, and
                    // the topics work waits for it in turn.
                    val noteSyncRequest = OneTimeWorkRequest.Builder(NoteSyncWorker::class.java)
                        .setInitialDelay(18000000L, TimeUnit.MILLISECONDS)
                        .addTag(repository.noteSyncTag)
                        .setConstraints(repository.syncConstraints)
                        .build()
                    val topicsSyncRequest = OneTimeWorkRequest.Builder(TopicsSyncWorker::class.java)
                        .setInitialDelay(18000000L, TimeUnit.MILLISECONDS)
                        .addTag(repository.topicsSyncTag)
                        .setConstraints(repository.syncConstraints)
                        .build()
                    studyNoteListener?.onStarted()
                    topicListener?.onStarted()
                    // Topics are synced only after the notes work has run
                    repository.workManager.beginWith(listOf(noteSyncRequest))
                        .then(listOf(topicsSyncRequest))
                        .enqueue()
                    val noteInfo = repository.workManager.getWorkInfoByIdLiveData(noteSyncRequest.id)
                    // observeForever has no lifecycle owner, so each observer removes itself once
                    // its work reaches a finished state (succeeded, failed or cancelled).
                    noteInfo.observeForever(object : Observer<WorkInfo?> {
                        override fun onChanged(workInfo: WorkInfo?) {
                            // The notes work's output carries the conflicts or the error it met.
                            workInfo?.let(ConflictErrorHandler(studyNoteListener))
                            if (workInfo?.state?.isFinished == true) noteInfo.removeObserver(this)
                        }
                    })
                    // Captured so the observer can clear the running flag when the chain ends.
                    val service = repository
                    val topicsInfo = repository.workManager.getWorkInfoByIdLiveData(topicsSyncRequest.id)
                    topicsInfo.observeForever(object : Observer<WorkInfo?> {
                        override fun onChanged(workInfo: WorkInfo?) {
                            when (workInfo?.state) {
                                WorkInfo.State.SUCCEEDED -> topicListener?.onSuccess(emptyArray(), emptyArray())
                                WorkInfo.State.FAILED -> topicListener?.onError(IllegalStateException())
                                else -> Unit
                            }
                            // Only the end of the topics work clears isSyncRunning, so a new
                            // forced sync stays blocked until the whole chain is done; a failed
                            // notes work also ends its dependent topics work in WorkManager, so
                            // this branch still runs.
                            if (workInfo?.state?.isFinished == true) {
                                service.isSyncRunning = false
                                topicsInfo.removeObserver(this)
                            }
                        }
                    })
                } else {
                    // A sync is already under way; try again shortly
                    delay(3000L)
                    // Each retry re-reads the login and connection, so it keeps polling every 3000
                    // ms until the flags clear or the device goes offline; the delay is cancelled
                    // along with viewModelScope.
                    forceSync(studyNoteListener, topicListener)
                }
            } else if (!NoteUtils.hasInternetConnection(app.applicationContext)) {
                setSyncStatus(SYNC_OFFLINE_ESTABLISH_CONNECTION)
            } else {
                setSyncStatus(SYNC_NOT_STARTED)
            }
        }
    }

    /**
     * Syncs now when online; the sync chain itself re-checks the login and the connection.
     */
    fun syncIn() {
        if (isOnline) forceSync(syncListener, null)
    }

    /**
     * Starts the periodic sync unless it is already pending; a logout removes it again.
     */
    fun syncOut() {
        // syncPending is only set here, so later calls do not start a second loop.
        if (!syncPending) {
            syncPending = true
            mainHandler.postDelayed(periodicSyncRunnable, SYNC_FREQUENCY_MILLIS)
        }
    }

    override fun onCleared() {
        // Stops the PeriodicSyncTask loop, which would otherwise keep reposting itself on the main
        // looper.
        mainHandler.removeCallbacks(periodicSyncRunnable)
        super.onCleared()
    }

    private inner class SyncListener : ResultCallback {

        override fun onStarted() {
            setSyncStatus(SYNC_CANCELLED)
        }

        override fun onSuccess(conflicts: Array<String>?, conflictedDocumentDates: Array<String>) {
            if (conflicts != null && conflicts.isNotEmpty()) {
                // The dates are stored first so they are already in place, index for index, when
                // conflictedDocuments is set.
                this@SyncViewModel.conflictedDocumentDates = conflictedDocumentDates
                conflictedDocuments.value = conflicts
                setSyncStatus(SYNC_CANCELLED)
            } else {
                setSyncStatus(SYNC_SUCCESSFULLY_COMPLETED)
            }
        }

        override fun <T : Exception> onError(exception: T) {
            setSyncStatus(SYNC_ERROR)
        }
    }

    private inner class PeriodicSyncTask : Runnable {
        override fun run() {
            // A suspended run skips the sync but still reposts itself, so the 15-minute rhythm
            // continues.
            if (!syncSuspended) forceSync(syncListener, null)
            mainHandler.postDelayed(this, SYNC_FREQUENCY_MILLIS)
        }
    }
}
