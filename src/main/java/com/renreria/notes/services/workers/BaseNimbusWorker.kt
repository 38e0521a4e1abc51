/*
 * Base for coroutine workers that run one export call through NimbusExport and turn its outcome
 * into a WorkManager result. Subclasses supply mapResult for the success value and pass the export
 * call to runWithRetry.
 */
package com.renreria.notes.services.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.microsoft.appcenter.crashes.Crashes
import com.renreria.notes.core.model.Note
import app.errors.AuthException
import app.errors.UnknownException
import pa.NimbusExport
import notes.repository.NotesRepository
import export2.ExportResult
import app.nimbus.NimbusSessionManager

abstract class BaseNimbusWorker <T>(appContext: Context, params: WorkerParameters): CoroutineWorker(appContext, params) {
	var note: Note?= null
	protected val store = NotesRepository(appContext)
	protected val api = NimbusExport(NimbusSessionManager.getInstance(appContext).createSyncRepository())
	abstract fun mapResult(result: T): ListenableWorker.Result
	/**
	 * Any non-success result fails. An AuthException fails with a login-request flag in the output
	 * data, while an UnknownException schedules a retry, and both are first reported to Crashes.
	 * Other exceptions propagate.
	 */
	suspend fun runWithRetry(block: suspend () -> ExportResult<T>): ListenableWorker.Result {
		return try{
			when(val result = block()) {
				is ExportResult.Success ->  mapResult(result.value)
				else -> ListenableWorker.Result.failure()
			}
		} catch (e: AuthException) {
			Crashes.trackError(e)
			ListenableWorker.Result.failure(workDataOf("output_data_failure_request_login" to true))
		} catch (e: UnknownException) {
			Crashes.trackError(e)
			ListenableWorker.Result.retry()
		}
	}
}
