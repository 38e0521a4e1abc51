/*
 * Turns a background work update into a sync callback. Enqueued work returns at once, and only a
 * succeeded or failed request is handled. Other states produce no call at all. For the two handled
 * states, the output keys are walked, and the first recognised key reached ends the handling.
 * Conflict ids and dates go to onSuccess, and each of the three error keys becomes an Exception
 * passed to onError.
 */
package app.nimbus

import callbacks.SyncResultCallback
import androidx.work.WorkInfo

/**
 * Reports the first conflict or error found in the output of a finished request,
 * or an empty result when the output holds none of them.
 */
class ConflictErrorHandler(private val callback: SyncResultCallback?) : Function1<WorkInfo, Unit> {
    override fun invoke(result: WorkInfo) {
        if (result.state == WorkInfo.State.ENQUEUED) {
            return
        }

        if (result.state == WorkInfo.State.SUCCEEDED || result.state == WorkInfo.State.FAILED) {
            result.outputData.keyValueMap.keys.forEach {
                when (it) {
                    "key_conflicts" -> {
                        // Both values must cast to string arrays. If either is absent or of
                        // another type, nothing returns and the walk goes on to the remaining
                        // keys.
                        val conflictIds = result.outputData.keyValueMap["key_conflicts"] as? Array<String>
                        val conflictDates = result.outputData.keyValueMap["key_conflict_dates"] as? Array<String>
                        if (conflictIds != null && conflictDates != null) {
                            callback?.onSuccess(conflictIds, conflictDates)
                            return
                        }
                    }

                    "key_general_error" -> {
                        val error = result.outputData.keyValueMap["key_general_error"] as String
                        callback?.onError(java.lang.Exception(error))
                        return
                    }

                    "key_nimbus_server_error" -> {
                        val error = result.outputData.keyValueMap["key_nimbus_server_error"] as String
                        callback?.onError(java.lang.Exception(error))
                        return
                    }

                    "key_network_error" -> {
                        val error = result.outputData.keyValueMap["key_network_error"] as String
                        callback?.onError(java.lang.Exception(error))
                        return
                    }
                }
            }
            // This is reached only when no key ended the walk. Examples are output with just
            // unrelated keys, or a conflict entry whose dates are missing.
            callback?.onSuccess(arrayOf(), arrayOf())
        }
    }
}
