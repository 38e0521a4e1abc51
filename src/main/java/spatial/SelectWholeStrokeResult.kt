/*
 * Gathers the strokes found by concurrent processors into one HashSet behind a coroutine Mutex and
 * exposes it as a Set. Only addWithLock takes the lock. The Set reads do not, so their results are
 * consistent only once no adds are running.
 */
package spatial

import app.identity.Entity
import kotlinx.coroutines.sync.Mutex

// Read-only set; strokes are only added through addWithLock.
class SelectWholeStrokeResult: Set<Entity> {

    @JvmField
    val strokes = HashSet<Entity>()

    val mutex = Mutex()

    internal suspend fun addWithLock(element: Entity) {
        mutex.lock()
        try {
            // HashSet ignores a stroke that is already present.
            strokes.add(element)
        } finally {
            mutex.unlock()
        }
    }

    override fun contains(element: Entity): Boolean {
        return strokes.contains(element)
    }

    override fun containsAll(elements: Collection<Entity>): Boolean {
        return strokes.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return strokes.isEmpty()
    }

    override fun iterator(): Iterator<Entity> {
        return strokes.iterator()
    }

    override val size: Int
        get() = strokes.size
}
