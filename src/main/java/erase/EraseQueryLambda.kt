/*
 * Handles one erase query node by borrowing a pooled processor, processing its stroke part, then
 * returning the processor.
 */
package erase

class EraseQueryLambda(private val owner: EraseSession) : suspend (NodeEraseProcessingInfo) -> Unit {

    override suspend operator fun invoke(node: NodeEraseProcessingInfo) {
        val processor = owner.processorPool.take()
        processor.processStrokePart(node)
        owner.processorPool.release(processor)
    }
}
