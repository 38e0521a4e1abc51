/*
 * Collects the strokes hit by the eraser as a read-only Set view. Reads go straight to the backing
 * HashSet, and parallel processors add through a coroutine Mutex.
 */
package erase

import app.identity.Entity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Read-only view of the erased strokes; additions go through addWithLock
class EraseWholeStrokeResult : Set<Entity> {
    override val size: Int
        get() = items.size
    /**
     * erase clears this set directly, before any processor starts.
     */
    val items: HashSet<Entity> = HashSet()
    override fun isEmpty(): Boolean = items.isEmpty()
    override fun contains(element: Entity): Boolean = items.contains(element)
    override fun iterator(): Iterator<Entity> = items.iterator()
    override fun containsAll(elements: Collection<Entity>): Boolean = items.containsAll(elements)
    val mutex = Mutex()

    suspend fun addWithLock(stroke: Entity) {
        // The lock keeps concurrent coroutine adds from racing on the HashSet.
        mutex.withLock { items.add(stroke) }
    }
}
