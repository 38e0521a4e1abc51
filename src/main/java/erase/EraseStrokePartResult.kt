/*
 * Collects split fragments per stroke entity, creating each on first request under a coroutine
 * mutex, one SplineFragments per stroke.
 */
package erase

import app.identity.Entity
import kotlinx.coroutines.sync.Mutex

class EraseStrokePartResult {
    val splitsByPart: HashMap<Entity, SplineFragments> = HashMap()
    val mutex = Mutex()

    internal suspend fun getSplitsForStroke(entity: Entity): SplineFragments {
        mutex.lock()
        try {
            return splitsByPart.getOrPut(entity) { SplineFragments() }
        } finally {
            mutex.unlock()
        }
    }
}
