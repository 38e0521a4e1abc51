/*
 * Runs a suspend action on every map entry concurrently on Dispatchers.Default, returning once all
 * have finished.
 */
package parallel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun parallelForeach(
    nums: MutableMap<Any,Any>,
    action: suspend (MutableMap.MutableEntry<Any, Any>) -> Unit
) {
    // A failing action cancels the other entries' jobs, and its exception is rethrown here.
    coroutineScope {
        nums.entries.map {
            async(Dispatchers.Default) {
                action.invoke(it)
            }
        }.awaitAll()
    }
}
