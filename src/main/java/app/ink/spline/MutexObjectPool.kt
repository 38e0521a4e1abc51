package app.ink.spline

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A pool of reusable objects shared by parallel tasks. take hands out a pooled object, or a new
 * one from the factory when the pool is empty; release puts it back. Both hold the mutex, so two
 * tasks never get the same object.
 */
class MutexObjectPool<T : Any>(@JvmField val factory: () -> T) {

    @JvmField
    val items = ArrayList<T>()

    private val mutex = Mutex()

    suspend fun take(): T = mutex.withLock {
        if (items.isEmpty()) factory() else items.removeAt(items.size - 1)
    }

    suspend fun release(item: T) {
        mutex.withLock {
            items.add(item)
        }
    }
}
