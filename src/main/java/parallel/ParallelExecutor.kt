package parallel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking

/**
 * (The measurement flag supplier R8 had merged into this object is left to its library.)
 */
object ParallelExecutor {
    @JvmStatic
    fun <T> parallelForeach(nums: ArrayList<T>, action: suspend (T) -> Any?) {
        // Blocks the caller until every action ends. Results are discarded, and a failure is
        // rethrown here.
        runBlocking {
            nums.map {
                async(Dispatchers.Default) {
                    action.invoke(it)
                }
            }.awaitAll()
        }
    }
}
