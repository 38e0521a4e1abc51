/*
 * Runs one stroke part by taking a processor from the controller's lazyCache, processing the part,
 * and releasing the processor back.
 */
package spatial

import ink.stroke.NodeSelectInfo

class SplitStrokesContinuation(private val manipulation: SpatialController) : suspend (NodeSelectInfo) -> Unit {
    override suspend fun invoke(splitSelection: NodeSelectInfo) {
        val processor = manipulation.lazyCache.take()
        processor.processStrokePart(splitSelection)
        manipulation.lazyCache.release(processor)
    }
}
