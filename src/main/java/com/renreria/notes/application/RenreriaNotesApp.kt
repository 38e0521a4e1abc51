package com.renreria.notes.application

import android.app.Application
import androidx.work.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import navigation2.CoroutineLauncher
import notes.sync.NoteCleanupTask

/**
 * The application: it runs background work that outlives screens (note saves, file cleanup) on
 * its own IO scope, and on start removes ink files that notes no longer use. WorkManager starts on
 * first use with its default configuration.
 */
class RenreriaNotesApp : Application(), CoroutineLauncher, Configuration.Provider {

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        launch(NoteCleanupTask(this))
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun launch(block: Function0<Unit>): Job = appScope.launch { block() }
}
