/*
 * Reacts to a background sync update by notifying the callback and clearing the service's
 * pending-request flag. A succeeded request yields an empty success and clears the flag. A failed
 * request is scanned for one of three error keys. The first key reached becomes an Exception for
 * onError and ends the handling. Other states change nothing.
 */
package app.nimbus

import callbacks.SyncResultCallback
import services.NimbusService
import androidx.work.WorkInfo

class NimbusSyncHandler(private val callback: SyncResultCallback?, private val service: NimbusService) : Function1<WorkInfo, Unit> {
    override fun invoke(result: WorkInfo) {
        if (result.state == WorkInfo.State.SUCCEEDED) {
            callback?.onSuccess(arrayOf(), arrayOf())
            service.hasEnqueuedRequest = false
        } else if (result.state == WorkInfo.State.FAILED) {
            // When an error is reported the pending-request flag is left as it is
            result.outputData.keyValueMap.keys.forEach {
                when (it) {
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
            // This is reached only when a failed output has none of the error keys. The flag is
            // cleared here, but the callback receives nothing.
            service.hasEnqueuedRequest = false
        }
    }
}
