package parallel

import app.dispatch.EmptyList
import app.dispatch.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import measurement.MeasurementProvider
import measurement.Measurements

object ParallelExecutor : Supplier {
    override fun get(): Any {
        val items: List<*> = EmptyList.items

        // Throws ClassCastException if the provider's value is not Measurements.
        return (MeasurementProvider.instance.get() as Measurements).value()
    }

    @JvmStatic
    fun parallelForeach(nums: ArrayList<Any>, action: suspend (Any) -> Any?) {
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
