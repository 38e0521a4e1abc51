package com.renreria.notes.application

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import navigation2.CoroutineLauncher
import notes.sync.NoteCleanupTask

/**
 * The application: it runs background work that outlives screens (note saves, file cleanup) on
 * its own IO scope, and on start removes ink files that notes no longer use.
 */
class RenreriaNotesApp : Application(), CoroutineLauncher {

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        launch(NoteCleanupTask(this))
    }

    override fun launch(block: Function0<Unit>): Job = appScope.launch { block() }
}
